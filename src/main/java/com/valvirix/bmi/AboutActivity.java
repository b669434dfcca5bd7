/*
 * Builds the About screen. onCreate applies the stored theme and wraps the inflated about layout
 * in a FrameLayout root. It then wires the action bar and help icon, appends the installed version
 * name and AppInfo's release date to their labels, sets the app name and shows the logo. A help
 * overlay can be stacked on that root; helpShown and helpLayout record it so that the back key
 * removes the overlay first. All label updates sit inside one try, so a failed package lookup
 * skips the version, date, name and logo steps together.
 */
package com.valvirix.bmi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.com.isc.app.AppInfo;
import com.com.isc.util.ActionBar;
import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;

import widget.TextView;

public class AboutActivity extends BaseActivity {

    private ActionBar actionBar;
    FrameLayout rootLayout;
    LinearLayout helpLayout;
    /**
     * Package-private like rootLayout and helpLayout, so other classes in the package can set it.
     * onBackPressed reads true as meaning helpLayout is attached to rootLayout.
     */
    boolean helpShown = false;

    private void setupActionBar() {
        // Must run after setContentView, because findViewById only searches the content view set
        // in onCreate.
        actionBar = (ActionBar) findViewById(R.id.view);
        actionBar.setHeaderText(getApplicationContext().getString(R.string.aboutApplication));
        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
        actionBar.setOptionState(false);
    }

    private void setupHelpIcon() {
        ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);
        helpIcon.setOnClickListener(new AboutHelpListener(this));
    }

    @Override
    public void onBackPressed() {
        // With the help overlay open, back only removes it and clears the flag. The next back
        // press falls through to the default and closes the screen.
        if (helpShown) {
            rootLayout.removeView(helpLayout);
            helpShown = false;
        } else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before any inflation so the views pick up its
        // attributes.
        setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);
        rootLayout = new FrameLayout(this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflating against rootLayout without attaching gives the child layout params from the
        // XML root, and those params are kept when it is added below.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.about, rootLayout, false);
        // The int overload of addView takes an index, not a size. MATCH_PARENT is -1, and an index
        // of -1 appends the child at the end.
        rootLayout.addView(layout, LayoutParams.MATCH_PARENT);
        setContentView(rootLayout);
        setupActionBar();
        setupHelpIcon();

        try {
            // Under the "bs" language the views are cast to widget.TextView, otherwise to
            // android.widget.TextView. Both branches write the same text.
            if (LanguageUtil.getLanguage(this).equals("bs")) {

                // Throws NameNotFoundException if this package cannot be found. The catch at the
                // end then skips every remaining step of onCreate.
                String versionName = getPackageManager().getPackageInfo(
                        this.getPackageName(), 0).versionName;
                TextView version = (TextView) this.findViewById(R.id.version);
                // Appends two spaces and the version name to the label text already in the layout
                // instead of replacing it.
                version.setText(version.getText().toString() + "  "
                        + versionName);

                TextView releaseDate = (TextView) this
                        .findViewById(R.id.releaseDate);
                releaseDate.setText(releaseDate.getText().toString() + "  "
                        + AppInfo.getReleaseDate());

                TextView name = (TextView) this.findViewById(R.id.name);
                name.setText(AppInfo.getAppName(this));

            } else {

                String versionName = getPackageManager().getPackageInfo(
                        this.getPackageName(), 0).versionName;
                android.widget.TextView version = (android.widget.TextView) this
                        .findViewById(R.id.version);
                version.setText(version.getText().toString() + "  "
                        + versionName);

                android.widget.TextView releaseDate = (android.widget.TextView) this
                        .findViewById(R.id.releaseDate);
                releaseDate.setText(releaseDate.getText().toString() + "  "
                        + AppInfo.getReleaseDate());

                android.widget.TextView name = (android.widget.TextView) this
                        .findViewById(R.id.name);
                name.setText(AppInfo.getAppName(this));
            }

            // The build flavor is fixed at compile time, so only one branch is ever taken.
            if ("Alder".equals("Alder")) {
                // Each branch sets the logo drawable and then makes the logo view visible.
                ImageView logo = (ImageView) findViewById(R.id.logo);
                logo.setImageResource(R.drawable.logo2);
                logo.setVisibility(View.VISIBLE);
            } else if ("Alder".equals("Birch")) {
                ImageView logo = (ImageView) findViewById(R.id.logo);
                logo.setImageResource(R.drawable.logosaderat2);
                logo.setVisibility(View.VISIBLE);
            } else if ("Alder".equals("Cedar")) {
                ImageView logo = (ImageView) findViewById(R.id.logo);
                logo.setImageResource(R.drawable.logotosesaderat2);
                logo.setVisibility(View.VISIBLE);
            } else if ("Alder".equals("Elm")) {
                ImageView logo = (ImageView) findViewById(R.id.logo);
                logo.setImageResource(R.drawable.logosanmad2);
                logo.setVisibility(View.VISIBLE);
            } else if ("Alder".equals("Fir")) {
                ImageView logo = (ImageView) findViewById(R.id.logo);
                logo.setImageResource(R.drawable.logoday2);
                logo.setVisibility(View.VISIBLE);
            } else if ("Alder".equals("Hazel")) {
                ImageView logo = (ImageView) findViewById(R.id.logo);
                logo.setImageResource(R.drawable.logoayandeh2);
                logo.setVisibility(View.VISIBLE);
            } else {
                ImageView logo = (ImageView) findViewById(R.id.logo);
                logo.setImageResource(R.drawable.logo2);
                logo.setVisibility(View.VISIBLE);
            }

        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}
