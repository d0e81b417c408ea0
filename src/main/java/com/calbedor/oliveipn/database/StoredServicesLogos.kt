/*
 * Pairs a service id with two nullable logos, their hashes and a catalogue version.
 */
package com.calbedor.oliveipn.database

data class StoredServicesLogos(
    var serviceId: String = "",
    var enLogoHash: String? = null,
    var arLogoHash: String? = null,
    var catalogueVersion: String? = null,
    var enLogo: String?=null,
    var arLogo: String?=null,
)
