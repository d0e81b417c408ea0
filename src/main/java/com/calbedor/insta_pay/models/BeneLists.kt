package com.calbedor.insta_pay.models

class BeneLists {

    /**
     * Reading any lateinit field before assigning it throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    lateinit var ipa: String
    lateinit var bankName: String
    lateinit var readStatus: String
    var checked: Boolean = false

}
