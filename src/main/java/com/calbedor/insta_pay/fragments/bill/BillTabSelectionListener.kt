/*
 * Selecting a tab stores its position in BillDynamicTabsFragment's companion-level tabPosition,
 * which all fragment instances share, and then shows that page. Unselecting restyles the tab's
 * text in a fixed color.
 */
package com.calbedor.insta_pay.fragments.bill

import com.google.android.material.tabs.TabLayout
import com.calbedor.insta_pay.helper.Utils

class BillTabSelectionListener(private val fragment: BillDynamicTabsFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            BillDynamicTabsFragment.tabPosition = it.position
            fragment.selectPage(BillDynamicTabsFragment.tabPosition)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val layout = fragment.tabLayout
        // The !! throws on a null tab, whereas onTabSelected skips one.
        val position = tab!!.position
        // Throws if the fragment is no longer attached
        fragment.resources
        Utils.tabTextNormal1(layout, position, 0, 0xFF2A3747.toInt())
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
