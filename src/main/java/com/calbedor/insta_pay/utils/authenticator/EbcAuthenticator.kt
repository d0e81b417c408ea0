/*
 * Keeps per-app secret keys in the user data of an Android account whose type is the app's package
 * name. Each constructor stores itself as the shared instance, and initialise must supply a
 * Context before any account work. getAccountManager runs at the start of each key read or write,
 * finding or creating the account and keeping it in mAccount. updateStorageKey makes an AES key
 * only when none is stored, while updateKey writes a caller-given key; both cache the resulting
 * value in sKey or lKey.
 */
package com.calbedor.insta_pay.utils.authenticator

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.text.TextUtils
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.service.CryptLibOne

class EbcAuthenticator {

    private lateinit var ctx: Context

    /**
     * storage related keys
     */
    var sKey: String = ""

    private var mAccount: Account? = null

    /**
     * login_authenticator related keys
     */
    var lKey: String = ""

    companion object {
        private var instance: EbcAuthenticator? = null

        const val KEY_STORAGE = "skey"
        const val KEY_LOGIN = "lkey"

        /**
         * Initialising the instance of the authenticator
         */
        fun initialise(ctx: Context): EbcAuthenticator {
            // Returns the existing instance even if it was built without a Context; otherwise the
            // constructor registers the new object.
            if (instance != null) {
                return instance!!
            }
            return EbcAuthenticator(ctx)
        }

        /**
         * Get instance of the authenticator
         * Call initialize before using it
         */
        fun getInstance(): EbcAuthenticator {
            if (instance != null) {
                return instance!!
            }
            // Without a prior initialise, the returned object has no Context, and any method that
            // touches the lateinit ctx throws.
            return EbcAuthenticator()
        }
    }

    constructor(ctx: Context) {
        this.ctx = ctx
        instance = this
    }

    constructor() {
        instance = this
    }

    /**
     * Updating Storage key if there is no key available
     */
    fun updateStorageKey() {
        var key: String
        val accountManager = getAccountManager()
        if (mAccount != null) {
            key = accountManager.getUserData(mAccount, KEY_STORAGE) ?: ""
            // A null from getUserData becomes "", so a missing key and an empty key both lead to a
            // freshly generated key being stored.
            if (TextUtils.isEmpty(key)) {
                key = CryptLibOne.createAesKey()
                accountManager.setUserData(mAccount, KEY_STORAGE, key)
            }
            sKey = key
        }

    }

    /**
     * checking account is available or not
     */
    fun getAccountAvailable(): Boolean {
        // Below API 23 no lookup is made and an account is always reported as present.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return true
        }

        val accountManager = ctx.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager
        val packageName = ctx.packageName

        // First checks accounts of this package's type visible to it; if none, scans every account
        // for the name InstaPay with that type.
        val accounts = accountManager.getAccountsByTypeForPackage(packageName, packageName)
        if (accounts.size > 0) {
            // package associated account is found
            return true
        } else {
            // Now looking for account
            val allAccounts = accountManager.accounts
            for (account in allAccounts) {
                if (account.name == "InstaPay" && account.type == ctx.packageName) {
                    return true
                }
            }
        }
        return false
    }

    fun getAccountManager(): AccountManager {
        val accountManager = ctx.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager
        val packageName = ctx.packageName
        // Each call queries again, so mAccount follows the first matching account, and a new one
        // is built only when none exists.
        val accounts = accountManager.getAccountsByTypeForPackage(packageName, packageName)
        if (accounts.isEmpty()) {
            mAccount = createSyncAccount()
        } else {
            mAccount = accounts[0]
            // Finding an existing account marks storage_type as 1 in the database.
            DatabaseManager.getInstance().setValueForKey("storage_type", 1, false)
        }
        return accountManager
    }

    fun updateKey(keyName: String, key: String, forceUpdate: Boolean): Boolean {
        var newKey = key
        var result = false
        val accountManager = getAccountManager()
        if (mAccount != null) {
            val oldKey = accountManager.getUserData(mAccount, keyName)

            // Example: stored "abc", given "xyz", forceUpdate false leaves "abc", returns false
            // and caches "abc"; with forceUpdate true, "xyz" is written and true returned.
            if (TextUtils.isEmpty(oldKey) || forceUpdate) {
                accountManager.setUserData(mAccount, keyName, newKey)
                result = true
            } else {
                newKey = oldKey
            }

            // Any other key name is still written to the account but not cached in a field.
            if (keyName.equals(KEY_LOGIN)) {
                lKey = newKey
            } else if (keyName.equals(KEY_STORAGE)) {
                sKey = newKey
            }
        }
        return result
    }

    /**
     * Method to create the custom account
     */
    private fun createSyncAccount(): Account {
        val accountManager = ctx.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager
        val packageName = ctx.packageName
        val newAccount = Account("InstaPay", packageName)

        //If Version is API LEVEL 23 or above add it explicitly, other wise return default account
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Adding account explicitly
            val result = accountManager.addAccountExplicitly(newAccount, null, null)
            // Only a successful add sets storage_type; below API 23 the account object is returned
            // without being added.
            if (result) {
                DatabaseManager.getInstance().setValueForKey("storage_type", 1, false)
            }
        }

        return newAccount
    }
}
