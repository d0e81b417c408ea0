/*
 * Mutable request payload grouping language, transaction id, catalogue version, a list of
 * inquiries and device details.
 */
package com.calbedor.oliveipn.transport.model.billModel.billEnquiry

import com.calbedor.oliveipn.transport.model.DeviceDetails

/**
 * Only inquiries lacks a default, so every constructor call must pass it, though null is accepted.
 */
data class InquireBillsReq (
    var lang : String ?= null,
    var txnId  : String ?= null,
    var serviceCatalogeVersion   : String ?= null,
    var inquiries : ArrayList<Inquiries>?,
    var deviceDetails : DeviceDetails ?= null
        )
