/*
 * Mutable data holder pairing an id with an image resource id, both null by default.
 */
package com.calbedor.insta_pay.models

data class SupportedBanks (
    var id: String? = null,
    var imageResourceId: String? = null
)
