package widget;

import android.content.Context;
import android.util.AttributeSet;

/** The app's TextView, used by layouts under this name. */
public class TextView extends android.widget.TextView {

	public TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
