package com.calbedor.insta_pay.models

class AmountSource {
    /**
     * Reading amount before assigning it throws UninitializedPropertyAccessException.
     */
    lateinit var amount: String
    var isSplitAmount: Boolean = false
    /** The same flag under the name the amount list's click handler writes. */
    var splitAmount: Boolean
        @JvmName("splitAmount") get() = isSplitAmount
        @JvmName("splitAmount") set(value) {
            isSplitAmount = value
        }
}
