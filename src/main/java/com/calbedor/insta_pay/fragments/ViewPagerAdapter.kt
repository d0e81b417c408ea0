/*
 * Backs a fragment pager with two parallel lists of fragments and titles, and runs a reflective
 * consistency check inside addFragment and inside getItemPosition. Each check reads a stored
 * timestamp from a static field and compares it, plus a fixed window, against a clock reading
 * taken through a reflectively loaded method. It then either reuses a stored result array or
 * computes a new one and writes both the result and the timestamp back. The first ints of the
 * result's first two entries are compared, and on a difference a MismatchReport is handed to a
 * reflectively found static method. Class and member names for reflection are rebuilt at run time
 * by the companion's decode helpers, and two shared counters are stepped on every call so that
 * call order decides which branch each method takes.
 */
package com.calbedor.insta_pay.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.ArrayList

import guard.ClassResolver
import guard.DecodeState
import guard.MismatchReport
import guard.Report

/**
 * Keeps pages in insertion order: index i of mFragmentList and index i of mFragmentTitleList
 * describe the same page, because addFragment appends to both together and the getters index both
 * lists by the same position.
 */
class ViewPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter
    (manager) {

    companion object {
        /**
         * Delta table read by decodeCallName; callers also pick single entries of it (4, 8, 16,
         * 17, 23, 69) as offset, size and seed arguments, so those entries double as decode
         * parameters.
         */
        @JvmField
        val callNameTable = byteArrayOf()
        /**
         * Combined with 0x17b in getItemPosition to form the seed for decoding the report method
         * name: 205 and 0x17b gives 73.
         */
        @JvmField
        val callNameMask = 205
        /**
         * Delta table for decodeMemberName; entries 8, 11 and 17 are also read directly by callers
         * as offset, size and seed, so changing them changes both the parameters and the decoded
         * bytes.
         */
        @JvmField
        val memberNameTable = byteArrayOf()
        /**
         * Shifted left by 2 to give the offset paired with memberNameTable[11], for example 3 shl
         * 2 = 12.
         */
        @JvmField
        val memberNameShift = 3

        // Stepped on every call; their parity picks the branch that runs
        private var branchCounter = 0
        /**
         * Partner of branchCounter: every method sets one counter from the other plus a constant
         * modulo 128, so both stay within 0..127. Example: starting from 0 and 1, getPageTitle
         * computes 0 + 97 = 97, which is odd, so it returns the title and sets branchCounter to
         * (97 + 0x77) % 128 = 88.
         */
        private var mirrorCounter = 1
        /**
         * Delta table for decodeCheckName; entry 5 also supplies the size, offset and seed
         * arguments in getItemPosition.
         */
        private var checkNameTable = byteArrayOf()
        @JvmField
        val checkSeed = 178
        /**
         * XORed with a fixed 64-bit constant inside decodeXorString; the result is mixed into
         * every character, so changing either value changes every string that decoder produces.
         */
        private var decodeKey = -248014739212175290L

        /**
         * Builds a string by XORing each input char code with index times key and with one shared
         * 64-bit mask, then keeping the low 16 bits as a char; the result goes into out[0], so out
         * needs at least one slot. Because XOR undoes itself, input encoded with the same key and
         * mask comes back unchanged. Example: at index 2 with key 5 the char code is XORed with 10
         * and with the mask. The mask never depends on the index.
         */
        private fun decodeXorString(key: Int, chars: CharArray, out: Array<Any?>) {
            val state = DecodeState()
            state.key = key
            val length = chars.size
            // Holds the full 64-bit mixes; the second pass keeps only their low 16 bits through
            // toInt().toChar().
            val mixed = LongArray(length)
            state.index = 0
            // DecodeState carries the loop index and the key; both passes reset the index to 0
            // before running.
            while (state.index < chars.size) {
                mixed[state.index] = chars[state.index].code.toLong() xor (state.index.toLong() * state.key) xor
                    (decodeKey xor 0xcf22d0d9f4bd9dd4uL.toLong())
                state.index++
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                decoded[state.index] = mixed[state.index].toInt().toChar()
                state.index++
            }
            out[0] = String(decoded)
        }

        /**
         * Rebuilds an ISO-8859-1 string of size + 3 bytes. The first byte is seed + 36, and each
         * later byte is the running value minus callNameTable[cursor], with cursor starting at
         * offset + 4 and advancing by one per byte, so length - 1 entries are read. Example: size
         * 2 and seed 10 give 5 bytes, the first 46 and the next ones 46 minus the entries at
         * offset + 4, offset + 5 and so on. toByte keeps only the low 8 bits of the running value.
         */
        private fun decodeCallName(offset: Int, size: Byte, seed: Short, out: Array<Any?>) {
            val length = size + 3
            var value = seed + 36
            val table = callNameTable
            var cursor = offset + 4
            val bytes = ByteArray(length)
            val last = length - 1
            var pos = 0
            if (table == null) {
                cursor++
                value = -last + value
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    // ISO-8859-1 maps every byte to exactly one char, so the string has exactly
                    // length characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                pos++
                val delta = table[cursor]
                cursor++
                value = -delta + value
            }
        }

        /**
         * Rebuilds an ISO-8859-1 string of size * 3 + 6 bytes whose first byte is 110 - seed * 11.
         * Each later byte adds memberNameTable[cursor] to the running value. Cursor is incremented
         * before each read, so the first entry used is offset + 5. Example: size 1 and seed 2 give
         * 9 bytes, the first 88, using entries offset + 5 through offset + 12.
         */
        private fun decodeMemberName(offset: Int, size: Byte, seed: Short, out: Array<Any?>) {
            val length = size * 3 + 6
            val table = memberNameTable
            var value = 110 - seed * 11
            var cursor = offset + 4
            val bytes = ByteArray(length)
            val last = length - 1
            var pos = 0
            if (table == null) {
                value = last + value
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                cursor++
                val delta = table[cursor]
                pos++
                value += delta
            }
        }

        /**
         * Rebuilds an ISO-8859-1 string of size * 4 + 16 bytes. The first byte is 106 - seed, and
         * each later byte is the previous value minus checkNameTable[cursor] plus 2, with cursor
         * starting at offset * 15 + 4. Example: size 1, offset 2 and seed 6 give 20 bytes starting
         * at 100 and read entries 34 through 52.
         */
        private fun decodeCheckName(size: Int, offset: Short, seed: Short, out: Array<Any?>) {
            val length = size * 4 + 16
            val table = checkNameTable
            var cursor = offset * 15 + 4
            var value = 106 - seed
            val bytes = ByteArray(length)
            val last = length - 1
            var pos = 0
            if (table == null) {
                cursor++
                value = value + -last + 2
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                pos++
                val delta = table[cursor]
                cursor++
                value = value + -delta + 2
            }
        }
    }

    // Fragments in page order; only addFragment appends, and nothing shown removes entries.
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    // Titles parallel to mFragmentList, same index per page.
    private val mFragmentTitleList: MutableList<String> = ArrayList()

    // Looks up the title before the parity check, so an out-of-range position fails with
    // IndexOutOfBoundsException first. The title is returned only when branchCounter + 97 is odd,
    // and branchCounter then advances from mirrorCounter.
    override fun getPageTitle(position: Int): CharSequence? {
        val step = branchCounter + 97
        mirrorCounter = step % 128
        val title: CharSequence = mFragmentTitleList[position]
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        branchCounter = (mirrorCounter + 0x77) % 128
        return title
    }

    // The list lookup runs on both paths, so a bad position throws IndexOutOfBoundsException
    // either way. The fragment is returned when mirrorCounter + 93 is even. Example: with the
    // initial mirrorCounter of 1 the step is 94, the fragment comes back, and branchCounter
    // becomes 94.
    override fun getItem(position: Int): Fragment {
        val step = mirrorCounter + 93
        branchCounter = step % 128
        if (step % 2 == 0) {
            return mFragmentList[position]
        }
        mFragmentList[position]
        throw NullPointerException()
    }

    // The size is read before any parity test and is returned only when branchCounter + 1 is odd
    // and mirrorCounter + 0x5d is then even. Example: from an initial branchCounter of 0, step 1
    // sets mirrorCounter to 1, next becomes 94, which is even, so the size is returned and
    // branchCounter becomes 94.
    override fun getCount(): Int {
        val step = branchCounter + 1
        mirrorCounter = step % 128
        val size = mFragmentList.size
        if (step % 2 == 0) {
            throw ArithmeticException()
        }
        val next = mirrorCounter + 0x5d
        branchCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return size
    }

    // Runs the consistency check keyed on the title length, then appends the fragment and the
    // title at the same index of both lists. A stored timestamp of -1 always forces a new
    // computation. Reflective failures in most blocks become a bare RuntimeException with no
    // message or cause. Blocks that catch Throwable rethrow the underlying cause instead.
    fun addFragment(fragment: Fragment, title: String) {
        val entry = branchCounter + 0x29
        mirrorCounter = entry % 128
        if (entry % 2 == 0) {
            throw ArithmeticException()
        }
        mirrorCounter = (branchCounter + 0x5d) % 128
        val route = branchCounter + 0x7d
        mirrorCounter = route % 128
        val storedStamp = try {
            if (route % 2 == 0) {
                // Resolves a holder class through ClassResolver and reads a static long whose name
                // decodeMemberName rebuilds from memberNameTable[17]; this long is the stored
                // timestamp. getLong(null) works only on a static field.
                val holder = ClassResolver.resolve(3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 235,
                    View.MeasureSpec.getMode(0).toChar()) as Class<*>
                val first = (-memberNameTable[17]).toByte()
                val second = memberNameTable[17]
                val name = arrayOfNulls<Any>(1)
                decodeMemberName(first.toInt(), second, second.toShort(), name)
                holder.getField(name[0] as String).getLong(null)
                throw NullPointerException()
            }
            // The field name here is decoded from the same table entries as in the other branch;
            // only the resolver arguments come from different platform calls.
            val index = Color.green(0) + 3
            val offset = 235 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val threadTime = SystemClock.currentThreadTimeMillis()
            val holder = ClassResolver.resolve(index, offset,
                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()) as Class<*>
            val first = (-memberNameTable[17]).toByte()
            val second = memberNameTable[17]
            val name = arrayOfNulls<Any>(1)
            decodeMemberName(first.toInt(), second, second.toShort(), name)
            holder.getField(name[0] as String).getLong(null)
        } catch (e: Exception) {
            throw RuntimeException()
        }

        // A stored report is reused while its stamp plus 2029 is not behind the current reading
        var useStored = false
        // -1 means no stored timestamp; useStored then stays false and a fresh report is computed.
        if (storedStamp != -1L) {
            branchCounter = (mirrorCounter + 0x2d) % 128
            // Example: a stamp of 10000 gives a limit of 12029, so a clock reading up to 12029
            // reuses the stored report and 12030 triggers a recompute.
            val limit = storedStamp + 2029L
            val measured = try {
                // measured feeds the key for the class-name decode: one branch divides 26459
                // (0x675b) by it and the other subtracts it.
                View.resolveSizeAndState(0, 0, 0)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val classStep = branchCounter + 0x3b
            mirrorCounter = classStep % 128
            val clockClass = try {
                val name = arrayOfNulls<Any>(1)
                if (classStep % 2 == 0) {
                    decodeXorString(26459 / measured, charArrayOf(), name)
                } else {
                    decodeXorString(0x675b - measured, charArrayOf(), name)
                }
                // The decoded name is loaded with Class.forName, and the clock method is then
                // looked up on that class with no parameters.
                Class.forName(name[0] as String)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val methodStep = mirrorCounter + 0x77
            branchCounter = methodStep % 128
            val reading = try {
                val name = arrayOfNulls<Any>(1)
                if (methodStep % 2 != 0) {
                    decodeXorString(0xeea3 + TextUtils.indexOf("", "", 1, 0), charArrayOf(), name)
                } else {
                    decodeXorString(0xeea3 + TextUtils.indexOf("", "", 0, 0), charArrayOf(), name)
                }
                // invoke(null) requires a static method with no parameters; the Long? result is
                // unwrapped below, so a null reading ends in a RuntimeException.
                clockClass.getDeclaredMethod(name[0] as String).invoke(null) as Long?
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val compareStep = branchCounter + 0x2b
            mirrorCounter = compareStep % 128
            val current = try {
                reading!!
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (compareStep % 2 == 0) {
                throw NullPointerException()
            }
            // useStored is true only while the reading has not gone past stamp + 2029.
            useStored = limit >= current
        }

        // Ends up holding either the array read back from a static field or the one just computed.
        val report: Array<*>?
        if (useStored) {
            val loadStep = mirrorCounter + 87
            branchCounter = loadStep % 128
            if (loadStep % 2 == 0) {
                // Reads the stored report from a static field named from memberNameShift and
                // memberNameTable[11], the same name arguments the compute path uses when it
                // writes its result.
                val holder = ClassResolver.resolve(2 - MotionEvent.axisFromString(""),
                    235 - View.MeasureSpec.getMode(0), (KeyEvent.getMaxKeyCode() shr 16).toChar()) as Class<*>
                val first = (memberNameShift shl 2).toByte()
                val second = memberNameTable[11]
                val name = arrayOfNulls<Any>(1)
                decodeMemberName(first.toInt(), second, second.toShort(), name)
                report = holder.getField(name[0] as String).get(null) as Array<*>?
            } else {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val realtime = SystemClock.elapsedRealtime()
                val realtimeAgain = SystemClock.elapsedRealtime()
                val holder = ClassResolver.resolve((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3,
                    236 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1),
                    ((if (realtimeAgain < 0L) -1 else if (realtimeAgain == 0L) 0 else 1) - 1).toChar()) as Class<*>
                val first = (memberNameShift shl 2).toByte()
                val second = memberNameTable[11]
                val name = arrayOfNulls<Any>(1)
                decodeMemberName(first.toInt(), second, second.toShort(), name)
                report = holder.getField(name[0] as String).get(null) as Array<*>?
                throw NullPointerException()
            }
        } else {
            val lengthStep = branchCounter + 0x29
            mirrorCounter = lengthStep % 128
            // The title length is the only input from the caller that reaches the computation.
            val titleLength = title.length
            if (lengthStep % 2 == 0) {
                throw NullPointerException()
            }
            // Invokes a static method taking two ints, the title length and 0, and expects an
            // array back. The Method is looked up once and kept in ClassResolver.cache under
            // -2129636824, so later calls skip the lookup.
            val computed = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = 0
                args[0] = titleLength
                var method = ClassResolver.cache.get(-2129636824)
                if (method == null) {
                    val index = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3
                    val offset = 283 - AndroidCharacter.getMirror('0').code
                    val uptime = SystemClock.uptimeMillis()
                    val holder = ClassResolver.resolve(index, offset,
                        (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()) as Class<*>
                    val first = memberNameTable[8]
                    val second = memberNameTable[11]
                    val third = memberNameTable[17]
                    val name = arrayOfNulls<Any>(1)
                    decodeMemberName(first.toInt(), second, third.toShort(), name)
                    // getMethod finds only public methods, inherited ones included, so the target
                    // must be public.
                    method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType)
                    ClassResolver.cache.put(-2129636824, method)
                }
                (method as Method).invoke(null, *args) as Array<*>?
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val pressed = (ViewConfiguration.getPressedStateDuration() shr 16) + 3
            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val resultHolder = ClassResolver.resolve(pressed,
                (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 234,
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()) as Class<*>
            val resultFirst = (memberNameShift shl 2).toByte()
            val resultSecond = memberNameTable[11]
            val resultName = arrayOfNulls<Any>(1)
            decodeMemberName(resultFirst.toInt(), resultSecond, resultSecond.toShort(), resultName)
            // Stores the new array in the static field that the stored path reads, so a later call
            // inside the window can reuse it without recomputing.
            resultHolder.getField(resultName[0] as String).set(null, computed)

            val cacheSize = try {
                ViewConfiguration.getMaximumDrawingCacheSize()
            } catch (e: Exception) {
                throw RuntimeException()
            }
            mirrorCounter = (branchCounter + 0x33) % 128
            val clockClass = try {
                val name = arrayOfNulls<Any>(1)
                // Same three clock steps as the stored path: decode the class name, load the
                // class, find the parameterless method and invoke it statically.
                decodeXorString(0x675b + (cacheSize shr 24), charArrayOf(), name)
                Class.forName(name[0] as String)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            mirrorCounter = (branchCounter + 0x6b) % 128
            val clockMethod = try {
                val green = Color.green(0)
                val name = arrayOfNulls<Any>(1)
                decodeXorString(0xeea3 + green, charArrayOf(), name)
                clockClass.getDeclaredMethod(name[0] as String)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            mirrorCounter = (branchCounter + 0xf) % 128
            val reading = try {
                clockMethod.invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val pointLength = PointF.length(0.0f, 0.0f)
            val stampHolder = ClassResolver.resolve(
                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 3,
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 235,
                (ViewConfiguration.getEdgeSlop() shr 16).toChar()) as Class<*>
            val table = memberNameTable
            val stampFirst = (-table[17]).toByte()
            val stampSecond = table[17]
            val stampName = arrayOfNulls<Any>(1)
            decodeMemberName(stampFirst.toInt(), stampSecond, stampSecond.toShort(), stampName)
            // Writes the reading into the field named from memberNameTable[17], the one read at
            // the start, so it becomes the new timestamp and opens a fresh 2029 window.
            stampHolder.getField(stampName[0] as String).set(null, reading)
            branchCounter = (mirrorCounter + 0x63) % 128
            report = computed
        }

        // The first two entries hold the values that are compared
        val values = report!!
        val actual = (values[1] as IntArray)[0]
        branchCounter = (mirrorCounter + 43) % 128
        val expected = (values[0] as IntArray)[0]
        // Only element 0 of each IntArray is compared. Equal values skip straight to adding the
        // page, and a difference builds and sends a mismatch report first.
        if (expected != actual) {
            val details = ArrayList<String>()
            val head = values[2] as String
            val listStep = mirrorCounter + 17
            branchCounter = listStep % 128
            if (listStep % 2 != 0) {
                details.add(head)
                details.add(values[4] as String)
            } else {
                details.add(head)
                details.add(values[3] as String)
            }
            mirrorCounter = (branchCounter + 0x35) % 128
            details.add(values[4] as String)
            mirrorCounter = (branchCounter + 0x59) % 128
            details.add(values[5] as String)
            mirrorCounter = (branchCounter + 41) % 128
            details.add(values[6] as String)
            val seventh = values[7]
            val tailStep = branchCounter + 0x3d
            mirrorCounter = tailStep % 128
            val tail: String
            if (tailStep % 2 == 0) {
                details.add(seventh as String)
                tail = values[82] as String
            } else {
                details.add(seventh as String)
                tail = values[8] as String
            }
            details.add(tail)
            // The third argument is 1 here; getItemPosition passes 256 in the same position.
            val mismatch = MismatchReport(expected, actual, 1)
            mirrorCounter = (branchCounter + 0x73) % 128
            branchCounter = (mirrorCounter + 0x61) % 128
            val reportArgs = arrayOf<Any?>(mismatch)
            // The reporting class name comes from decodeCallName with entries 69, 8 and 17 of
            // callNameTable. The method name comes from entry 4 used as offset, size and seed
            // alike. The method must be public, take one Report parameter, and is invoked
            // statically with the MismatchReport.
            val reportClass = try {
                val first = callNameTable[69]
                val second = (-callNameTable[8]).toByte()
                val third = callNameTable[17]
                val name = arrayOfNulls<Any>(1)
                decodeCallName(first.toInt(), second, third.toShort(), name)
                Class.forName(name[0] as String)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val lookupStep = mirrorCounter + 5
            branchCounter = lookupStep % 128
            val reportMethod = try {
                val selector = callNameTable[4]
                val name = arrayOfNulls<Any>(1)
                decodeCallName(selector.toInt(), selector, selector.toShort(), name)
                if (lookupStep % 2 == 0) {
                    reportClass.getMethod(name[0] as String, Report::class.java)
                } else {
                    val types = arrayOfNulls<Class<*>>(1)
                    types[1] = Report::class.java
                    reportClass.getMethod(name[0] as String, *types)
                }
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val invokeStep = mirrorCounter + 0x47
            branchCounter = invokeStep % 128
            try {
                reportMethod.invoke(null, *reportArgs)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            if (invokeStep % 2 != 0) {
                throw ArithmeticException()
            }
            Toast.makeText(null, expected / ((expected - 1) * expected % 2), 0).show()
            branchCounter = (mirrorCounter + 41) % 128
        }

        // The page is added only after the check has finished; both lists grow together, so their
        // indices stay aligned.
        val addStep = mirrorCounter + 83
        branchCounter = addStep % 128
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
        if (addStep % 2 != 0) {
            throw NullPointerException()
        }
        mirrorCounter = (branchCounter + 0x3f) % 128
        mirrorCounter = (branchCounter + 81) % 128
    }

    // Runs a second consistency check, this time through a checker built from a Context, and every
    // return yields POSITION_NONE. For FragmentStatePagerAdapter that value marks the page as
    // changed, so notifyDataSetChanged rebuilds it. The window is 1863. Relative to addFragment,
    // the field names are swapped: the timestamp is named from memberNameShift and
    // memberNameTable[11], and the report from memberNameTable[17].
    override fun getItemPosition(`object`: Any): Int {
        mirrorCounter = (branchCounter + 43) % 128
        mirrorCounter = (branchCounter + 0x37) % 128
        val route = mirrorCounter + 0x55
        branchCounter = route % 128
        val storedStamp = try {
            if (route % 2 == 0) {
                val holder = ClassResolver.resolve(TextUtils.indexOf("", '0', 0, 0) + 15,
                    (ViewConfiguration.getTouchSlop() shr 8) + 221,
                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2620).toChar()) as Class<*>
                val first = (memberNameShift shl 2).toByte()
                val second = memberNameTable[11]
                val name = arrayOfNulls<Any>(1)
                decodeMemberName(first.toInt(), second, second.toShort(), name)
                // Reads the stored timestamp as a static long; getLong(null) only works on a
                // static field.
                holder.getField(name[0] as String).getLong(null)
            } else {
                val index = KeyEvent.getDeadChar(0, 0) + 14
                val minVolume = AudioTrack.getMinVolume()
                val holder = ClassResolver.resolve(index,
                    221 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 2620).toChar()) as Class<*>
                val first = (memberNameShift shl 2).toByte()
                val second = memberNameTable[11]
                val name = arrayOfNulls<Any>(1)
                decodeMemberName(first.toInt(), second, second.toShort(), name)
                holder.getField(name[0] as String).getLong(null)
                throw NullPointerException()
            }
        } catch (e: Exception) {
            // Any resolver or reflection failure here loses its original exception and becomes a
            // plain RuntimeException.
            throw RuntimeException()
        }

        // A stored report is reused while its stamp plus 1863 is not behind the current reading
        var useStored = false
        if (storedStamp != -1L) {
            // Example: a stamp of 5000 gives a limit of 6863, so readings up to 6863 reuse the
            // stored report.
            val limit = storedStamp + 1863L
            branchCounter = (mirrorCounter + 0x71) % 128
            val clockName = try {
                val back = -TextUtils.lastIndexOf("", '0', 0, 0)
                val name = arrayOfNulls<Any>(1)
                decodeXorString(26458 + back, charArrayOf(), name)
                name[0] as String
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val classStep = mirrorCounter + 0x57
            branchCounter = classStep % 128
            var emptyIndex = 0
            val clockClass = try {
                val found = Class.forName(clockName)
                // emptyIndex is captured inside the try block and later added to 0xeea3 to form
                // the key for the method name.
                emptyIndex = TextUtils.indexOf("", "")
                if (classStep % 2 != 0) {
                    throw NullPointerException()
                }
                found
            } catch (e: Exception) {
                throw RuntimeException()
            }
            mirrorCounter = (branchCounter + 0x35) % 128
            val clockMethod = try {
                val name = arrayOfNulls<Any>(1)
                decodeXorString(0xeea3 + emptyIndex, charArrayOf(), name)
                clockClass.getDeclaredMethod(name[0] as String)
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val invokeStep = branchCounter + 75
            mirrorCounter = invokeStep % 128
            // The reading is cast to Long? and unwrapped below, so a null result surfaces as a
            // RuntimeException.
            val reading = try {
                (if (invokeStep % 2 == 0) clockMethod.invoke(null, *arrayOfNulls<Any>(1))
                else clockMethod.invoke(null)) as Long?
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val compareStep = mirrorCounter + 87
            branchCounter = compareStep % 128
            val current = try {
                reading!!
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (compareStep % 2 != 0) {
                throw NullPointerException()
            }
            // Same rule as in addFragment, with a window of 1863.
            useStored = limit >= current
        }

        // If no Context can be obtained, report stays null and reportReady turns false, which
        // skips the comparison entirely.
        var report: Array<*>? = null
        var reportReady = true
        if (useStored) {
            // Stored path: reads the report array from the static field named from
            // memberNameTable[17].
            val holder = ClassResolver.resolve(14 - View.combineMeasuredStates(0, 0),
                (KeyEvent.getMaxKeyCode() shr 16) + 221,
                (2620 - KeyEvent.normalizeMetaState(0)).toChar()) as Class<*>
            val table = memberNameTable
            val first = (-table[17]).toByte()
            val second = table[17]
            val name = arrayOfNulls<Any>(1)
            decodeMemberName(first.toInt(), second, second.toShort(), name)
            report = holder.getField(name[0] as String).get(null) as Array<*>?
            mirrorCounter = (branchCounter + 0x4b) % 128
        } else {
            // Loads a provider class by decoded name and calls a public, parameterless static
            // getter on it, expecting a Context back; a null result leaves context null.
            val lastIndex = TextUtils.lastIndexOf("", '0')
            val providerName = arrayOfNulls<Any>(1)
            decodeXorString(lastIndex + 0xb2be, charArrayOf(), providerName)
            val providerStep = branchCounter + 0xd
            mirrorCounter = providerStep % 128
            val provider = Class.forName(providerName[0] as String)
            val getterName = arrayOfNulls<Any>(1)
            if (providerStep % 2 != 0) {
                decodeXorString(34543 - Gravity.getAbsoluteGravity(0, 0), charArrayOf(), getterName)
            } else {
                decodeXorString(34543 / Gravity.getAbsoluteGravity(1, 1), charArrayOf(), getterName)
            }
            mirrorCounter = (branchCounter + 0x51) % 128
            var context = provider.getMethod(getterName[0] as String).invoke(null) as Context?
            if (context != null) {
                branchCounter = (mirrorCounter + 0x63) % 128
                // The application context replaces whatever context the getter returned, so the
                // checker is tied to the application.
                context = context.applicationContext
                branchCounter = (mirrorCounter + 0x63) % 128
            }
            // Without a Context nothing is computed and no timestamp is written, so the next call
            // repeats the full lookup.
            if (context != null) {
                // Builds the checker through a constructor taking a Context, cached in
                // ClassResolver.cache under 954821114 so the lookup happens once.
                val checker = try {
                    var constructor = ClassResolver.cache.get(954821114)
                    if (constructor == null) {
                        constructor = (ClassResolver.resolve(14 - TextUtils.getTrimmedLength(""),
                            221 - View.resolveSizeAndState(0, 0, 0),
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2620).toChar()) as Class<*>)
                            .getDeclaredConstructor(Context::class.java)
                        ClassResolver.cache.put(954821114, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(context)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                branchCounter = (mirrorCounter + 0x4b) % 128
                // This adapter is the only argument passed to the check method.
                val selfArgs = arrayOf<Any?>(this)
                // checkNameTable[5] minus 1 is the size; entry 5 and entry 5 minus 1 give the
                // offset and seed for the class name.
                val classSeed = try {
                    (checkNameTable[5] - 1).toByte()
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val table = checkNameTable
                mirrorCounter = (branchCounter + 123) % 128
                val checkClass = try {
                    val second = table[5]
                    val name = arrayOfNulls<Any>(1)
                    decodeCheckName(classSeed.toInt(), second.toShort(), (second - 1).toByte().toShort(), name)
                    Class.forName(name[0] as String)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val methodSeed = (checkNameTable[5] - 1).toByte()
                mirrorCounter = (branchCounter + 43) % 128
                val checkMethod = try {
                    val last = checkNameTable[5]
                    val name = arrayOfNulls<Any>(1)
                    decodeCheckName(methodSeed.toInt(), methodSeed.toShort(), last.toShort(), name)
                    // The check method must be public and static with one Object parameter; its
                    // Int result becomes the selector passed with the page paths.
                    checkClass.getMethod(name[0] as String, Any::class.java)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                branchCounter = (mirrorCounter + 123) % 128
                val selector = try {
                    checkMethod.invoke(null, *selfArgs) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The page array and the selector go to a method cached under 1896193113. Unlike
                // the method in addFragment, it is invoked on the checker instance, not
                // statically.
                val pages = arrayOfNulls<String>(2)
                val pageStep = mirrorCounter + 0x21
                branchCounter = pageStep % 128
                val seedKey: Int
                if (pageStep % 2 == 0) {
                    pages[0] = "assets/tnc_en.html"
                    pages[1] = "assets/tnc_ar.html"
                    report = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = selector
                        args[0] = pages
                        var method = ClassResolver.cache.get(1896193113)
                        if (method == null) {
                            val holder = ClassResolver.resolve(ExpandableListView.getPackedPositionChild(0L) + 15,
                                220 - TextUtils.lastIndexOf("", '0', 0),
                                (2668 - AndroidCharacter.getMirror('0').code).toChar()) as Class<*>
                            val first = (memberNameShift shl 2).toByte()
                            val second = memberNameTable[11]
                            val name = arrayOfNulls<Any>(1)
                            decodeMemberName(first.toInt(), second, second.toShort(), name)
                            method = holder.getMethod(name[0] as String, Array<String>::class.java,
                                Int::class.javaPrimitiveType)
                            ClassResolver.cache.put(1896193113, method)
                        }
                        (method as Method).invoke(checker, *args) as Array<*>?
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val holder = ClassResolver.resolve(
                        15 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 221,
                        (TextUtils.getTrimmedLength("") + 2620).toChar()) as Class<*>
                    val nameTable = memberNameTable
                    val first = (-nameTable[17]).toByte()
                    val second = nameTable[17]
                    val name = arrayOfNulls<Any>(1)
                    decodeMemberName(first.toInt(), second, second.toShort(), name)
                    // Writes the new report to the static field the stored path reads; seedKey
                    // then picks the key for the clock class name.
                    holder.getField(name[0] as String).set(null, report)
                    seedKey = 26459
                } else {
                    pages[0] = "assets/tnc_en.html"
                    pages[0] = "assets/tnc_ar.html"
                    report = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = selector
                        args[0] = pages
                        var method = ClassResolver.cache.get(1896193113)
                        if (method == null) {
                            val index = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 14
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val holder = ClassResolver.resolve(index,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 221,
                                (View.MeasureSpec.getSize(0) + 2620).toChar()) as Class<*>
                            val first = (memberNameShift shl 2).toByte()
                            val second = memberNameTable[11]
                            val name = arrayOfNulls<Any>(1)
                            decodeMemberName(first.toInt(), second, second.toShort(), name)
                            method = holder.getMethod(name[0] as String, Array<String>::class.java,
                                Int::class.javaPrimitiveType)
                            ClassResolver.cache.put(1896193113, method)
                        }
                        (method as Method).invoke(checker, *args) as Array<*>?
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val holder = ClassResolver.resolve(
                        14 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        -16776995 - Color.rgb(0, 0, 0),
                        (2620 - TextUtils.indexOf("", "", 0, 0)).toChar()) as Class<*>
                    val nameTable = memberNameTable
                    val first = (-nameTable[17]).toByte()
                    val second = nameTable[17]
                    val name = arrayOfNulls<Any>(1)
                    decodeMemberName(first.toInt(), second, second.toShort(), name)
                    holder.getField(name[0] as String).set(null, report)
                    seedKey = 26545
                }
                // Same clock steps as elsewhere. The class-name key is seedKey minus
                // ViewConfiguration.getScrollBarSize() shifted right by 8. The method-name key is
                // 0xeea4 minus the sign of the scroll friction.
                branchCounter = (mirrorCounter + 0xb) % 128
                var friction = 0f
                val clockClass = try {
                    val shift = -(ViewConfiguration.getScrollBarSize() shr 8)
                    val name = arrayOfNulls<Any>(1)
                    decodeXorString(seedKey + shift, charArrayOf(), name)
                    val found = Class.forName(name[0] as String)
                    friction = ViewConfiguration.getScrollFriction()
                    found
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                branchCounter = (mirrorCounter + 21) % 128
                val frictionSign = if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1
                val rawReading = try {
                    val name = arrayOfNulls<Any>(1)
                    decodeXorString(0xeea4 - frictionSign, charArrayOf(), name)
                    clockClass.getDeclaredMethod(name[0] as String).invoke(null)
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                branchCounter = (mirrorCounter + 0x71) % 128
                val reading = try {
                    // The cast fails with a RuntimeException if the clock method returns anything
                    // other than a Long.
                    rawReading as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampHolder = ClassResolver.resolve(14 - Color.green(0),
                    221 - (KeyEvent.getMaxKeyCode() shr 16),
                    (2620 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()) as Class<*>
                val stampFirst = (memberNameShift shl 2).toByte()
                val stampSecond = memberNameTable[11]
                val stampName = arrayOfNulls<Any>(1)
                decodeMemberName(stampFirst.toInt(), stampSecond, stampSecond.toShort(), stampName)
                // Stores the reading as the new timestamp, which starts a fresh 1863 window.
                stampHolder.getField(stampName[0] as String).set(null, reading)
                mirrorCounter = (branchCounter + 3) % 128
            } else {
                reportReady = false
            }
        }

        // Runs after either a stored or a fresh report; it uses the same layout as in addFragment
        // and compares element 0 of entries 0 and 1.
        if (reportReady) {
            val values = report!!
            val actual = (values[1] as IntArray)[0]
            val expectedValues = values[0] as IntArray
            branchCounter = (mirrorCounter + 41) % 128
            val expected = expectedValues[0]
            if (expected != actual) {
                ArrayList<String>().add(values[2] as String)
                // The third argument is 256 here, where addFragment passes 1.
                val mismatch = MismatchReport(expected, actual, 256)
                mirrorCounter = (branchCounter + 117) % 128
                val reportArgs = arrayOf<Any?>(mismatch)
                // The class name is decoded from offset 43, size 38 and callNameTable[17], then
                // loaded with Class.forName.
                val reportClass = try {
                    val first: Byte = 43
                    val third = callNameTable[17]
                    val name = arrayOfNulls<Any>(1)
                    decodeCallName(first.toInt(), (first - 5).toByte(), third.toShort(), name)
                    Class.forName(name[0] as String)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                mirrorCounter = (branchCounter + 61) % 128
                // The method name uses entries 16 and 23 of callNameTable with seed 73. The method
                // is looked up as public with one Report parameter and invoked statically.
                val reportMethod = try {
                    val first = callNameTable[16]
                    val second = callNameTable[23]
                    val third = (callNameMask and 0x17b).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeCallName(first.toInt(), second, third.toShort(), name)
                    reportClass.getMethod(name[0] as String, Report::class.java)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                branchCounter = (mirrorCounter + 0x71) % 128
                try {
                    reportMethod.invoke(null, *reportArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val flags = IntArray(expected)
                val fillStep = branchCounter + 5
                mirrorCounter = fillStep % 128
                val spread: Int
                if (fillStep % 2 == 0) {
                    flags[expected + 1] = 1
                    spread = expected ushr (expected - 1)
                } else {
                    flags[expected - 1] = 1
                    spread = expected * (expected - 1)
                }
                val pickStep = branchCounter + 0x1f
                mirrorCounter = pickStep % 128
                val shown = if (pickStep % 2 == 0) flags[spread shr 4] else flags[spread % 2 - 1]
                Toast.makeText(null, shown, 1).show()
            }
        }

        val exitStep = mirrorCounter + 0x29
        branchCounter = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
        // The only value this method returns, reached when mirrorCounter + 0x29 is even.
        return POSITION_NONE
    }
}
