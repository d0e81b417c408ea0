/*
 * Holds one bill's service, provider and payment fields as mutable properties, and implements
 * CheckSum without supplying any input.
 */
package com.calbedor.oliveipn.transport.model.billModel

import com.calbedor.oliveipn.transport.model.CheckSum

class MyBillsReq : CheckSum {

    var serviceCatalogeVersion: String? = null

    var amount: String? = null

    var billId: String? = null

    var billName: String? = null

    var mobileNumber: String? = null

    var serviceId: Int = 0

    var serviceProviderId: Int = 0

    var inquirable: Boolean = false

    var categoryId: Int = 0

    /**
     * Starts as an empty list rather than null, so callers can add params without a null check.
     */
    var billServiceParam: ArrayList<BillServiceParam> = ArrayList()

    var serviceTypeId: Long = 0L

    // UI-only state, not serialized
    @Transient
    var isChecked: Boolean = false

    @Transient
    var isServiceAvailable: Boolean = false

    @Transient
    var isUpdateRequired: Boolean = false

    @Transient
    var logoUrl: String = ""

    /**
     * Always returns null, so no field of this request feeds getInput.
     */
    override fun getInput(): String? = null
}
