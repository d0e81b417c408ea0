/*
 * Orders Categories ascending by their categoryOrder value.
 */
package com.calbedor.insta_pay.fragments.bill

import com.calbedor.oliveipn.transport.model.billModel.Categories

class BillFragmentUpdateCategoriesListComparator<T> : Comparator<Categories> {
	override fun compare(o1: Categories, o2: Categories): Int {
		val first = o1.categoryOrder
		val second = o2.categoryOrder
		// compareValues places a null order before any non-null one; orders 1 and 3 give a
		// negative result, so 1 sorts first.
		return compareValues(first, second)
	}
}
