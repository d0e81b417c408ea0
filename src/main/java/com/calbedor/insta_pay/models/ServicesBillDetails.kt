/*
 * Mutable value holder for a nullable label and title, both defaulting to null.
 */
package com.calbedor.insta_pay.models

data class ServicesBillDetails (
    var label: String? = null,
    var title: String? = null,
)
