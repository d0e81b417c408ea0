/*
 * Holds an ipa and bank id, each stored twice, plus optional nullable details.
 */
package com.calbedor.insta_pay.adapter

class AccountVpaItem(ipa: String, bankid: String) {
    /**
     * Starts equal to ipa, but the two fields can change independently.
     */
    var eIpa: String? = ipa
    var eBankId: String? = bankid
    var name: String? = null
    var bankid: String = bankid
    var ipa: String = ipa
    var accType: String? = null
    var thumbnail: String? = null


}
