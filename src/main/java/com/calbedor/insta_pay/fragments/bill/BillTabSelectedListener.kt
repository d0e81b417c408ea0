/*
 * Restyles the tab text in BillPaymentTabsFragment's tabLayout as the selection moves: the newly
 * selected tab gets bold text in the orange color resource, and the tab being left gets normal
 * text in a fixed color.
 */
package com.calbedor.insta_pay.fragments.bill

import com.google.android.material.tabs.TabLayout
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.helper.Utils

class BillTabSelectedListener(private val fragment: BillPaymentTabsFragment) :TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        //highlight the selected tab
        Utils.tabTextBold1(
            fragment.tabLayout,
            tab.position,
            0,
            fragment.resources.getColor(R.color.orange, fragment.resources.newTheme()),
        )
    }

    /**
     * The run block ignores its Resources receiver and just returns the literal ARGB color int.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        //set default value
        Utils.tabTextNormal1(
            fragment.tabLayout,
            tab.position,
            0,
            fragment.resources.run { -14010553 },
        )
    }

    /**
     * Reselecting a tab leaves its styling unchanged.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {

    }
}
