/*
 * DatabaseManager is one shared, lazily created store that wraps AppDatabase for key/value config
 * items, saved VPAs and transaction history. Typed setters turn their value into a string and pass
 * it to one writer. That writer can hex-encrypt the string with CryptLibOne under the key from
 * setAuthKey, and it records on the row whether the value is encrypted. Readers decrypt where that
 * flag is set and parse the string back, using a default when nothing is stored. Call initialise
 * (or the Context constructor) before any DAO method, because databaseInstance is lateinit.
 * migrateData moves PrefManager entries into the table on a background thread and reports the
 * result to a DataMigrationListner.
 */
package com.calbedor.oliveipn.database

import android.content.Context
import com.calbedor.oliveipn.PrefManager
import com.calbedor.oliveipn.transport.service.CryptLibOne

class DatabaseManager {

    private var ctx: Context? = null
    /**
     * This is set only by the Context constructor or by initialise. On a manager from the
     * no-argument constructor, any DAO call throws UninitializedPropertyAccessException until
     * initialise runs.
     */
    lateinit var databaseInstance: AppDatabase
    lateinit var pref: PrefManager
    /**
     * runTask calls this with 1 when every preference entry was moved, and with 0 if an exception
     * stopped the loop.
     */
    private var migrationListener: DataMigrationListner? = null
    constructor(ctx: Context) {
        this.ctx = ctx
        // A Context that itself implements DataMigrationListner, such as a screen, is registered
        // as the listener automatically.
        ctx?.apply {
            if (this is DataMigrationListner) {
                migrationListener = this as DataMigrationListner?
            }
        }
        // The most recently constructed manager replaces the shared one, whichever constructor
        // made it.
        instance = this
        databaseInstance = AppDatabase.getInstance(ctx)
    }
    constructor() {
        instance = this
    }

    fun updateMigrationListener(listener: DataMigrationListner) {
        this.migrationListener = listener
    }
    //region MIGRATION
    fun migrateData(ctx: Context) {
        // The migration runs on a new thread, so onMigration is called on that thread and not on
        // the caller's.
        Thread(DatabaseManagerTask(this, ctx)).start()

    }
    //endregion
    //region ENCRYPTED DATA SAVING
    var crypto: CryptLibOne? = null
    /**
     * This holds a hex string. While it is empty, values flagged for encryption are written and
     * read as plain text.
     */
    private var authKey = ""

    fun setAuthKey(key: String) {
        authKey = key
    }



    /***
     * Encrypt value first
     */
    private fun getEncValue (value: String) : String {
        if(authKey.isEmpty()) return value
        if(crypto == null) {
            // One CryptLibOne is created on first use and shared by encryption and decryption.
            crypto = CryptLibOne()
        }
        // The stored form is the hex text of the encrypted bytes. The key is decoded from hex to
        // bytes for each call.
        return CryptLibOne.bytesToHex(crypto?.encrypt(value.toByteArray(), crypto?.hexStringToByteArray(authKey)))
    }

    /***
     * Decrypt as per stored encryption
     */
    private fun getDecValue (value: String) : String {
        if(authKey.isEmpty()) return value
        if(crypto == null) {
            crypto = CryptLibOne()
        }
        // decValue starts as the stored text, so the catch below leaves the caller with that text.
        var decValue = value
        try {
            decValue = String(CryptLibOne.decrypt(crypto?.hexStringToByteArray(value), crypto?.hexStringToByteArray(authKey)))
        } catch (e: Exception) {
            // A value that cannot be decrypted is returned as stored
        }
        return decValue

    }
    //endregion
    //region DATA SAVE FUNCTIONS

    fun setValueForKey (key: String, value: String, enc: Boolean) {
        var configItem : ConfigItem
        // The row keeps the enc flag, and getStringForKey uses it to decide whether to decrypt.
        if (enc) {
            configItem = ConfigItem(key, getEncValue(value), enc)
        } else {
            configItem = ConfigItem(key, value, enc)
        }
        databaseInstance.storedItemDao().insert(configItem)
    }
    fun setValueForKey (key: String, value: String) {
        // Overloads without enc encrypt by default. For example, setValueForKey("n", 5) stores "5"
        // run through getEncValue.
        setValueForKey(key, value, true)
    }
    fun setValueForKey (key: String, value: Int) {
        setValueForKey(key, "$value", true)
    }
    fun setValueForKey (key: String, value: Int, enc: Boolean) {
        setValueForKey(key, "$value", enc)
    }
    fun setValueForKey (key: String, value: Boolean) {
        setValueForKey(key, "$value", true)
    }
    fun setValueForKey (key: String, value: Boolean, enc: Boolean) {
        setValueForKey(key, "$value", enc)
    }
    fun setValueForKey (key: String, value: Long, enc: Boolean) {
        setValueForKey(key, "$value", enc)
    }
    fun setValueForKey (key: String, value: Long) {
        setValueForKey(key, "$value", true)
    }

    //endregion
    //region DATA FETCH FUNCTIONS


    fun getDataForKey (key: String) {
        // Only walks the stored items for the key; nothing is returned
        for (configItem in databaseInstance.storedItemDao().getConfigsFromKey(key)) {
        }

    }

    fun getStringForKey (key: String) : String {
        val configItem = databaseInstance.storedItemDao().getConfigFromKey(key)
        // A key with no row, or with a count of zero, gives "".
        if(configItem != null && databaseInstance.storedItemDao().getCountConfigFromKey(key) > 0) {
            if (configItem.isEncrypted) {
                return getDecValue(configItem.value)
            } else {
                return configItem.value
            }
        }
        return ""
    }
    fun getIntForKey (key: String) : Int {
        val value = getStringForKey(key)
        // A missing key gives 0, while stored text that is not a number makes toInt throw
        // NumberFormatException.
        return if (!value.isEmpty()) {
            value.toInt()
        } else {
            0
        }
    }
    fun getLongForKey (key: String) : Long {
        val value = getStringForKey(key)
        return if (!value.isEmpty()) {
            value.toLong()
        } else {
            0
        }
    }
    fun getBoolForKey (key: String) : Boolean {
        val value = getStringForKey(key)
        return if (!value.isEmpty()) {
            // Only "true" in any letter case gives true. Any other stored text gives false.
            value.toBoolean()
        } else {
            false
        }
    }
    //endregion
    //region DATA CLEARING
    /****
     * Clear all values except keep
     */
    fun clearDataByKeeping(key: String) {
        databaseInstance.storedItemDao().deleteExcept(key)
    }
    fun clearDataByKeepingMultipeData(vararg key: String) {
        ArrayList<String>()
    }

    companion object {
        private var instance: DatabaseManager? = null
        fun initialise(ctx: Context) : DatabaseManager {
            // An existing instance is kept; one made by getInstance without a context gets its
            // database here.
            val inst = instance?: DatabaseManager(ctx)
            if (!inst::databaseInstance.isInitialized) {
                inst.ctx = ctx
                inst.databaseInstance = AppDatabase.getInstance(ctx)
            }
            instance = inst
            return instance!!
        }
        /**
         * With no manager yet, this creates one without a database, so initialise must still run
         * before storage calls.
         */
        fun getInstance () : DatabaseManager {
            val inst = instance?: DatabaseManager()
            instance = inst
            return instance!!
        }

        /** Body of the migration thread (DatabaseManagerTask). */
        @JvmStatic
        fun runTask(manager: DatabaseManager, ctx: Context) {
            // pref is assigned only here, so reading it before a migration has run throws.
            manager.pref = PrefManager.getInstance(ctx)
            val allMap = manager.pref.allKeyValuePairs
            try {
                for (entry in allMap) {
                    // Each preference is copied as unencrypted text using its toString form and
                    // then removed. If an exception occurs, entries already moved stay in the
                    // table, the rest stay in preferences, and the listener gets 0.
                    manager.databaseInstance.storedItemDao().insert(ConfigItem(entry.key, "${entry.value}", false))
                    manager.pref.remove(entry.key)
                }
                manager.migrationListener?.onMigration(1)
            } catch (e: Exception) {
                manager.migrationListener?.onMigration(0)
            }
        }
    }
    //endregion
    //region STORE VPA
    fun storeVpas(vpas: ArrayList<StoredVpa>) {
        for (item in vpas) {
            // A new StoredVpa holding the same three fields is inserted for each item.
            val vpa = com.calbedor.oliveipn.database.StoredVpa(item.vpa,item.iin, item.name)
            databaseInstance.storedVpaDao().insert(vpa)
        }
    }

    fun listStoreVpas() : ArrayList<StoredVpa> {
        val list = ArrayList<StoredVpa>()
        for (item in databaseInstance.storedVpaDao().selectAll()) {
            // Each row is copied into a new StoredVpa before it is returned.
            list.add(StoredVpa(item.vpa,item.iin, item.name))
        }
        return list
    }

    fun clearVpas() {
        databaseInstance.storedVpaDao().deleteAll()
    }
    //end region
    //region STORE HISTORY
    fun storeTxnHistory (txnHis: ArrayList<com.calbedor.oliveipn.transport.model.TranHistory>) {
        for (item in txnHis) {
            // This maps the transport-model record to the database row field by field, in the same
            // order as the constructor.
            val txnHisStored = com.calbedor.oliveipn.database.TranHistory(item.txnId, item.txnType, item.txnSubType, item.paymentAction,
                item.custRef, item.txnDate, item.payerIpa, item.payeeIpa, item.payerName, item.payeeName, item.payerAccountNo, item.payeeAccountNo,
                item.payerBankName, item.payeeBankName, item.status, item.remarks)
            databaseInstance.tranHistoryDao().insert(txnHisStored)
        }
    }

    fun listStoreTxnHistory () : ArrayList<TranHistory> {
        val list = ArrayList<TranHistory>()
        for (item in databaseInstance.tranHistoryDao().selectAll()) {
            // The unqualified TranHistory here is the database row type, rebuilt from each
            // selected row.
            list.add(
                TranHistory(item.txnId, item.txnType, item.txnSubType, item.paymentAction,
                    item.custRef, item.txnDate, item.payerIpa, item.payeeIpa, item.payerName, item.payeeName, item.payerAccountNo, item.payeeAccountNo,
                    item.payerBankName, item.payeeBankName, item.status, item.remarks)
            )
        }
        return list
    }

    fun clearHistory() {
        databaseInstance.tranHistoryDao().deleteAll()
    }
    //end region
    //region LOGOS
    // AppDatabase creates no logo table, so no logo is ever stored and the readers fall back to
    // their defaults.
    fun getProviderLogoItem(providerId: String): StoredProvidersLogos? = null

    fun getCategoryLogoItem(categoryId: String): StoredCategoriesLogos? = null
    //end region
}
