/*
 * Shows the privacy policy layout under a toolbar whose back control closes the screen. The
 * toolbar is first installed as the support action bar, so the up arrow arrives as an
 * android.R.id.home menu item handled in onOptionsItemSelected; if that setup throws, the toolbar
 * is titled and wired directly instead.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    /**
     * Target of the fallback navigation listener; it only finishes the activity, so the previous
     * screen in the back stack shows again.
     */
    private static final void navigateBack(PrivacyPolicyActivity activity, View it) {
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        try {
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
            ActionBar supportActionBar2 = getSupportActionBar();
            if (supportActionBar2 != null) {
                supportActionBar2.setDisplayShowHomeEnabled(true);
            }
            ActionBar supportActionBar3 = getSupportActionBar();
            if (supportActionBar3 != null) {
                supportActionBar3.setTitle("隐私政策");
            }
        } catch (Exception e) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("隐私政策");
            toolbar.setNavigationOnClickListener(it -> navigateBack(this, it));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate reports this id; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
