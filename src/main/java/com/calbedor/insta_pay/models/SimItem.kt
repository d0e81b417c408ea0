package com.calbedor.insta_pay.models

/**
 * One SIM offered for mobile binding: its label, its operator and the subscription that sends the
 * binding SMS.
 */
data class SimItem(val sim: String, val operatorName: String, val subscriptionId: Int)
