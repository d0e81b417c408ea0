/*
 * Implements an inclusive range of Char values whose equals first runs a reflection-driven counter
 * check before comparing bounds. The check reads a timestamp field from a reflectively loaded
 * class. If that stamp is -1 or too old against a clock reading, it rebuilds a two-slot counters
 * array from a reflectively invoked method and stores both the array and a fresh stamp. Otherwise
 * it reuses the stored array. Class, field and method names come from the companion's decoders a,
 * b and c, which write their result into out[0]. A mismatch between the counters is passed to a
 * handler that takes a Report, and then equals throws.
 */
package kotlin.ranges

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import protection.DecoderState
import protection.MismatchReport
import protection.ReflectionRegistry
import protection.Report

/**
 * A range of values of type `Char`.
 */
public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char> {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    /**
     * Both bounds are inclusive, so 'a'..'c' contains 'a' and 'c'.
     */
    override fun contains(value: Char): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        // Decide whether the stored counters are missing or stale and must be rebuilt.
        val refresh = try {
            // The stamp's holder class and field name are resolved on every call and not cached,
            // unlike the constructor and method in the refresh branch.
            val stampHolder = ReflectionRegistry.loadClass(
                2 - TextUtils.indexOf("", '0', 0),
                TextUtils.indexOf("", "", 0) + 120,
                (41884 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
            ) as Class<*>
            val stampKey = `$$a`[11]
            val stampName = arrayOfNulls<Any>(1)
            a(stampKey.toShort(), stampKey, stampKey.toInt(), stampName)
            val stamp = stampHolder.getField(stampName[0] as String).getLong(null)
            // A stamp of -1 forces a rebuild.
            if (stamp == -1L) {
                true
            } else {
                // A rebuild is needed once the clock reading passes stamp + 1965. For example,
                // stamp 1000 gives limit 2965, and a reading of 3000 sets refresh to true.
                val limit = stamp + 1965L
                val clockName = arrayOfNulls<Any>(1)
                b(
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                    ViewConfiguration.getScrollBarFadeDuration() shr 16,
                    clockName
                )
                val clock = Class.forName(clockName[0] as String)
                val readName = arrayOfNulls<Any>(1)
                b(
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    (Color.green(0) + 8693).toChar(),
                    1085443650 - (ViewConfiguration.getTapTimeout() shr 16),
                    readName
                )
                limit < (clock.getDeclaredMethod(readName[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            // Any failure while resolving or reading the stamp or clock surfaces as a
            // RuntimeException without a cause or message.
            throw RuntimeException()
        }

        val counters: Array<Any?>
        if (!refresh) {
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val complexToFloat = TypedValue.complexToFloat(0)
            // Reuse path: the counters array is read as-is from a static field, so earlier writes
            // by the refresh branch are what is compared.
            val countersHolder = ReflectionRegistry.loadClass(
                4 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                121 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 41884).toChar()
            ) as Class<*>
            val countersKey = `$$a`[12]
            val countersName = arrayOfNulls<Any>(1)
            a(countersKey.toShort(), countersKey, countersKey.toInt(), countersName)
            counters = countersHolder.getField(countersName[0] as String).get(null) as Array<Any?>
        } else {
            val instance = try {
                // The constructor is looked up once and kept in ReflectionRegistry.cache under
                // this integer key, so later refreshes skip class loading.
                var constructor = ReflectionRegistry.cache.get(-293118469)
                if (constructor == null) {
                    constructor = (ReflectionRegistry.loadClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 33,
                        237 - android.os.Process.getGidForName(""),
                        (View.resolveSizeAndState(0, 0, 0) + 10653).toChar()
                    ) as Class<*>).getDeclaredConstructor()
                    ReflectionRegistry.cache.put(-293118469, constructor)
                }
                (constructor as Constructor<*>).newInstance()
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions, so the cause is rethrown to let callers see
                // the original error.
                throw e.cause ?: e
            }

            val expectedValue = try {
                // The static method is cached under its own key and is invoked with the new
                // instance to produce the expected count.
                var method = ReflectionRegistry.cache.get(-830780054)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val sourceHolder = ReflectionRegistry.loadClass(
                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 2,
                        120 - TextUtils.indexOf("", "", 0),
                        (Color.alpha(0) + 41884).toChar()
                    ) as Class<*>
                    val methodKey = `$$a`[11]
                    val methodName = arrayOfNulls<Any>(1)
                    a(methodKey.toShort(), methodKey, methodKey.toInt(), methodName)
                    method = sourceHolder.getMethod(
                        methodName[0] as String,
                        ReflectionRegistry.loadClass(
                            10 - KeyEvent.keyCodeFromString(""),
                            123 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (19915 - TextUtils.indexOf("", "", 0, 0)).toChar()
                        ) as Class<*>
                    )
                    ReflectionRegistry.cache.put(-830780054, method)
                }
                (method as Method).invoke(null, instance) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Slot 0 holds the actual count, starting at 0, and slot 1 holds the expected count.
            // Each slot is a one-element IntArray so its value can be read through the shared
            // array.
            counters = arrayOf<Any?>(IntArray(1), IntArray(1))
            (counters[0] as IntArray)[0] = 0
            (counters[1] as IntArray)[0] = expectedValue
            val complexToFloat = TypedValue.complexToFloat(0)
            val countersHolder = ReflectionRegistry.loadClass(
                3 - Color.blue(0),
                120 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 41884).toChar()
            ) as Class<*>
            val countersKey = `$$a`[12]
            val countersName = arrayOfNulls<Any>(1)
            a(countersKey.toShort(), countersKey, countersKey.toInt(), countersName)
            // The counters are published to the static field before the stamp is updated, so the
            // stamp written below marks a counters array that is already in place.
            countersHolder.getField(countersName[0] as String).set(null, counters)

            val now = try {
                val clockName = arrayOfNulls<Any>(1)
                b(
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    TextUtils.indexOf("", '0') + 1,
                    clockName
                )
                val clock = Class.forName(clockName[0] as String)
                val readName = arrayOfNulls<Any>(1)
                b(
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    (Color.alpha(0) + 8693).toChar(),
                    1085443650 - Color.alpha(0),
                    readName
                )
                clock.getDeclaredMethod(readName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val length = PointF.length(0.0f, 0.0f)
            val stampHolder = ReflectionRegistry.loadClass(
                3 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                120 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (41884 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
            ) as Class<*>
            val stampKey = `$$a`[11]
            val stampName = arrayOfNulls<Any>(1)
            a(stampKey.toShort(), stampKey, stampKey.toInt(), stampName)
            // Storing the current clock reading as the stamp lets later calls within the 1965
            // window take the reuse path.
            stampHolder.getField(stampName[0] as String).set(null, now)
        }

        // Both paths end here with a counters array whose slot 1 is expected and slot 0 is actual.
        val expected = (counters[1] as IntArray)[0]
        val actual = (counters[0] as IntArray)[0]
        // Ordinary equality runs only when the counts agree. With a freshly built array that means
        // the invoked method returned 0.
        if (actual == expected) {
            if (other is CharRange) {
                // Two empty ranges compare equal whatever their bounds, so 'b'..'a' equals EMPTY.
                // Otherwise both endpoints must match.
                if (!isEmpty() || !other.isEmpty()) {
                    if (first != other.first || last != other.last) {
                        return false
                    }
                }
                return true
            }
            // Non-CharRange arguments, including null, are unequal.
            return false
        }

        // Counters differ: hand the mismatch to the reporting handler and abort.
        val report = MismatchReport(actual, expected, 4096)
        try {
            val targetName = arrayOfNulls<Any>(1)
            // The handler's class name and static method name are decoded from `$$d` with
            // different argument orders, and the method is looked up by a single Report parameter.
            c(`$$d`[38].toInt(), (-`$$d`[52]).toByte().toInt(), `$$d`[38].toInt(), targetName)
            val target = Class.forName(targetName[0] as String)
            val handlerName = arrayOfNulls<Any>(1)
            c((-`$$d`[52]).toByte().toInt(), `$$d`[38].toInt(), (-`$$d`[52]).toByte().toInt(), handlerName)
            target.getMethod(handlerName[0] as String, Report::class.java).invoke(null, report)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Even after the handler returns normally, equals aborts with the actual count as the
        // exception message.
        throw RuntimeException(actual.toString())
    }

    /**
     * Every empty range hashes to -1, which matches equals treating all empty ranges as equal. For
     * 'a'..'c' the hash is 31 * 97 + 99 = 3106.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first.code + last.code)
    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * These three fields are mixed into every character produced by b and are assigned in the
         * companion's init block.
         */
        private var `a$s41$145`: Long = 0L
        private var `c$s43$145`: Char = '\u0000'
        private var `e$s42$145`: Int = 0

        /**
         * Byte table whose entries are used as steps by c.
         */
        @JvmField
        val `$$d`: ByteArray = byteArrayOf()

        @JvmField
        val `$$e`: Int = 141

        /**
         * Byte table read by a for its steps and indexed directly by equals to obtain seed bytes.
         */
        @JvmField
        val `$$a`: ByteArray = byteArrayOf()

        @JvmField
        val `$$b`: Int = 225

        /**
         * This block precedes EMPTY, so the decoder keys are set before any further companion
         * initialization runs.
         */
        init {
            `INotificationSideChannel$Default`()
        }

        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange('\u0001', '\u0000')

        private fun `INotificationSideChannel$Default`() {
            `e$s42$145` = 501135669
            `c$s43$145` = '\u4dfd'
            `a$s41$145` = -5188204301316605643L
        }

        // Decodes a string from two seed arrays and an encoded array, masked with the stored keys.
        private fun b(seedA: CharArray, seedB: CharArray, data: CharArray, mask: Char, offset: Int, out: Array<Any?>) {
            // DecoderState carries the running index and the current generated character across
            // iterations.
            val state = DecoderState()
            val lengthA = seedA.size
            val keyA = CharArray(lengthA)
            val lengthB = seedB.size
            val keyB = CharArray(lengthB)
            // The seeds are copied so that the caller's arrays are left unmodified while the key
            // arrays evolve.
            System.arraycopy(seedA, 0, keyA, 0, lengthA)
            System.arraycopy(seedB, 0, keyB, 0, lengthB)
            // The mask alters the first element of the first key, and the offset is added to the
            // third element of the second key, before generation starts.
            keyA[0] = (keyA[0].code xor mask.code).toChar()
            keyB[2] = (keyB[2].code + offset).toChar()
            val dataLength = data.size
            val decoded = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                // The key arrays are used as four-slot rings: each step reads slot index % 4 and
                // the slot two ahead, and writes the slot three ahead.
                val next = (state.index + 2) % 4
                val slot = (state.index + 3) % 4
                // The new key character is (keyA * 32718 + keyB) mod 65535, and the integer
                // quotient of the same formula is written back into keyB.
                state.current = ((keyA[state.index % 4].code * 32718 + keyB[next].code) % 65535).toChar()
                keyB[slot] = ((keyA[slot].code * 32718 + keyB[next].code) / 65535).toChar()
                keyA[slot] = state.current
                val pos = state.index
                val encoded = data[state.index]
                // Each output character is the encoded character XORed with the fresh key
                // character and with values derived from the three companion fields, truncated to
                // a Char.
                decoded[pos] = (keyA[slot].code.toLong() xor
                        encoded.code.toLong() xor
                        (`a$s41$145` xor -0x48003452e22146cbL) xor
                        (`e$s42$145`.toLong() xor -0x48003452e22146cbL).toInt().toLong() xor
                        (`c$s43$145`.code.toLong() xor -0x48003452e22146cbL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            out[0] = String(decoded)
        }

        // Decodes a string by accumulating steps from the byte table.
        private fun a(lengthSeed: Short, valueSeed: Byte, offsetSeed: Int, out: Array<Any?>) {
            // The first output byte is valueSeed * 11 + 99. Each later byte adds the next table
            // step to the running value.
            var value = valueSeed * 11 + 99
            // Output length shrinks by 3 per lengthSeed unit: 0 gives 9 bytes and 1 gives 6.
            val size = 9 - lengthSeed * 3
            // Table reading begins at offsetSeed * 8 + 4 and advances by one per byte after the
            // first.
            var index = offsetSeed * 8 + 4
            val table = `$$a`
            val bytes = ByteArray(size)
            val lastPos = size - 1
            var pos: Int
            if (table == null) {
                pos = 0
                index++
                value = lastPos + value
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == lastPos) {
                    // Bytes map one-to-one to characters under ISO-8859-1, so each decoded byte
                    // becomes one char of the name.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                pos++
                val step = table[index]
                index++
                value += step
            }
        }

        // Decodes a string by accumulating steps from the second byte table.
        private fun c(startSeed: Int, lengthSeed: Int, offsetSeed: Int, out: Array<Any?>) {
            // The index is incremented before each table read, so the first step comes from
            // position 6 - offsetSeed * 2.
            var index = 5 - offsetSeed * 2
            // Output length is lengthSeed * 51 + 3, so 0 yields 3 bytes and 1 yields 54.
            val size = lengthSeed * 51 + 3
            // The first byte is 99 - startSeed * 63. Each later byte is the previous value plus
            // the table entry plus 3.
            var value = 99 - startSeed * 63
            val table = `$$d`
            val bytes = ByteArray(size)
            var pos: Int
            if (table == null) {
                pos = 0
                value = index + size + 3
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                pos++
                index++
                if (pos == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = value + table[index] + 3
            }
        }
    }
}
