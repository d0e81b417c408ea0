/*
 * Receives Firebase Cloud Messaging tokens and messages, stores the token locally, and turns each
 * incoming message into a system notification whose tap opens MainActivity with a "fragment" extra
 * and, for some types, a "message" extra. For each message, onMessageReceived first registers this
 * service as migration listener, refreshes the storage key and migrates data, then passes JSON
 * text (or a plain notification body) to sendNotification. sendNotification tries the
 * NotificationData format through sendNewNotification and otherwise falls back to GCMMessage
 * parsing; both paths build the tap Intent in handleNotificationRedirection, post on channel
 * "ebc_pay_channel_01" and then broadcast "<packageName>.notification". attachBaseContext and the
 * context accessors run reflective runtime and device checks whose state is cached in static
 * fields for a short window.
 */
package com.calbedor.insta_pay.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.BaseActivity
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.utils.authenticator.EbcAuthenticator
import com.calbedor.oliveipn.PrefManager
import com.calbedor.oliveipn.database.DataMigrationListner
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.GCMMessage
import com.calbedor.oliveipn.transport.model.NotificationData

import java.sql.Timestamp
import java.util.ArrayList

import o.RemoteActionCompatParcelizer
import o.isConnected
import o.sendCustomAction

/**
 * Implements DataMigrationListner so that migrateData in onMessageReceived can report its outcome
 * back through onMigration.
 */
class MyFirebaseMessagingService : FirebaseMessagingService(),DataMigrationListner{




    /**
     * Firebase calls this whenever the token changes; the token is only persisted here, not sent
     * anywhere directly.
     */
    override fun onNewToken(token: String) {
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        // "gcmId" is the one key onMigration keeps when it clears data, so the token survives a
        // failed migration; "deviceupdate" is set to "U" for other code that reads that key.
        DatabaseManager.getInstance().setValueForKey("gcmId", token)
        DatabaseManager.getInstance().setValueForKey("deviceupdate","U")
    }

    /**
     * Reassigned from the singleton on every message, which is why the calls below use !!.
     */
    var dataBaseManager : DatabaseManager? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        dataBaseManager = DatabaseManager.getInstance()
        val ebcAuthenticator = EbcAuthenticator.getInstance()
        // The listener is registered before migrateData so onMigration can receive the result, and
        // the auth key is taken from sKey only after updateStorageKey has refreshed it.
        dataBaseManager!!.updateMigrationListener(this)
        ebcAuthenticator.updateStorageKey()
        dataBaseManager!!.setAuthKey(ebcAuthenticator.sKey)
        dataBaseManager!!.migrateData(this)

        // Check if message contains a data payload.
        if (remoteMessage.data != null && remoteMessage.data.isNotEmpty()) {
            // The data map becomes a JSON object, e.g. {"title":"Hi","body":"Sent"}, so
            // sendNotification can parse it as NotificationData or GCMMessage.
            val dataFromGcm = Gson().toJson(remoteMessage.data)
            sendNotification(dataFromGcm)
        } else {
            // Check if message contains a notification payload.
            if (remoteMessage.notification != null && remoteMessage.notification!!.body != null) {
                // Without data, the bare body text is passed on; if Gson cannot read it as an
                // object, sendNotification shows it as raw text.
                sendNotification(remoteMessage.notification!!.body!!)
            }
        }
    }

    private fun sendNotification(messageBody: String) {
        val intent: Intent
        // Timestamp(...).time is the same millisecond count, and toInt keeps only its low 32 bits,
        // so ids can be negative; two messages in the same millisecond share an id and the second
        // replaces the first.
        val mNotificationId = Timestamp(System.currentTimeMillis()).time.toInt()
        var notificationType = ""
        var notificationData: String? = messageBody

        // The badge counter is raised once per message before any parsing, so it also counts
        // messages that fail to parse.
        var countForBadge = DatabaseManager.getInstance().getIntForKey("notificationCounter")
        countForBadge = countForBadge + 1

        DatabaseManager.getInstance().setValueForKey("notificationCounter", countForBadge)

        try {
            // If parsing or anything inside sendNewNotification throws, the exception is swallowed
            // and the GCMMessage path below runs instead; on success the method returns here.
            val notificationData2 = Gson().fromJson(messageBody, NotificationData::class.java)

            sendNewNotification(notificationData2)
            return
        } catch (e: Exception) {
        }

        // Kept unless a parsed GCMMessage supplies its own title.
        var title = "InstaPay"
        var cacheMessage: GCMMessage? = null
        try {
            cacheMessage = Gson().fromJson(messageBody, GCMMessage::class.java)
            // The parsed message is cached before its body is checked, so IPNCache holds it even
            // when the fields read later are missing.
            IPNCache.getInstance().currentGCMMessage = cacheMessage
            if (cacheMessage!!.body != null) {
                notificationData = cacheMessage.body!!
                // A body such as "A|B" shows "B" when "Saved Locale" is "ar" and "A" otherwise; a
                // body without "|" is shown whole.
                if (notificationData.contains("|")) {
                    val notificationMessage = notificationData.split("|")
                    if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar")
                        notificationData = notificationMessage[1]
                    else
                        notificationData = notificationMessage[0]
                }
            } else {
                // With no body field, the whole JSON text is split and shown the same way.
                if (messageBody.contains("|")) {
                    val notificationMessage = messageBody.split("|")
                    if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar")
                        notificationData = notificationMessage[1]
                    else
                        notificationData = notificationMessage[0]
                }
            }

        } catch (e: Exception) {
            // On any parse failure the raw text is shown, split as above, and cacheMessage is
            // cleared, so the default title and empty type are used. IPNCache may already hold the
            // parsed message by then.
            notificationData = messageBody
            if (messageBody.contains("|")) {
                val notificationMessage = messageBody.split("|")
                if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar")
                    notificationData = notificationMessage[1]
                else
                    notificationData = notificationMessage[0]
            }
            cacheMessage = null
        }

        if (cacheMessage != null) {

            try {
                // notificationType is read before title, so if reading the type throws, the title
                // stays "InstaPay"; if only the title throws, the type is kept.
                notificationType = cacheMessage!!.notificationType
                title = cacheMessage.title
            } catch (e: Exception) {
            }

        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The unsplit message text, not the localized display text, is what the tapped screen
        // receives.
        intent = handleNotificationRedirection(notificationType, messageBody)

        // The notification id doubles as request code, giving each notification its own
        // PendingIntent; FLAG_ONE_SHOT lets it fire once, and a mutability flag is required when
        // targeting Android 12 or later.
        val pendingIntent =
            PendingIntent.getActivity(this, mNotificationId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Channels exist only from API 26; both posting paths create the same channel id, and once
        // a channel exists a later call cannot change its importance or vibration, so whichever
        // path runs first fixes them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val name = "EBC Notifications"
            val descriptionText = "InstaPay"
            val importance =
                NotificationManager.IMPORTANCE_DEFAULT
            // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms, then vibrates 1000 ms.
            val mChannel = NotificationChannel("ebc_pay_channel_01", name, importance)
                .apply {
                    description = descriptionText
                    enableLights(true)
                    // Set the notification LED color (if the device supports it)
                    lightColor = Color.RED
                    // Set a custom vibration pattern
                    vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                    enableVibration(true)
                }

            notificationManager.createNotificationChannel(mChannel)
        }

        // The channel id must match the one created above; on versions below API 26 it is ignored.
        val notificationBuilder = NotificationCompat.Builder(this, "ebc_pay_channel_01")
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(title)
            .setContentText(notificationData)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(this, R.color.service_dark_grey))
            .setSound(defaultSoundUri).setSmallIcon(R.drawable.notification_icon)
            .setContentIntent(pendingIntent)
        val notification = notificationBuilder.build()
        notificationManager.notify(mNotificationId, notification)

        // Sent after every posted notification from either path, with action equal to the app's
        // package name plus ".notification".
        val newIntent = Intent(packageName + ".notification")
        sendBroadcast(newIntent)
    }

    /**
     * Maps a type to the Intent, e.g. "app:PAY" gives fragment 11 and sets the IPNCache
     * notification flag, "COLLECT" without a prefix gives fragment 16 with the body, and an empty
     * or unknown type opens MainActivity with no extra.
     */
    private fun handleNotificationRedirection(notificationType: String, messageBody: String): Intent {

        val intent = Intent(this, MainActivity::class.java)

        // startsWith guarantees a colon, so split yields at least two parts and index[1] exists;
        // for "app:" alone it is empty and, like any unlisted name, leaves the intent with no
        // flags and no extras.
        if (notificationType.startsWith("app:")) {
            val index = notificationType.split(":")
            when (index[1]) {
                "ACCOUNTS" -> return showAccounts(messageBody)
                "HISTORY" -> return showTransactions(messageBody)
                "FAVOURITES" -> {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("fragment", 19)
                }
                "PAY" -> {
                    IPNCache.getInstance().setNotification(true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("fragment", 11)
                }
                "COLLECT" -> {
                    IPNCache.getInstance().setNotification(true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("fragment", 14)
                }

                "ADD ACCOUNT" -> {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("fragment", 5)
                }
            }
        } else if (notificationType.startsWith("url:")) {
            var url = notificationType
            url = url.substring(4)
            IPNCache.getInstance().setNotification(true)
            IPNCache.getInstance().setUrl(url)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("message", url)
            intent.putExtra("fragment", 32)

        } else if (!TextUtils.isEmpty(notificationType) && notificationType == "COLLECT") {
            // Only this plain "COLLECT" type stores isThroughNotification; the "app:COLLECT" type
            // sets the IPNCache flag instead and opens fragment 14.
            DatabaseManager.getInstance().setValueForKey("isThroughNotification", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("message", messageBody)
            intent.putExtra("fragment", 16)

        } else if (!TextUtils.isEmpty(notificationType) && notificationType == "LINKACCOUNT") {
            return showAccounts(messageBody)
        } else if (!TextUtils.isEmpty(notificationType) && (notificationType == "DEBIT" || notificationType == "CREDIT")) {
            return showTransactions(messageBody)
        } else if (!TextUtils.isEmpty(notificationType) && notificationType == "NOTIFY") {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("fragment", 3)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        return intent
    }

    /**
     * Shared by "app:ACCOUNTS" and "LINKACCOUNT", both opening fragment 10 with the raw body.
     */
    private fun showAccounts(messageBody: String): Intent {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("message", messageBody)
        intent.putExtra("fragment", 10)
        return intent
    }

    /**
     * Shared by "app:HISTORY", "DEBIT" and "CREDIT", all opening fragment 8 with the raw body.
     */
    private fun showTransactions(messageBody: String): Intent {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("message", messageBody)
        intent.putExtra("fragment", 8)
        return intent
    }

    /**
     * Handles the NotificationData format: title and body are shown as given, with no "|"
     * splitting, and only the inner notificationData string is handed to the tapped screen;
     * IPNCache is not updated.
     */
    private fun sendNewNotification(notificationData: NotificationData) {
        val notificationType = notificationData.notificationType
        val notificationDataStr = notificationData.notificationData

        val intent = handleNotificationRedirection(notificationType, notificationDataStr)
        val notificationId = Timestamp(System.currentTimeMillis()).time.toInt()
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val name = "InstaPay"
            val descriptionText = "InstaPay"
            // This path asks for maximum importance and badges, which take effect only if it
            // creates the channel first.
            val importance = NotificationManager.IMPORTANCE_MAX
            val mChannel = NotificationChannel("ebc_pay_channel_01", name, importance).apply {
                description = descriptionText
                enableLights(true)
                // Set the notification LED color (if the device supports it)
                lightColor = Color.RED
                // Set a custom vibration pattern
                vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                enableVibration(true)
                setShowBadge(true)
            }
            notificationManager.createNotificationChannel(mChannel)
        }


        // Same id-as-request-code and one-shot, immutable rules as in sendNotification.
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, "ebc_pay_channel_01")
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(notificationData.title)
            .setContentText(notificationData.body)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(this, R.color.service_dark_grey))
            .setSound(defaultSoundUri).setSmallIcon(R.drawable.notification_icon)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationData.body))
            .setContentIntent(pendingIntent)
        val notification = notificationBuilder.build()
        notificationManager.notify(notificationId, notification)

        val newIntent = Intent(packageName + ".notification")
        sendBroadcast(newIntent)


    }

    /**
     * State 1 leaves everything in place; any other state ends the session and clears stored data
     * except "gcmId", so the token need not wait for onNewToken.
     */
    override fun onMigration(state: Int) {
        if (state != 1) {
            PrefManager.getInstance(this).clearSession()
            DatabaseManager.getInstance().clearDataByKeeping("gcmId")
        }
    }

    /**
     * Runs a runtime check with a 1891 ms cache window and then the device check each time a base
     * context is attached.
     */
    public override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        verifyRuntime(1891L)
        verifyDevice(context)
    }

    override fun getApplicationContext(): Context {
        // Each accessor below runs the runtime check with its own window, so repeated calls inside
        // that window reuse the cached state instead of recomputing it.
        verifyRuntime(1855L)
        return super.getApplicationContext()
    }

    override fun getBaseContext(): Context {
        verifyRuntime(1924L)
        return super.getBaseContext()
    }

    override fun getResources(): Resources {
        verifyRuntime(1859L)
        return super.getResources()
    }

    // Reflective calls report the wrapped cause instead of the invocation wrapper.
    private inline fun <T> unwrapInvocation(block: () -> T): T {
        try {
            return block()
        } catch (e: Throwable) {
            // For example, an InvocationTargetException wrapping an IllegalStateException is
            // rethrown as the IllegalStateException; a Throwable with no cause is rethrown
            // unchanged.
            throw e.cause ?: e
        }
    }

    /**
     * Each of these four accessors repeats its lookup on every call, and the cast throws
     * ClassCastException if the lookup does not return a Class.
     */
    private fun runtimeStateClass(): Class<*> =
        RemoteActionCompatParcelizer.cancelAll(674, 3, 13927.toChar()) as Class<*>

    private fun runtimeCheckClass(): Class<*> =
        RemoteActionCompatParcelizer.cancelAll(2375, 43, 0.toChar()) as Class<*>

    private fun deviceStateClass(): Class<*> =
        RemoteActionCompatParcelizer.cancelAll(748, 3, 0.toChar()) as Class<*>

    private fun deviceCheckClass(): Class<*> =
        RemoteActionCompatParcelizer.cancelAll(2418, 64, 0.toChar()) as Class<*>

    /**
     * Loads a class and a one-Object static method whose names decodeString builds from
     * keyBytes[5], then calls it with this service; the Int it returns is fed into both checks.
     */
    private fun currentSignature(): Int {
        val seed = (keyBytes[5] - 1).toByte()
        val checker = Class.forName(decodeString(seed, (seed.toInt() or 0xe).toByte(), seed))
        val methodSeed = keyBytes[5]
        val negated = (-methodSeed).toByte()
        return checker.getMethod(decodeString(methodSeed, negated, (negated + 1).toByte()), Any::class.java)
            .invoke(null, this) as Int
    }

    // Hook check; a cached state is reused while it is younger than cacheWindow milliseconds.
    private fun verifyRuntime(cacheWindow: Long) {
        // -1 marks a state never computed; with cachedAt 10000 and a window of 1891, the stored
        // state is reused until elapsedRealtime passes 11891.
        val cachedAt = runtimeStateClass().getField("INotificationSideChannel\$Default").getLong(null)
        val state: Any?
        if (cachedAt != -1L && cachedAt + cacheWindow >= SystemClock.elapsedRealtime()) {
            state = runtimeStateClass().getField("INotificationSideChannel").get(null)
        } else {
            // On a cache miss a fresh state is built from the current signature, then stored
            // before its timestamp so the cache never points at a missing state.
            val signature = unwrapInvocation { currentSignature() }
            state = unwrapInvocation {
                runtimeStateClass().getMethod("notify", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    .invoke(null, signature, 0)
            }
            runtimeStateClass().getField("INotificationSideChannel").set(null, state)
            runtimeStateClass().getField("INotificationSideChannel\$Default").set(null, SystemClock.elapsedRealtime())
        }
        // Two Ints read from the state are compared; only a mismatch leads to the report below.
        val expected = unwrapInvocation { runtimeCheckClass().getMethod("cancel").invoke(state) as Int }
        val actual = unwrapInvocation { runtimeCheckClass().getMethod("INotificationSideChannel").invoke(state) as Int }
        if (actual != expected) {
            // Six values read from the state are gathered and passed with the HOOKED code to
            // BaseActivity.myCallback.
            val details = ArrayList<Any?>()
            details.add(unwrapInvocation { runtimeCheckClass().getMethod("cancelAll").invoke(state) })
            details.add(unwrapInvocation { runtimeCheckClass().getMethod("INotificationSideChannel\$Default").invoke(state) })
            details.add(unwrapInvocation { runtimeCheckClass().getMethod("asInterface").invoke(state) })
            details.add(unwrapInvocation { runtimeCheckClass().getMethod("asBinder").invoke(state) })
            details.add(unwrapInvocation { runtimeCheckClass().getMethod("setDefaultImpl").invoke(state) })
            details.add(unwrapInvocation { runtimeCheckClass().getMethod("INotificationSideChannel\$Stub").invoke(state) })
            BaseActivity.myCallback(isConnected(actual, expected, sendCustomAction.HOOKED, details))
            // Deliberately crashes once tampering is reported.
            Toast.makeText(null, actual + (null as Int?)!!, Toast.LENGTH_LONG).show()
        }
    }

    // Root check; a cached state is reused for about two seconds.
    private fun verifyDevice(context: Context?) {
        // Same caching pattern as verifyRuntime with a fixed 2027 ms window, but the stored state
        // and its time live in different fields of a different class.
        val cachedAt = deviceStateClass().getField("cancel").getLong(null)
        val state: Any?
        if (cachedAt != -1L && cachedAt + 2027L >= SystemClock.elapsedRealtime()) {
            state = deviceStateClass().getField("INotificationSideChannel\$Default").get(null)
        } else {
            // Without a context or application context the check returns early, but only on a
            // cache miss; a fresh cached state is still compared.
            val applicationContext = context?.applicationContext ?: return
            val signature = unwrapInvocation { currentSignature() }
            // The options object passed to the check is built through a constructor that takes one
            // Int.
            val options = unwrapInvocation {
                (RemoteActionCompatParcelizer.cancelAll(701, 47, 0.toChar()) as Class<*>)
                    .getDeclaredConstructor(Int::class.javaPrimitiveType).newInstance(2070351322)
            }
            state = unwrapInvocation {
                deviceStateClass().getMethod(
                    "cancel",
                    Context::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    RemoteActionCompatParcelizer.cancelAll(797, 13, 0.toChar()) as Class<*>
                ).invoke(null, applicationContext, signature, 512, options)
            }
            // The state is stored before its timestamp, as in verifyRuntime.
            deviceStateClass().getField("INotificationSideChannel\$Default").set(null, state)
            deviceStateClass().getField("cancel").set(null, SystemClock.elapsedRealtime())
        }
        // A mismatch is reported with the ROOTED code and, unlike verifyRuntime, no detail list.
        val expected = unwrapInvocation { deviceCheckClass().getMethod("INotificationSideChannel\$Default").invoke(state) as Int }
        val actual = unwrapInvocation { deviceCheckClass().getMethod("INotificationSideChannel").invoke(state) as Int }
        if (actual != expected) {
            BaseActivity.myCallback(isConnected(actual, expected, sendCustomAction.ROOTED))
            // Deliberately crashes once a rooted device is reported.
            Toast.makeText(null, actual + (null as Int?)!!, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val keyNumber = 0xc5
        /**
         * Read by currentSignature and decodeString; element 5 seeds both the class and method
         * names.
         */
        private val keyBytes = byteArrayOf(0x3, 0xbf.toByte(), 0xec.toByte(), 0x87.toByte(), 0x7, 0x1, 0xf9.toByte(), 0xfc.toByte(), 0xd, 0xf7.toByte(), 0xfd.toByte(), 0x33, 0xe9.toByte(), 0xf0.toByte(), 0xd, 0x27, 0xd6.toByte(), 0xd, 0x1, 0xb, 0xed.toByte(), 0x17, 0x35, 0xc4.toByte(), 0xd, 0xf5.toByte(), 0x9, 0x3b, 0xdd.toByte(), 0xdc.toByte(), 0x8, 0x1, 0x11, 0xfa.toByte())

        /**
         * Builds a string of 16 + 2 * halfLength chars, e.g. 22 for halfLength 3: the first char
         * is 0x6a - seed, and each next char subtracts keyBytes at an index starting from
         * keyOffset + 5, rising by one per char, then adds 2 with byte wrap-around; every index
         * used must stay within the 34 bytes.
         */
        private fun decodeString(seed: Byte, keyOffset: Byte, halfLength: Byte): String {
            var index = 0
            var key = keyOffset + 4
            val size = 0x10 + (halfLength * 2)
            val intermediate = CharArray(size)
            var value = (0x6a - seed).toByte()
            val lastIndex = size - 1
            while (true) {
                intermediate[index] = (value.toInt() and 0xff).toChar()

                if (index == lastIndex)
                    break

                key = key + 1
                value = (value - keyBytes[key]).toByte()
                value = (value + 0x2).toByte()
                index++
            }
            return String(intermediate)
        }
    }
}
