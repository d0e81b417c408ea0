/*
 * Relays ViewPager page changes to the given FaqsFragment. When a page is selected, its position
 * is stored on the fragment, then the list and sub-list for that position are fetched and handed
 * to updateTab. The scroll callbacks only advance the companion counters, which every handler
 * reads and rewrites, so each call's outcome depends on the calls made before it.
 */
package com.calbedor.insta_pay.fragments

import androidx.viewpager.widget.ViewPager

class FaqsPageChangeListener(private val fragment: FaqsFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
        val step = flowState + 41
        flowSeed = step % 128
        if (step % 2 == 0) throw NullPointerException()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val step = flowState + 53
        flowSeed = step % 128
    }

    override fun onPageSelected(position: Int) {
        val step1 = flowSeed + 73
        flowState = step1 % 128
        // The position has to be stored first, because getList and getSubList below read it back
        // from viewPagerposition.
        fragment.viewPagerposition = position
        val currentPosition = fragment.viewPagerposition
        val step2 = flowSeed + 123
        flowState = step2 % 128
        val list = fragment.getList(fragment.viewPagerposition) as Array<String>
        if (step2 % 2 != 0) throw NullPointerException()
        val step3 = flowSeed + 91
        flowState = step3 % 128
        val subList = fragment.getSubList(fragment.viewPagerposition)
        val step4 = flowSeed + 71
        flowState = step4 % 128
        fragment.updateTab(currentPosition, list, subList as Array<String>)
        val step5 = flowState + 73
        flowSeed = step5 % 128
    }

    companion object {
        // Parity counters shared by all handlers; some parities make a handler throw.
        private var flowSeed = 1
        private var flowState = 0
    }
}
