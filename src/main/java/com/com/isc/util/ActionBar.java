/*
 * Builds the custom top bar in a fixed left-to-right order (back, header, help, menu), coloured
 * with the theme's primary colour. refresh sets which icons are visible from the back and option
 * switches, homePage and whether menu items have been given. The menu panel is built only when
 * opened, placed under the bar inside the layout given to setMenuItems, and removed again by
 * hideMenu. setActivity, setMenuItems and setIntents must be called before the user taps back or
 * the menu items.
 */
package com.com.isc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvirix.bmi.R;

/**
 * The custom top bar of every screen: back icon, header text, help icon and a menu icon that opens
 * a list of items over the screen's content; item i starts intent i.
 */
public class ActionBar extends LinearLayout {

	private final ImageView backIcon;
	private final TextView header;
	private final ImageView menuIcon;
	/**
	 * Handles back taps, and starts menu intents when no context has been set.
	 */
	private Activity activity;
	private Context context;
	private String[] menuTexts;
	private int[] menuIcons;
	/**
	 * Starts empty so that tapping a menu item before setIntents only closes the menu.
	 */
	private Intent[] intents = new Intent[0];
	private RelativeLayout menuParent;
	private LinearLayout menuPanel;
	private boolean backState = true;
	private boolean optionState = true;

	/** True while the menu list is not shown. */
	public boolean menuHidden = true;
	/**
	 * Read only by refresh, so a change shows after the next setter call or an explicit refresh.
	 */
	public boolean homePage = false;
	public boolean notificationPage = false;

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		TypedValue primary = new TypedValue();
		// For a colour attribute, data holds the ARGB value that is passed to setBackgroundColor.
		context.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
		setBackgroundColor(primary.data);
		backIcon = icon(android.R.drawable.ic_menu_revert);
		backIcon.setContentDescription("back");
		backIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				activity.onBackPressed();
			}
		});
		header = new TextView(context);
		header.setTextColor(Color.WHITE);
		header.setTextSize(18);
		header.setPadding(16, 16, 16, 16);
		// Zero width with weight 1 makes the header take the spare room, pushing help and menu to
		// the right edge.
		addView(header, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		ImageView help = icon(android.R.drawable.ic_menu_help);
		// Given an id but no click listener here, so a screen can find the help icon and attach
		// its own listener.
		help.setId(R.id.help_icon);
		help.setContentDescription("help");
		menuIcon = icon(android.R.drawable.ic_menu_more);
		menuIcon.setContentDescription("menu");
		menuIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// menuHidden makes each tap alternate, so only one panel is in menuParent at a
				// time.
				if (menuHidden) {
					showMenu();
				} else {
					hideMenu();
				}
			}
		});
		// At this point menuTexts is null, so the menu icon starts hidden.
		refresh();
	}

	private ImageView icon(int drawable) {
		ImageView view = new ImageView(getContext());
		view.setImageResource(drawable);
		view.setPadding(12, 12, 12, 12);
		// Views are added in call order, which fixes their order on the bar.
		addView(view);
		return view;
	}

	public void setHeaderText(String text) {
		header.setText(text);
	}

	public void setHeaderTextWithSize(String text, float size) {
		header.setText(text);
		header.setTextSize(size);
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setBackState(boolean shown) {
		backState = shown;
		refresh();
	}

	public void setOptionState(boolean shown) {
		optionState = shown;
		refresh();
	}

	/** The menu's texts and icons, shown over the given layout. */
	public void setMenuItems(String[] texts, int[] icons, RelativeLayout parent) {
		menuTexts = texts;
		menuIcons = icons;
		menuParent = parent;
		refresh();
	}

	public void setIntents(Intent[] intents) {
		this.intents = intents;
	}

	/** Shows the back and menu icons as the state set so far asks. */
	public void refresh() {
		backIcon.setVisibility(backState && !homePage ? VISIBLE : GONE);
		// The menu icon shows only once setMenuItems has given texts, so showMenu never runs
		// without them.
		menuIcon.setVisibility(optionState && menuTexts != null ? VISIBLE : GONE);
	}

	void showMenu() {
		menuPanel = new LinearLayout(getContext());
		menuPanel.setOrientation(VERTICAL);
		menuPanel.setBackgroundColor(Color.WHITE);
		for (int i = 0; i < menuTexts.length; i++) {
			TextView item = new TextView(getContext());
			item.setText(menuTexts[i]);
			item.setTextColor(Color.BLACK);
			item.setPadding(16, 16, 16, 16);
			// Requires menuIcons to be at least as long as menuTexts.
			item.setCompoundDrawablesWithIntrinsicBounds(menuIcons[i], 0, 0, 0);
			final int index = i;
			item.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					hideMenu();
					// Items without a matching intent only close the menu.
					if (index < intents.length) {
						(context != null ? context : activity).startActivity(intents[index]);
					}
				}
			});
			menuPanel.addView(item);
		}
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The bar must have an id and share menuParent with the panel for BELOW to work.
		params.addRule(RelativeLayout.BELOW, getId());
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		menuParent.addView(menuPanel, params);
		menuHidden = false;
	}

	public void hideMenu() {
		// This check allows hideMenu to be called when the menu was never shown.
		if (menuPanel != null) {
			menuParent.removeView(menuPanel);
			menuPanel = null;
		}
		menuHidden = true;
	}
}
