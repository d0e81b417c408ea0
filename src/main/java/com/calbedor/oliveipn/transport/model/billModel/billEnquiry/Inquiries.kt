/*
 * Holds one bill inquiry's service id, billing account and parameter list, each defaulting to
 * null.
 */
package com.calbedor.oliveipn.transport.model.billModel.billEnquiry

data class Inquiries(
        var serviceId :Int?=null,
        var billingAccount :String?=null,
        var data : ArrayList<com.calbedor.oliveipn.transport.model.billModel.BillServiceParam>?=null
)
