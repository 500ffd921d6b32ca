/*
 * Shows the user agreement layout under a toolbar titled 用户协议, with a back control that finishes
 * the activity. onCreate first makes the toolbar the support action bar with an up arrow, whose
 * presses reach onOptionsItemSelected. If that setup throws, the toolbar gets the title and its
 * own navigation listener instead.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public final class UserAgreementActivity extends AppCompatActivity {
    /**
     * Static entry point that finishes the activity on a toolbar navigation click. The fallback in
     * onCreate uses its own lambda instead.
     */
    public static void onToolbarNavigationClick(UserAgreementActivity activity, View view) {
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);

        try {
            // 设置工具栏
            Toolbar toolbar = findViewById(R.id.toolbar);
            // setSupportActionBar throws when the window already supplies an action bar, which
            // sends control to the catch below.
            setSupportActionBar(toolbar);
            
            // 显示返回按钮
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setTitle("用户协议");
            }
        } catch (Exception e) {
            // 如果 ActionBar 设置失败，则使用普通的返回按钮
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("用户协议");
            toolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives here as android.R.id.home.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
