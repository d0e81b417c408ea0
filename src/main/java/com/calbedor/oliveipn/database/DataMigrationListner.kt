/*
 * Callback interface that reports a migration state as an integer code.
 */
package com.calbedor.oliveipn.database

interface DataMigrationListner {

    fun onMigration(state: Int)
}
