package com.calbedor.oliveipn.database

/**
 * Row of the BannerLogo table; every parameter has a default, so a no-argument constructor also exists.
 */
data class StoredBannerLogos(var bannerId: String = "", var hash: String? = null, var imageData: String? = null)
