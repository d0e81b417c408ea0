/*
 * Sorts service parameters by ascending sequence through compareValues; each argument must be a
 * non-null ServiceParameter or the cast throws.
 */
package com.calbedor.insta_pay.fragments.bill

import com.calbedor.oliveipn.transport.model.billModel.billparams.ServiceParameter

class ParameterSequenceComparator : Comparator<Any> {
    override fun compare(p0: Any?, p1: Any?): Int {
        return compareValues((p0 as ServiceParameter).sequence, (p1 as ServiceParameter).sequence)
    }
}
