/*
 * Holds one bill inquiry result; every property is mutable, nullable and defaults to null, so an
 * instance can start empty and be filled in part.
 */
package com.calbedor.oliveipn.transport.model.billModel.billEnquiry

/**
 * Fees, amounts and taxes are stored as unparsed strings, and only brn and serviceId are integers.
 */
data class InquiresDetails (var totalFees:String? = null,
                       var brn:Int?= null,
                       var merchantIPA:String? = null,
                       var respResult:String? = null,
                       var respDesc:String? = null,
                       var serviceId:Int?= null,
                       var billingAccount:String? = null,
                       var totalAmount:String? = null,
                       var totalTaxes:String? = null)
