/*
 * Mutable holder for provider, service and category names, each defaulting to null.
 */
package com.calbedor.insta_pay.models

data class ServicesBillDetailsParam(
    var providerName: String? = null,
    var serviceName: String? = null,
    var categoryName: String? = null
)
