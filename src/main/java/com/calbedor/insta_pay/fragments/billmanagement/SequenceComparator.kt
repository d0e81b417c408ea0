/*
 * Orders ServiceParameter items by ascending sequence; compareValues ranks a null sequence before
 * any non-null value.
 */
package com.calbedor.insta_pay.fragments.billmanagement

import com.calbedor.oliveipn.transport.model.billModel.billparams.ServiceParameter

class SequenceComparator : Comparator<ServiceParameter> {
    override fun compare(o: ServiceParameter, o1: ServiceParameter): Int {
        return compareValues(o.sequence, o1.sequence)
    }
}
