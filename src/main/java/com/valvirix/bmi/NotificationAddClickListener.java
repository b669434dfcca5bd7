/*
 * Click handler held by Notification_Main that starts AddOneWayService, using the held activity
 * both as the Intent's context and as the launcher.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.view.View;

/** Opens the form that adds a notification service. */
class NotificationAddClickListener implements View.OnClickListener {

	private final Notification_Main activity;

	NotificationAddClickListener(Notification_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AddOneWayService.class));
	}
}
