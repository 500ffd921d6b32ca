/*
 * One click listener type covers twelve ProfileFragment actions. Each instance stores the fragment
 * and a selector, and onClick hands the fragment and the clicked view to the static handler that
 * selector picks.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class ProfileFragmentClickListener implements View.OnClickListener {
    public final int selector;
    public final ProfileFragment fragment;

    public ProfileFragmentClickListener(ProfileFragment profileFragment, int selector) {
        this.selector = selector;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        ProfileFragment profileFragment = this.fragment;
        // Selectors 0 to 10 map in order to share, about us, user agreement, privacy policy, help
        // service, check update, fortune, close banner, login area, edit profile and logout
        // button. Any other value reaches handleChooseAvatarClick.
        switch (selector) {
            case 0:
                ProfileFragment.handleShareClick(profileFragment, view);
                return;
            case 1:
                ProfileFragment.handleAboutUsClick(profileFragment, view);
                return;
            case 2:
                ProfileFragment.handleUserAgreementClick(profileFragment, view);
                return;
            case 3:
                ProfileFragment.handlePrivacyPolicyClick(profileFragment, view);
                return;
            case 4:
                ProfileFragment.handleHelpServiceClick(profileFragment, view);
                return;
            case 5:
                ProfileFragment.handleCheckUpdateClick(profileFragment, view);
                return;
            case 6:
                ProfileFragment.handleFortuneClick(profileFragment, view);
                return;
            case 7:
                ProfileFragment.handleCloseBannerClick(profileFragment, view);
                return;
            case 8:
                ProfileFragment.handleLoginAreaClick(profileFragment, view);
                return;
            case 9:
                ProfileFragment.handleEditProfileClick(profileFragment, view);
                return;
            case 10:
                ProfileFragment.handleLogoutButtonClick(profileFragment, view);
                return;
            // Every selector outside 0 to 10 lands here. A new action given a number without a
            // matching case would open the avatar chooser path.
            default:
                ProfileFragment.handleChooseAvatarClick(profileFragment, view);
                return;
        }
    }
}
