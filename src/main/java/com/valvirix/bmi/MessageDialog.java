package com.valvirix.bmi;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.com.isc.sms.SmsSender;

/**
 * The app's message box: a title, a message and its buttons. prepare() gives one OK button; the
 * result forms close their screen with the dialog, and the two-button form sends its command to
 * the bank.
 */
public class MessageDialog extends Dialog {

	final Activity activity;
	final LinearLayout buttons;

	public MessageDialog(Activity activity, String title, String message) {
		this(activity, title, message, true, false, false);
	}

	public MessageDialog(Activity activity, String title, String message, boolean responseStatus,
			boolean twoButtons, boolean showTick) {
		super(activity);
		this.activity = activity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(24, 24, 24, 24);
		if (showTick) {
			ImageView tick = new ImageView(activity);
			tick.setImageResource(android.R.drawable.checkbox_on_background);
			layout.addView(tick);
		}
		TextView titleView = new TextView(activity);
		titleView.setId(android.R.id.title);
		titleView.setText(title);
		titleView.setTextSize(18);
		titleView.setTextColor(responseStatus ? 0xFF1B5E20 : 0xFFB71C1C);
		layout.addView(titleView);
		TextView messageView = new TextView(activity);
		messageView.setId(android.R.id.message);
		messageView.setText(message);
		layout.addView(messageView);
		buttons = new LinearLayout(activity);
		layout.addView(buttons);
		setContentView(layout);
	}

	Button addButton(int id, int text, final View.OnClickListener action) {
		Button button = new Button(activity);
		button.setId(id);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				if (action != null) {
					action.onClick(v);
				}
			}
		});
		buttons.addView(button);
		return button;
	}

	/** One OK button that closes the dialog. */
	public void prepare() {
		addButton(android.R.id.button1, R.string.ok, null);
	}

	/** Shows an error message with one OK button. */
	public static void error(Activity activity, int message) {
		MessageDialog dialog = new MessageDialog(activity, activity.getString(R.string.error), activity.getString(message));
		dialog.prepare();
		dialog.show();
	}

	/** OK runs the given action; cancel only closes the dialog. */
	public void setOnConfirmListener(View.OnClickListener action) {
		addButton(android.R.id.button1, R.string.ok, action);
		addButton(android.R.id.button2, R.string.cancel, null);
	}

	View.OnClickListener finishing(final Activity owner) {
		return new View.OnClickListener() {
			public void onClick(View v) {
				owner.finish();
			}
		};
	}

	/** The result form: OK closes the dialog and the screen showing it. */
	public void setupButtons(Activity owner) {
		setCancelable(false);
		addButton(android.R.id.button1, R.string.ok, finishing(owner));
	}

	/** OK sends the command to the bank, cancel does not; both close the screen. */
	public void setupTwoButtons(final Activity owner, final String command) {
		setCancelable(false);
		addButton(android.R.id.button1, R.string.ok, new View.OnClickListener() {
			public void onClick(View v) {
				new SmsSender(owner, owner).send(command, true, null);
				owner.finish();
			}
		});
		addButton(android.R.id.button2, R.string.cancel, finishing(owner));
	}
}
