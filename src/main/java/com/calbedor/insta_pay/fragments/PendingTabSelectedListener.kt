package com.calbedor.insta_pay.fragments

import com.google.android.material.tabs.TabLayout
import com.calbedor.insta_pay.helper.Utils

class PendingTabSelectedListener(private val fragment: PendingTabFragment) : TabLayout.OnTabSelectedListener {

    /**
     * Restyles only the newly selected tab; the tab losing selection is restored separately by
     * onTabUnselected.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabLayout = fragment.tabLayout
        val position = tab.position
        fragment.resources
        // Selected tab text colour as an ARGB int
        Utils.tabTextBold(tabLayout, position, 0, -891094)
    }

    /**
     * Puts the text of the deselected tab back to its normal style and colour.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabLayout = fragment.tabLayout
        val position = tab.position
        fragment.resources
        // Unselected tab text colour as an ARGB int
        Utils.tabTextNormal(tabLayout, position, 0, -14010553)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
