/*
 * Holds a service's id, provider id and paired names, each nullable and null by default.
 */
package com.calbedor.oliveipn.transport.model.billModel.billEnquiry

/**
 * Equality, hashing and copy cover all six properties.
 */
data class InquireBillDetail (
    var serviceId: Int? = null,
    var enServiceName: String? = null,
    var arServiceName: String? = null,
    var enServiceProviderName: String? = null,
    var arServiceProviderName: String? = null,
    var serviceProviderId: Int? = null
)
