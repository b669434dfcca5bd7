package widget;

import android.content.Context;
import android.util.AttributeSet;

/** The app's EditText, used by layouts under this name. */
public class EditText extends android.widget.EditText {

	public EditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
