/*
 * Copies each newly selected pager page into the pending fragment, then calls its updateTab with
 * it; scroll callbacks are ignored.
 */
package com.calbedor.insta_pay.fragments

import androidx.viewpager.widget.ViewPager

class PendingPageChangeListener(private val fragment: PendingTabFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Saved first so the fragment keeps the latest page.
        fragment.viewPagerposition = position
        fragment.updateTab(fragment.viewPagerposition)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
