/*
 * Keeps the FAQ tab labels in step with the selection. The selected tab's label is made bold and
 * the unselected tab's label is set back to normal, both through Utils helpers given the
 * fragment's tabLayout and the tab's position. Reselecting a tab changes no styling. Every
 * callback reads and rewrites the companion counters, which all instances of this class share.
 */
package com.calbedor.insta_pay.fragments

import com.google.android.material.tabs.TabLayout
import com.calbedor.insta_pay.helper.Utils

class FaqsTabSelectedListener(private val fragment: FaqsFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
        val step = flowState + 23
        flowSeed = step % 128
        if (step % 2 == 0) throw ArithmeticException("/ by zero")
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val step1 = flowState + 33
        flowSeed = step1 % 128
        val tabLayout = fragment.tabLayout
        val position = tab.position
        if (step1 % 2 == 0) throw NullPointerException()
        fragment.resources
        // Utils gets the layout and the tab's index rather than the tab object, plus the fixed
        // trailing arguments 0 and -891094.
        Utils.tabTextBold1(tabLayout, position, 0, -891094)
        val step2 = flowState + 107
        flowSeed = step2 % 128
        if (step2 % 2 == 0) throw NullPointerException()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val step1 = flowState + 73
        flowSeed = step1 % 128
        val tabLayout = fragment.tabLayout
        val step2 = flowState + 61
        flowSeed = step2 % 128
        val position = tab.position
        fragment.resources
        val step3 = flowState + 31
        flowSeed = step3 % 128
        // Counterpart of the bold call in onTabSelected, with its own fixed last argument.
        Utils.tabTextNormal1(tabLayout, position, 0, -14010553)
        val step4 = flowState + 51
        flowSeed = step4 % 128
    }

    companion object {
        // Parity counters shared by all handlers; some parities make a handler throw.
        private var flowSeed = 1
        private var flowState = 0
    }
}
