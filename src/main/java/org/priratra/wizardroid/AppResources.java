/*
 * Copies generated Android R resource ids into public constants, grouped into nested holder
 * classes by resource kind (strings, layouts, view ids), so that other code reads each id through
 * these fields rather than from R directly.
 */
package org.priratra.wizardroid;

/**
 * Resource ids used by the wizard library.
 */
public final class AppResources {

	/**
	 * Each field holds the R.string id of the same name.
	 */
	public static final class StringIds {
		public static final int action_next = R.string.action_next;
		public static final int action_previous = R.string.action_previous;
		public static final int action_finish = R.string.action_finish;
		public static final int google_maps_api_key = R.string.google_maps_api_key;
	}

	/**
	 * Holds the single R.layout id of the same name.
	 */
	public static final class LayoutIds {
		public static final int wizardroid_basic_wizard = R.layout.wizardroid_basic_wizard;
	}

	/**
	 * Each field holds the R.id view id of the same name.
	 */
	public static final class ViewIds {
		public static final int step_container = R.id.step_container;
		public static final int wizard_next_button = R.id.wizard_next_button;
		public static final int none = R.id.none;
		public static final int wizard_button_bar = R.id.wizard_button_bar;
		public static final int wizard_previous_button = R.id.wizard_previous_button;
		public static final int horizontal_line = R.id.horizontal_line;
		public static final int vertical_line = R.id.vertical_line;
		public static final int bottom = R.id.bottom;
		public static final int underline = R.id.underline;
		public static final int top = R.id.top;
		public static final int triangle = R.id.triangle;
		public static final int indicator = R.id.indicator;
	}
}
