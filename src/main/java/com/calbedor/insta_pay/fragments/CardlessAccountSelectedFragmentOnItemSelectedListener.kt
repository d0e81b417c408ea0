/*
 * Tracks which account a spinner-style adapter view has selected and runs a cached integrity check
 * on the bundled terms pages when the selection is cleared. When an item is selected, the listener
 * stores the adapter's AccountVpaItem and the cached Account for its ipa on the owning fragment.
 * When nothing is selected, it reads a timestamp and a result object from static fields of classes
 * loaded through ProtectedClassLoader, and it reuses that result or computes a new one and stores
 * it back. It then compares two integers taken from the result; if they differ, it reports a
 * TamperEvent through BaseActivity.myCallback and throws. The companion's flowCounter and flowSeed
 * are shared by both callbacks and change on every call.
 */
package com.calbedor.insta_pay.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.AdapterView
import android.widget.ExpandableListView

import com.calbedor.insta_pay.activity.BaseActivity
import com.calbedor.insta_pay.adapter.AccountVpaItem
import com.calbedor.insta_pay.adapter.IpaListAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.oliveipn.transport.model.Account

import java.lang.reflect.Method
import java.util.ArrayList

import integrity.ProtectedClassLoader
import integrity.TamperEvent
import integrity.TamperType

import kotlin.math.sign

/**
 * Holds a reference to the fragment it writes to, so the fragment must expose ipaListAdapter,
 * selectedVpa and acc before any callback fires.
 */
class CardlessAccountSelectedFragmentOnItemSelectedListener internal constructor(
    private val fragment: CardlessAccountSelectedFragment
) : AdapterView.OnItemSelectedListener {
    companion object {
        const val NAME_TABLE_SEED = 46
        const val NAME_TABLE_OFFSET = 214

        // Branch-selection counters, updated at every step
        private var flowCounter = 1
        private var flowSeed = 0

        /**
         * Source table for decodeHashLookupName. It is read by index, and its byte at index 5 also
         * supplies that method's keys in onNothingSelected.
         */
        private var hashLookupBytes: ByteArray? = byteArrayOf(
            69, 73, -101, -78, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39, -42, 13, 1, 11,
            -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6
        )
        /**
         * Source table for decodeContextLookupName. Its byte at index 8 supplies every key used in
         * onNothingSelected to get the class and method names.
         */
        private var contextLookupBytes: ByteArray? = byteArrayOf(
            99, -35, -122, 32, -20, 3, -21, -4, -1, -2, 47, -58, -22, -7, 59, -26, -41, -24, 4, -20,
            6, -18, -12, 30, -27, -17, 6, -3, -10, -25, -4, -7, 6, -16, -13, 44, -54, -7, -3, -4, -1, -5, -26, 4,
            -13, -6
        )

        /**
         * Builds a string one byte at a time and puts it in out[0]. The length is 26 -
         * 8*lengthKey, the first byte is 99 - 2*valueKey, and each following byte is the previous
         * value minus table[index] minus 7, with index starting at 25*indexKey + 4. For example,
         * lengthKey 2 gives a 10-byte string that reads nine table entries.
         */
        private fun decodeContextLookupName(lengthKey: Int, valueKey: Short, indexKey: Short, out: Array<Any?>) {
            // A lengthKey of 4 or more makes this negative, and ByteArray then throws
            // NegativeArraySizeException.
            val length = 26 - (lengthKey shl 3)
            var value = 99 - valueKey * 2
            var index = indexKey * 25 + 4
            val table = contextLookupBytes
            val bytes = ByteArray(length)
            var position: Int
            if (table == null) {
                val start = index
                position = 0
                index++
                value = length - start - 7
            } else {
                position = 0
            }
            // The length check comes after each write, so the loop reads exactly length - 1 table
            // entries.
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte b to the
                    // char b & 0xff, so every byte becomes one Latin-1 character.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val next = table!![index]
                index++
                value = value - next - 7
            }
        }

        /**
         * Works like decodeContextLookupName but with its own formulas: the length is 16 -
         * 3*lengthKey (lengthKey 1 gives 13 bytes), the first byte is valueKey + 105, and reading
         * starts at index 19 - 15*indexKey. Each step subtracts the table entry and adds 2.
         */
        private fun decodeHashLookupName(indexKey: Int, lengthKey: Int, valueKey: Byte, out: Array<Any?>) {
            val table = hashLookupBytes
            val length = 16 - lengthKey * 3
            var value = valueKey + 105
            var index = 19 - indexKey * 15
            val bytes = ByteArray(length)
            var position: Int
            if (table == null) {
                val start = index
                index++
                value = start - length + 2
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // Reading starts at 19 - 15*indexKey, so an indexKey of 2 or more gives a negative
                // index and an ArrayIndexOutOfBoundsException.
                val next = table!![index]
                index++
                value = value - next + 2
            }
        }
    }

    /**
     * The view, parent and id are ignored. Only position is used, to fetch the item from the
     * fragment's adapter.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        flowCounter = (flowSeed + 59) % 128
        val ipaListAdapter: IpaListAdapter? = fragment.ipaListAdapter
        // With the starting flowSeed of 0, step is 11, which is odd, so the getItem branch runs.
        // The even branch fetches the item and then throws.
        val step = flowSeed + 11
        flowCounter = step % 128

        val item: AccountVpaItem?
        if (step % 2 != 0) {
            item = ipaListAdapter!!.getItem(position) as AccountVpaItem?
        } else {
            item = ipaListAdapter!!.getItem(position) as AccountVpaItem?
            throw NullPointerException()
        }
        // selectedVpa must be set before acc, because the account lookup reads the ipa back from
        // the fragment.
        fragment.selectedVpa = item
        val instance = IPNCache.getInstance()
        flowCounter = (flowSeed + 53) % 128
        val selectedVpa = fragment.selectedVpa!!
        val ipa = selectedVpa.ipa
        flowSeed = (flowCounter + 9) % 128

        // The result is typed as a non-null Account, so if findAccount returns null, Kotlin's
        // platform-type check throws here and fragment.acc keeps its earlier value.
        val account: Account = instance.findAccount(ipa)
        flowSeed = (flowCounter + 81) % 128
        fragment.acc = account
        flowSeed = (flowCounter + 33) % 128
    }


    // Reuses the cached check result when it is less than 1898 ms old, otherwise recomputes it for the
    // bundled terms pages; a mismatch is reported as FILES_TAMPERED and aborts.
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // hasResult tells the later stages whether checkResult holds a usable result, either a
        // reused one or a fresh one.
        val entry = flowSeed + 7
        flowCounter = entry % 128
        var checkResult: Any? = null
        var hasResult = false

        val lastCheck: Long
        if (entry % 2 != 0) {
            // Reads the time of the last check, in elapsedRealtime milliseconds, from the static
            // long field "notify". The value -1 means no result has been stored yet.
            lastCheck = (ProtectedClassLoader.loadClass(
                455 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                ((ViewConfiguration.getScrollBarSize() shr 8) + 13663).toChar(),
                8 - KeyEvent.getModifierMetaStateMask().toByte()
            ) as Class<*>).getField("notify").getLong(null)
        } else {
            (ProtectedClassLoader.loadClass(
                455 - Color.green(0),
                (Drawable.resolveOpacity(0, 0) + 13663).toChar(),
                9 - TextUtils.getCapsMode("", 0, 0)
            ) as Class<*>).getField("notify").getLong(null)
            throw ArithmeticException("/ by zero")
        }

        // A stored time of -1 skips the reuse path and goes straight to recomputing.
        if (lastCheck != -1L) {
            flowSeed = (flowCounter + 115) % 128
            // Example: a check stored at 10000 ms stays valid while elapsedRealtime is at most
            // 11898 ms. At 12000 ms it is recomputed.
            if (lastCheck + 1898L >= SystemClock.elapsedRealtime()) {
                val step = flowCounter + 7
                flowSeed = step % 128
                if (step % 2 != 0) {
                    (ProtectedClassLoader.loadClass(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 455,
                        ((android.os.Process.myPid() shr 22) + 13663).toChar(),
                        9 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    ) as Class<*>).getField("INotificationSideChannel").get(null)
                    throw NullPointerException()
                }
                // Reads the cached result from the static field "INotificationSideChannel". No new
                // check object is made on this path.
                val uptimeMillis = SystemClock.uptimeMillis()
                checkResult = (ProtectedClassLoader.loadClass(
                    uptimeMillis.sign + 454,
                    (13663 - View.combineMeasuredStates(0, 0)).toChar(),
                    9 - View.resolveSize(0, 0)
                ) as Class<*>).getField("INotificationSideChannel").get(null)
                flowCounter = (flowSeed + 125) % 128
                hasResult = true
            }
        }

        // Runs when there is no fresh cached result. It needs a Context, which it gets
        // reflectively before building the checker.
        if (!hasResult) {
            // All three keys come from one table byte, so the class name and method name change
            // together if contextLookupBytes changes.
            val classLengthKey = (contextLookupBytes!![8] + 2 - 1).toByte()
            flowSeed = (flowCounter + 43) % 128
            val classValueKey = (-contextLookupBytes!![8]).toByte()
            val classIndexKey = (classValueKey - 1).toByte()
            val classNames = arrayOfNulls<Any>(1)
            decodeContextLookupName(classLengthKey.toInt(), classValueKey.toShort(), classIndexKey.toShort(), classNames)
            // Class.forName throws ClassNotFoundException if the built name does not resolve. That
            // exception is not caught here and leaves the callback.
            val contextHolder = Class.forName(classNames[0] as String)
            flowSeed = (flowCounter + 49) % 128

            val methodLengthKey = (-contextLookupBytes!![8]).toByte()
            val methodValueKey = (methodLengthKey - 1).toByte()
            val step = flowSeed + 61
            flowCounter = step % 128
            val methodIndexKey = (-contextLookupBytes!![8]).toByte()
            val methodNames = arrayOfNulls<Any>(1)
            decodeContextLookupName(methodLengthKey.toInt(), methodValueKey.toShort(), methodIndexKey.toShort(), methodNames)
            // The method is looked up with no parameter types and invoked on null, so it must be a
            // public static method with no arguments.
            val contextMethod: Method = contextHolder.getMethod(methodNames[0] as String)
            flowSeed = (flowCounter + 19) % 128

            // The invoked method's return value is cast to Context?, so a null return is allowed
            // here but a non-Context return throws ClassCastException.
            var context = contextMethod.invoke(null) as Context?
            if (context != null) {
                flowCounter = (flowSeed + 13) % 128
                // The application context is used so the checker does not hold on to an Activity.
                context = context.applicationContext
                flowSeed = (flowCounter + 29) % 128
            }
            // With no Context, hasResult stays false, and the whole comparison and tamper report
            // are skipped.
            if (context != null) {
                // The checker is built through a constructor that takes a single Context.
                val checker = try {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    (ProtectedClassLoader.loadClass(
                        454 - TextUtils.indexOf("", '0', 0, 0),
                        ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 13663).toChar(),
                        9 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    ) as Class<*>).getDeclaredConstructor(Context::class.java).newInstance(context)
                } catch (e: Throwable) {
                    // Reflective constructors and methods wrap thrown errors in
                    // InvocationTargetException. Rethrowing the cause passes the underlying error
                    // up unchanged.
                    throw e.cause ?: e
                }
                flowSeed = (flowCounter + 51) % 128
                flowCounter = (flowSeed + 89) % 128

                // Calls a static method that takes one Any argument, passing this listener, and
                // uses its Int result as the second argument to the file check.
                val hashValue = try {
                    val args = arrayOf<Any?>(this)
                    flowSeed = (flowCounter + 3) % 128
                    val hashClassKey = (hashLookupBytes!![5] - 1).toByte()
                    val hashValueKey = hashLookupBytes!![5]
                    val hashClassNames = arrayOfNulls<Any>(1)
                    decodeHashLookupName(hashClassKey.toInt(), hashClassKey.toInt(), hashValueKey, hashClassNames)
                    val hashClassName = hashClassNames[0] as String
                    flowCounter = (flowSeed + 67) % 128
                    val hashClass = Class.forName(hashClassName)
                    val hashMethodIndexKey = hashLookupBytes!![5]
                    val hashMethodKey = (hashMethodIndexKey - 1).toByte()
                    flowSeed = (flowCounter + 31) % 128
                    val hashMethodNames = arrayOfNulls<Any>(1)
                    decodeHashLookupName(hashMethodIndexKey.toInt(), hashMethodKey.toInt(), hashMethodKey, hashMethodNames)
                    val hashMethodName = hashMethodNames[0] as String
                    val hashStep = flowCounter + 37
                    flowSeed = hashStep % 128
                    // A null Int result fails at result!! with a NullPointerException, which the
                    // catch block below rethrows.
                    val result = hashClass.getMethod(hashMethodName, Any::class.java).invoke(null, *args) as Int?
                    if (hashStep % 2 != 0) {
                        throw NullPointerException()
                    }
                    flowSeed = (flowCounter + 105) % 128
                    result!!
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Two asset paths, English and Arabic, are passed together as one String array, so
                // the check covers both pages in one call.
                val termsPages = arrayOfNulls<String>(2)
                termsPages[0] = "assets/tnc_en.html"
                flowSeed = (flowCounter + 33) % 128
                termsPages[1] = "assets/tnc_ar.html"
                // Calls cancelAll(String[], int) on the checker. The returned object is what later
                // stages read the compared integers from.
                checkResult = try {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    (ProtectedClassLoader.loadClass(
                        TextUtils.lastIndexOf("", '0', 0) + 456,
                        (13664 - elapsedRealtimeNanos.sign).toChar(),
                        8 - ExpandableListView.getPackedPositionChild(0L)
                    ) as Class<*>).getMethod("cancelAll", Array<String>::class.java, Int::class.javaPrimitiveType)
                        .invoke(checker, termsPages, hashValue)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Whichever branch runs, the result is written to "INotificationSideChannel"
                // before the timestamp is written to "notify", which starts the 1898 ms reuse
                // window.
                val storeStep = flowSeed + 57
                flowCounter = storeStep % 128
                if (storeStep % 2 != 0) {
                    (ProtectedClassLoader.loadClass(
                        454 - TextUtils.indexOf("", '0', 0, 0),
                        (View.combineMeasuredStates(0, 0) + 13663).toChar(),
                        9 - KeyEvent.normalizeMetaState(0)
                    ) as Class<*>).getField("INotificationSideChannel").set(null, checkResult)
                    (ProtectedClassLoader.loadClass(
                        455 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (13663 - Color.red(0)).toChar(),
                        AndroidCharacter.getMirror('0').code - 39
                    ) as Class<*>).getField("notify").set(null, SystemClock.elapsedRealtime())
                } else {
                    (ProtectedClassLoader.loadClass(
                        Color.rgb(0, 0, 0) + 16777671,
                        (13662 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 9
                    ) as Class<*>).getField("INotificationSideChannel").set(null, checkResult)
                    (ProtectedClassLoader.loadClass(
                        454 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (13662 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        8 - TextUtils.indexOf("", '0', 0)
                    ) as Class<*>).getField("notify").set(null, SystemClock.elapsedRealtime())
                    throw NullPointerException()
                }
                // Set only after the result and timestamp are stored, so the comparison below
                // always sees the object that was just cached.
                hasResult = true
            }
        }

        // Both paths meet here: the result was either reused within the window or newly computed.
        if (hasResult) {
            // Gets the integer computed by the check from the result object through its
            // no-argument cancelAll method.
            val checkValue = try {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                (ProtectedClassLoader.loadClass(
                    2449 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                    43 - packedPosition.sign
                ) as Class<*>).getMethod("cancelAll").invoke(checkResult) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Gets the expected integer from the same result object. The file check passes only
            // when the two integers are equal.
            val referenceValue = try {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                (ProtectedClassLoader.loadClass(
                    2449 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    43 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                ) as Class<*>).getMethod("INotificationSideChannel\$Default").invoke(checkResult) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Example: if the reference is 42 and the computed value is 17, the mismatch path runs
            // and throws RuntimeException("42").
            if (referenceValue != checkValue) {
                val details: MutableList<Any?> = ArrayList()
                val detail = try {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    (ProtectedClassLoader.loadClass(
                        (android.os.Process.myTid() shr 22) + 2449,
                        (elapsedRealtimeNanos.sign - 1).toChar(),
                        View.combineMeasuredStates(0, 0) + 43
                    ) as Class<*>).getMethod("INotificationSideChannel").invoke(checkResult)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                details.add(detail)
                // The event records the expected value, the actual value, the FILES_TAMPERED type
                // and one detail object from the result, so the callback gets the data before the
                // throw below.
                BaseActivity.myCallback(TamperEvent(referenceValue, checkValue, TamperType.FILES_TAMPERED, details))
                // The callback runs before this throw, and the throw stops the listener, so
                // nothing after the comparison runs on a mismatch.
                throw RuntimeException(referenceValue.toString())
            }
        }

        // Updates the shared counter one last time before returning. An even exit value throws
        // instead of returning normally.
        val exit = flowSeed + 105
        flowCounter = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
    }


}
