package widget;

import android.content.Context;
import android.util.AttributeSet;

/** The app's Button, used by layouts under this name. */
public class Button extends android.widget.Button {

	public Button(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
