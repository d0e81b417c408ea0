/*
 * Gathers the app's shared keys, codes and literal values in a companion object, so callers read
 * them as Constants.NAME without an instance. Most are compile-time const vals grouped under
 * comments: payee and transaction keys, fragment ids, transaction directions, date patterns, IPA
 * suffixes and bill-parameter keys. Several are matched as text, as in the history adapter's
 * suffix and donation checks, so changing a value changes which branch a row takes. The nested
 * Action enum lists three device-credential requests.
 */
package com.calbedor.insta_pay.utils

class Constants {
    companion object {
        const val KEY_PAYEE_NAME: String = "pn" //payee name key
        const val KEY_PAYEE_IPA: String = "pa" //payee IPA key
        const val KEY_MERCHANT_CODE: String = "mc" //merchant id code
        const val KEY_NOTE: String = "tn" //transaction note
        const val KEY_AMOUNT: String = "am" //transaction amount
        const val KEY_CURRENCY: String = "cu" // currency
        const val KEY_TXN_ID: String = "txnId" //transaction id
        const val KEY_MESSAGE: String = "message" //message for display
        const val BOLD: String = "BOLD"
        const val CHECK_BALANCE = 503
        const val CHECK_STATEMENT = 504

        /**
         * simChange and noSim share values with FRAGMENT_REGISTRATION and FRAGMENT_MOBILE_BINDING,
         * so they are distinct only within their own group of codes.
         */
        const val Sidebar = 202
        const val simChage = 201
        const val simChange = 2
        const val noSim = 1

        //fragments
        const val FRAGMENT_MOBILE_BINDING: Int = 1
        const val FRAGMENT_REGISTRATION: Int = 2
        const val FRAGMENT_HOME: Int = 3
        const val FRAGMENT_LOGIN: Int = 4
        const val FRAGMENT_LIST_BANKS: Int = 5
        const val FRAGMENT_SET_IPA: Int = 6
        const val FRAGMENT_ACCOUNT_ACTIVATION_STATUS: Int = 7
        const val FRAGMENT_TRANSACTION_HISTORY: Int = 8
        const val FRAGMENT_TRANSACTION_STATUS: Int = 9
        const val FRAGMENT_MANAGE_ACCOUNT_LIST: Int = 10
        const val FRAGMENT_PAY_DETAILS: Int = 11
        const val FRAGMENT_PAY_CONFIRMATION: Int = 12
        const val FRAGMENT_PAY_STATUS: Int = 13
        const val FRAGMENT_REQUEST_TAB: Int = 14
        const val FRAGMENT_REQUEST_CONFIRMATION: Int = 15
        const val FRAGMENT_PENDING_TAB: Int = 16
        const val FRAGMENT_DEVICE_CHANGE: Int = 17
        const val FRAGMENT_CARDLESS_ACCOUNT_SELECTION: Int = 18
        const val FRAGMENT_BENE_LIST: Int = 19
        const val FRAGMENT_ADD_BENEFICIARIES: Int = 20
        const val FRAGMENT_SCAN_QR_CODE: Int = 21
        const val FRAGMENT_QR_PAY: Int = 22
        const val FRAGMENT_COMPLAINTS_LIST: Int = 23
        const val FRAGMENT_BLOCKED_LIST: Int = 24
        const val FRAGMENT_LOGOUT: Int = 25
        const val FRAGMENT_MANAGE_ACCOUNT_DETAILS: Int = 26
        const val FRAGMENT_SERVICE_LIST: Int = 27
        const val FRAGMENT_BENE_DETAILS: Int = 28
        const val FRAGMENT_AUTHENTICATION: Int = 29
        const val FRAGMENT_NOTIFICATION_LIST: Int = 30
        const val FRAGMENT_RAISE_COMPLAINTS: Int = 31
        const val FRAGMENT_WEB_VIEW: Int = 32
        const val FRAGMENT_SETTINGS: Int = 34
        const val FRAGMENT_FAQ: Int = 35
        const val FRAGMENT_MORE: Int = 36
        const val FRAGMENT_SERVICE_LIST_LINEAR = 37
        const val FRAGMENT_BSHEET = 38
        const val FRAGMENT_COMPLAINT_DETAILS = 39
        const val FRAGMENT_PENDING_DETAILS = 40
        const val FRAGMENT_SENT_DETAILS = 41
        const val FRAGMENT_EDIT_FAVOURITE = 42
        const val FRAGMENT_BANNER_LIST = 43
        const val FRAGMENT_DONATION_LIST = 44
        const val FRAGMENT_DONATION = 45
        const val FRAGMENT_DONATION_CONFIRMATION = 46
        const val FRAGMENT_DONATION_STATUS = 47
        const val FRAGMENT_EULA = 99

        //Request actions
        const val REQUEST_BLOCK = "BLOCK"
        const val REQUEST_DECLINE = "DECLINE"

        const val GLOBAL_IPA = "OL014"

        // Tran types
        const val SEND :String = "send"
        const val COLLECT : String = "collect"
        const val DEBIT: String = "DEBIT"
        const val CREDIT: String = "CREDIT"

        const val DATE_FORMAT_DD_MM_YYYY: String = "dd-MM-yyyy"
        /**
         * hh with aa gives 12-hour time with an AM/PM marker, and HH gives 24-hour time. So 14:05
         * formats as "02:05 PM" in one pattern and "14:05" in the other.
         */
        const val DATE_FORMAT_DD_MM_YYYY_TIME_AM_PM: String = "dd-MM-yyyy hh:mm aa"
        const val DATE_FORMAT_DD_MM_YYYY_TIME: String = "dd-MM-yyyy HH:mm"

        //payment add and mob method
        const val ADD_MOBILE = 1
        const val ADD_IPA = 2
        const val ADD_ACCOUNT = 3
        const val ADD_CARD = 4
        const val ADD_ALL = 5
        const val ADD_IBAN = 6

        //Payment tran type
        const val MOB_INQ = "MobInquiry"
        const val IPA_INQ = "IPAInquiry"

        // Amount patterns
        const val AMOUNT_DECIMELS = ".00"
        const val AMOUNT_LENGTH = 10

        const val FRAGMENT_NAME = "fragment"
        const val APP_NOTIFY = "app:"
        const val URL_NOTIFY = "url:"

        //Notify
        const val NOTIFY_COLLECT = "COLLECT"
        const val NOTIFY_PAY = "PAY"
        const val NOTIFY_FAVOURITES = "FAVOURITES"
        const val NOTIFY_ACCOUNTS = "ACCOUNTS"
        const val NOTIFY_HISTORY = "HISTORY"
        const val NOTIFY_ADD_ACCOUNT = "ADD ACCOUNT"

        //IPA suffixes
        const val ACCOUNT_IPN = "@account.ipn"
        const val CARD_IPN = "@card.ipn"
        const val WALLET_IPN = "@mobile.ipn"
        const val MEEZA_DIGITAL_IPN = "@wallet.ipn"
        const val MEEZA_PAY_IPN = "@mobile.ipn"
        const val GOTO_HOME = 210
        const val ATM = "atm"
        const val WITHDRAWAL = "WITHDRAWAL"
        /**
         * The history adapter compares the part of remarks before the first dash with this value,
         * ignoring case.
         */
        const val DONATION = "DONATION"
        /**
         * Unlike every other value in the companion, GOVERNORATE is a var and can be reassigned at
         * runtime, so readers see its latest value.
         */
        var GOVERNORATE = "GOVERNORATE"

        //Download folder
        const val PATH_BASE = "/Download/"
        const val FADE_DEFAULT_TIME : Long = 300
        const val instahandler = "@instapay"
        /**
         * The history adapter checks this with startsWith ignoring case, so "EG" and "Eg" prefixes
         * match too.
         */
        const val EG = "eg"

        // Bill parameters: the type key is the part of a params id after its first dash
        const val DASH_DELIMITER = "-"
        const val MOBILE_NUMBER = "MOBILE_NUMBER"
        const val PAY_PIN = "PAY_PIN"
        const val CAT_TYPE = "CAT_TYPE"
        const val ACCT_NO = "ACCT_NO"
        const val ACCT_ID = "ACCT_ID"
        /** Response type of a bill service whose cached positions must be dropped. */
        const val RESP_FC = "FC"
    }

    /** What the device-credential check asks for: unlock, change the lock, or set one up. */
    enum class Action { UNLOCK, CHANGE, SETUP_AUTH }
}
