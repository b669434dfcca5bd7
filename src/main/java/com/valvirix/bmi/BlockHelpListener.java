package com.valvirix.bmi;

import android.view.View;

/** Shows the help text of App_Block_Activity over the screen; back removes it. */
class BlockHelpListener implements View.OnClickListener {

	private final App_Block_Activity activity;

	BlockHelpListener(App_Block_Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.popupLayout = BaseActivity.showHelp(activity.rootFrame, activity.getString(R.string.help_block));
		activity.popupShowing = true;
	}
}
