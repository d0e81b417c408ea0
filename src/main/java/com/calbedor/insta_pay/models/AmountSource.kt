package com.calbedor.insta_pay.models

class AmountSource {
    /**
     * Reading amount before assigning it throws UninitializedPropertyAccessException.
     */
    lateinit var amount: String
    var isSplitAmount: Boolean = false
}
