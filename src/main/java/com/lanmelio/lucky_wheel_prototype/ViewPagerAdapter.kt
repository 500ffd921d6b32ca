package com.lanmelio.lucky_wheel_prototype

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(
    activity: FragmentActivity,
    private val includeStats: Boolean = true  // 是否包含统计视图
) : FragmentStateAdapter(activity) {

    /**
     * Fragments are listed once here by position; createFragment builds a fresh instance of the
     * class at that position each time it is asked.
     */
    private val fragments: List<Fragment> = if (includeStats) {
        listOf(
            WheelFragment(),
            ItemsFragment(),
            StatsFragment()
        )
    } else {
        listOf(
            WheelFragment(),
            ItemsFragment(),
            MoreFragment(),
            ProfileFragment()
        )
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Position must be below getItemCount(), or the list lookup throws.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position].javaClass.getDeclaredConstructor().newInstance()
    }
}
