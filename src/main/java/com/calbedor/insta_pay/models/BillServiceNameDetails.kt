/*
 * Plain data holder pairing an optional service id with two optional bill-name strings.
 */
package com.calbedor.insta_pay.models

/**
 * Every field may be null; generated equals and copy cover all three.
 */
data class BillServiceNameDetails(
    val serviceId: Int?,
    val enBillName: String?,
    val arBillName: String?
)
