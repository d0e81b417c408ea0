/*
 * Immutable holder of a title and three display flags, set once at construction.
 */
package com.calbedor.insta_pay.models

class HeaderToolbar(
    val title : String,
    val isToolbarShown : Boolean,
    val isHomeIcon : Boolean,
    val isNotificationShown : Boolean
)
