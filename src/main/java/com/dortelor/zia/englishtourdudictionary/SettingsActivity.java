/*
 * Runs the settings screen. onCreate inflates the layout, sets the toolbar as the action bar with
 * a white back arrow, adds the history-size preference fragment on a fresh start and colours the
 * status bar. The up arrow closes the screen.
 */
package com.dortelor.zia.englishtourdudictionary;

import android.graphics.Insets;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowInsets;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import androidx.core.graphics.drawable.DrawableCompat;
import app.ui.preferences.HistorySizePreferenceFragment;
import androidx.core.content.ContextCompat;

public final class SettingsActivity extends AppCompatActivity {

    /**
     * Handles the up arrow enabled in onCreate. Finishing returns to the screen that launched this
     * one, and true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Toolbar toolbar = findViewById(R.id.settingsToolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The arrow is tinted white before it becomes the up indicator. If it can't be loaded,
        // null is passed on, which leaves the theme's default indicator.
        Drawable backArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        if (backArrow != null) {
            DrawableCompat.setTint(backArrow, ContextCompat.getColor(this, android.R.color.white));
        }
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(backArrow);
        }
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would throw away its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settingsContainer, new HistorySizePreferenceFragment()).commit();
        }
        Window window = getWindow();
        applyStatusBarColor(window, getColor(R.color.colorPrimaryDark));
    }

    // From API 35 the status bar is drawn by padding the decor view and painting its background
    private final void applyStatusBarColor(Window window, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.getDecorView().setOnApplyWindowInsetsListener((view, insets) ->
                    applyStatusBarInsets(color, view, insets)
            );
        } else {
            window.setStatusBarColor(color);
        }
    }


    /**
     * Pads the top of the decor view by the status-bar height, so content starts below the bar
     * while the padded strip shows the colour. The insets go back unchanged.
     */
    private static final WindowInsets applyStatusBarInsets(
            int color,
            android.view.View view,
            WindowInsets insets
    ) {
        Insets statusBars = insets.getInsets(WindowInsets.Type.statusBars());
        view.setPadding(0, statusBars.top, 0, 0);
        view.setBackgroundColor(color);
        return insets;
    }

}
