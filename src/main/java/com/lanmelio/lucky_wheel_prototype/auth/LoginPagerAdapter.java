/*
 * Supplies the two login tabs to a ViewPager2: position 0 builds a phone login page and position 1
 * an email login page.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class LoginPagerAdapter extends FragmentStateAdapter {
    public LoginPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new PhoneLoginFragment();
        }
        if (position == 1) {
            return new EmailLoginFragment();
        }
        // getItemCount returns 2, so any other position can only come from a caller outside the
        // pager, and it fails immediately.
        throw new IllegalArgumentException("Invalid position: " + position);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public int getItemCount() {
        return 2;
    }
}
