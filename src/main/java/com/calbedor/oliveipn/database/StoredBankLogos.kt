/*
 * Holds one bank's logo record: an identifier plus optional hash and image data.
 */
package com.calbedor.oliveipn.database

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor.
 */
data class StoredBankLogos(var bankId: String = "", var hash: String? = null, var imageData: String? = null)
