/*
 * Mutable holder for one bill's account, name, amount, fee, provider and response description.
 */
package com.calbedor.insta_pay.models

/**
 * All properties have defaults, mostly null, and isShown starts false.
 */
data class MultipleFavBills(
    var billingAccount: String? = null,
    var billName: String? = null,
    var billAmount: String? = null,
    var billServiceFee: String? = null,
    var providerId: Int? = null,
    var respDesc: String? = null,
    var isShown: Boolean? = false
)
