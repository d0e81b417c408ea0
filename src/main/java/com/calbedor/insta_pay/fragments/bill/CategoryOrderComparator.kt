/*
 * Orders Categories ascending by categoryOrder using compareValues, so a null categoryOrder sorts
 * first.
 */
package com.calbedor.insta_pay.fragments.bill

import com.calbedor.oliveipn.transport.model.billModel.Categories

import kotlin.comparisons.compareValues

class CategoryOrderComparator : Comparator<Categories> {
    override fun compare(o: Categories, o1: Categories): Int = compareValues(o.categoryOrder, o1.categoryOrder)
}
