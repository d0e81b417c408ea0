/*
 * Orders bill Categories ascending by categoryOrder; compareValues ranks a null order before any
 * non-null one.
 */
package com.calbedor.insta_pay.fragments.bill

import com.calbedor.oliveipn.transport.model.billModel.Categories
import kotlin.comparisons.compareValues

class BillCategoryOrderComparator : Comparator<Categories> {
    override fun compare(o1: Categories, o2: Categories): Int {
        return compareValues(o1.categoryOrder, o2.categoryOrder)
    }
}
