package com.calbedor.oliveipn.database

/**
 * Only txnId is required and every other field defaults to null. txnSubType is mutable and counts
 * toward equality and hashCode.
 */
data class TranHistory(
    val txnId: String,
    val txnType: String? = null,
    var txnSubType: String? = null,
    val paymentAction: String? = null,
    val custRef: String? = null,
    val txnDate: String? = null,
    val payerIpa: String? = null,
    val payeeIpa: String? = null,
    val payerName: String? = null,
    val payeeName: String? = null,
    val payerAccountNo: String? = null,
    val payeeAccountNo: String? = null,
    val payerBankName: String? = null,
    val payeeBankName: String? = null,
    val status: String? = null,
    val remarks: String? = null
)
