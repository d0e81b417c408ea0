package com.calbedor.oliveipn.database

/**
 * Row of the CategoriesLogo table; every field has a default, so it can be built with no arguments.
 */
data class StoredCategoriesLogos(
    var categoryId: String? = null,
    var enLogoHash: String? = null,
    var arLogoHash: String? = null,
    var catalogueVersion: String? = null,
    var enLogo: String? = null,
    var arLogo: String? = null,
)
