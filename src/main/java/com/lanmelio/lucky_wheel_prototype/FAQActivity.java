/*
 * Static FAQ screen on BaseActivity: initializeActivity only inflates the layout and sets the
 * toolbar, its title and the up arrow. There is no try block here, so a failure is not passed to
 * handleError.
 */
package com.lanmelio.lucky_wheel_prototype;

import androidx.appcompat.app.ActionBar;

import com.lanmelio.lucky_wheel_prototype.databinding.ActivityFaqBinding;

/**
 * 常见问题界面：问答内容写在布局中，这里只设置工具栏（返回箭头由 BaseActivity 处理）。
 */
public final class FAQActivity extends BaseActivity {

    @Override
    public void initializeActivity() {
        ActivityFaqBinding binding = ActivityFaqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("常见问题");
        }
    }
}
