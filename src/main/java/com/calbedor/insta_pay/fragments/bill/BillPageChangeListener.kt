package com.calbedor.insta_pay.fragments.bill

import androidx.viewpager.widget.ViewPager

class BillPageChangeListener(private val fragment: BillPaymentTabsFragment) :ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * The position indexes billCategoriesLists directly, so that list needs one entry per page, in
     * page order.
     */
    override fun onPageSelected(position: Int) {
        //set data of viewPagerPosition
        fragment.viewPagerPosition = position
        //load data of selected tab
        val selectedData = fragment.billCategoriesLists[fragment.viewPagerPosition]
        //set data to fragment
        fragment.updateViews(selectedData)

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
