/*
 * Mutable holder of six nullable strings, each null until a caller assigns it.
 */
package com.calbedor.insta_pay.models

class ScanQrData {
    var orgId: String? = null
    var payeeIPA: String? = null
    var payeeName: String? = null
    var amount: String? = null
    var mcc: String? = null
    var refUrl: String? = null

}
