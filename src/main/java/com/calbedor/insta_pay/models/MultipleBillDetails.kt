/*
 * Holds one bill's account, service and provider IDs, amount and fee as strings, service names and
 * response description; every field may be null.
 */
package com.calbedor.insta_pay.models

data class MultipleBillDetails(
    val billingAccount: String?,
    val serviceId: Int?,
    val providerId: Int?,
    val billAmount: String?,
    val billServiceFee: String?,
    val brnNo: String?,
    val arServiceName: String?,
    val enServiceName: String?,
    val respDesc: String?)
