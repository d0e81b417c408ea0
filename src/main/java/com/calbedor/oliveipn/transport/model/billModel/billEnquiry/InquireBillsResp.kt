/*
 * Mutable response holder: both nullable strings default to empty, and the details list starts
 * empty.
 */
package com.calbedor.oliveipn.transport.model.billModel.billEnquiry

data class InquireBillsResp(
    var serviceCatalogeVersion: String? = "",
    var merchantRef: String? = "",
    var inquiresDetails: ArrayList<InquiresDetails> = ArrayList(),
)
