package com.valvirix.bmi;

import android.view.View;

/** Shows the help text of Inbox_Activity over the screen; back removes it. */
class InboxHelpListener implements View.OnClickListener {

	private final Inbox_Activity activity;

	InboxHelpListener(Inbox_Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_inbox));
		activity.overlayShown = true;
	}
}
