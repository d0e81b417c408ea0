/*
 * Pairs a fixed vpa and name with an iin that is nullable and can be reassigned.
 */
package com.calbedor.oliveipn.database

data class StoredVpa(val vpa : String,
                     var iin : String?,
                     val name : String)
