/*
 * Sorts services by ascending serviceOrder through compareValues; each argument must be a non-null
 * Service.
 */
package com.calbedor.insta_pay.fragments.bill

import com.calbedor.oliveipn.transport.model.billModel.Service

class ServiceOrderComparator : Comparator<Any> {
    override fun compare(p0: Any?, p1: Any?): Int {
        return compareValues((p0 as Service).serviceOrder, (p1 as Service).serviceOrder)
    }
}
