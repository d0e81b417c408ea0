/*
 * Sorts service providers by ascending serviceProviderOrder through compareValues; each argument
 * must be a non-null ServiceProviders or the cast throws.
 */
package com.calbedor.insta_pay.fragments.bill

import com.calbedor.oliveipn.transport.model.billModel.ServiceProviders

class ProviderOrderComparator : Comparator<Any> {
    override fun compare(p0: Any?, p1: Any?): Int {
        return compareValues((p0 as ServiceProviders).serviceProviderOrder,
            (p1 as ServiceProviders).serviceProviderOrder)
    }

}
