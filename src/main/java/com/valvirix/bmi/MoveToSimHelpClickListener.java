/*
 * A tap lays the help text over the activity's root layout, keeping the overlay in hiddenLayout
 * and setting hiddenVisible.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of Notification_Move_to_Sim over the screen. */
class MoveToSimHelpClickListener implements View.OnClickListener {

	private final Notification_Move_to_Sim activity;

	MoveToSimHelpClickListener(Notification_Move_to_Sim activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.hiddenLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_move_to_sim));
		// Set after showHelp returns.
		activity.hiddenVisible = true;
	}
}
