package com.calbedor.oliveipn.database

/**
 * Row of the DonationLogo table; every parameter has a default, so a no-argument constructor also exists.
 */
data class StoredDonationLogos(var entityId: String = "", var hash: String? = null, var imageData: String? = null)
