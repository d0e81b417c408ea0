/*
 * Holds one transaction record where only txnId is required and every other field defaults to
 * null, so callers set just the fields they have. @JvmField turns each property into a plain
 * public field for Java, with no getter; txnSubType is the only one that can be reassigned after
 * construction.
 */
package com.calbedor.oliveipn.database

data class TranHistory(
    @JvmField val txnId: String,
    @JvmField val txnType: String? = null,
    @JvmField var txnSubType: String? = null,
    @JvmField val paymentAction: String? = null,
    @JvmField val custRef: String? = null,
    @JvmField val txnDate: String? = null,
    @JvmField val payerIpa: String? = null,
    @JvmField val payeeIpa: String? = null,
    @JvmField val payerName: String? = null,
    @JvmField val payeeName: String? = null,
    @JvmField val payerAccountNo: String? = null,
    @JvmField val payeeAccountNo: String? = null,
    @JvmField val payerBankName: String? = null,
    @JvmField val payeeBankName: String? = null,
    @JvmField val status: String? = null,
    @JvmField val remarks: String? = null
)
