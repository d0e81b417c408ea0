package kotlin

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import com.calbedor.insta_pay.activity.BaseActivity
import guard.ClassDecryptor
import guard.GuardReason
import guard.GuardReport
import java.io.Serializable
import java.util.ArrayList

/**
 * Represents a generic pair of two values.
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * Pair exhibits value semantics, i.e. two pairs are equal if both components are equal.
 *
 * @param A type of the first value.
 * @param B type of the second value.
 * @property first First value.
 * @property second Second value.
 * @constructor Creates a new instance of Pair.
 */
data class Pair<out A, out B>(
  public val first: A,
  public val second: B
) : Serializable {


  /**
   * Formats as "(first, second)", so Pair(1, "a") prints "(1, a)".
   */
  override fun toString(): String {
    val stringBuilder = StringBuilder()
    return (stringBuilder.append('(').append(first).append(", ").append(second).append(')')
      .toString())
  }

  /**
   * Only the components are compared, with ==, so two nulls match and the type arguments play no
   * part.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other is Pair<*, *>) {
      if (this.first == other.first && this.second == other.second) {
        return true
      }
    }
    return false
  }

  /**
   * Runs the guard check before hashing. The returned value depends only on first and second, so
   * it stays consistent with equals.
   */
  override fun hashCode(): Int {
    // Runtime integrity check: a mismatch between the guard's counters is reported and crashes the app.
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val checkTime = (ClassDecryptor.load(
      elapsedRealtime.compareTo(0L) + 385,
      (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
      TextUtils.indexOf("", '0') + 11
    ) as Class<*>).getField("cancelAll").getLong(null)
    val checker: Any?
    if (checkTime != -1L && checkTime + 1861L >= SystemClock.elapsedRealtime()) {
      checker = (ClassDecryptor.load(
        (KeyEvent.getMaxKeyCode() shr 16) + 386,
        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
        9 - KeyEvent.getModifierMetaStateMask().toByte()
      ) as Class<*>).getField("asBinder").get(null)
    } else {
      val identity: Int = try {
        val classSeed = encodedBytes[5]
        val classKey = (classSeed - 1).toByte()
        val className = arrayOfNulls<Any>(1)
        buildString(classSeed, classKey, classKey.toInt(), className)
        val identityClass = Class.forName(className[0] as String)
        val methodSeed = (encodedBytes[5] - 1).toByte()
        val methodKey = encodedBytes[5]
        val methodName = arrayOfNulls<Any>(1)
        buildString(methodSeed, methodSeed, methodKey.toInt(), methodName)
        identityClass.getMethod(methodName[0] as String, Any::class.java).invoke(null, this) as Int
      } catch (e: Throwable) {
        // Reflection wraps thrown errors, so the cause is rethrown to give callers the original
        // exception.
        throw e.cause ?: e
      }
      checker = try {
        (ClassDecryptor.load(
          Color.green(0) + 386,
          (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
          TextUtils.indexOf("", "") + 10
        ) as Class<*>).getMethod("notify", Int::class.javaPrimitiveType).invoke(null, identity)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      (ClassDecryptor.load(
        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 386,
        TextUtils.getOffsetAfter("", 0).toChar(),
        10 - TextUtils.indexOf("", "")
      ) as Class<*>).getField("asBinder").set(null, checker)
      // The timestamp is stored after the checker, so a call inside the window always finds a
      // checker to reuse.
      val now: Long = SystemClock.elapsedRealtime()
      val minVolume = AudioTrack.getMinVolume()
      val uptimeMillis = SystemClock.uptimeMillis()
      (ClassDecryptor.load(
        minVolume.compareTo(0.0f) + 386,
        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
        11 - uptimeMillis.compareTo(0L)
      ) as Class<*>).getField("cancelAll").set(null, now)
    }
    val expected: Int = try {
      (ClassDecryptor.load(
        2363 - TextUtils.getCapsMode("", 0, 0),
        (22272 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
        ExpandableListView.getPackedPositionChild(0L) + 44
      ) as Class<*>).getMethod("cancelAll").invoke(checker) as Int
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    val actual: Int = try {
      (ClassDecryptor.load(
        2363 - (KeyEvent.getMaxKeyCode() shr 16),
        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 22272).toChar(),
        42 - TextUtils.indexOf("", '0', 0, 0)
      ) as Class<*>).getMethod("cancel").invoke(checker) as Int
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    // On a mismatch, the counters are reported with the detail object, and then the next line
    // forces a crash.
    if (actual != expected) {
      val details = ArrayList<Any?>()
      val detail: Any? = try {
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        (ClassDecryptor.load(
          2363 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
          (TextUtils.lastIndexOf("", '0') + 22273).toChar(),
          convertQuartSecToDecDegrees.compareTo(0.0) + 43
        ) as Class<*>).getMethod("INotificationSideChannel").invoke(checker)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      details.add(detail)
      BaseActivity.myCallback(GuardReport(actual, expected, GuardReason.DEBUGGER_ATTACHED, details))
      // The divisor is always zero, so this deliberately throws.
      Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show()
    }

    // A null component hashes to 0. Two Int components 2 and 3 give 2 * 31 + 3 = 65.
    val v: Int = when (this.first) {
      null -> 0
      else -> this.first.hashCode()
    }

    return v * 31 + when (this.second) {
      null -> 0
      else -> this.second.hashCode()
    }
  }

  companion object {
    /**
     * Read only by buildString. Byte 5 also supplies the seeds used in hashCode.
     */
    private val encodedBytes = byteArrayOf(
      14,
      -128,
      -119,
      -56,
      7,
      1,
      -7,
      -4,
      13,
      -9,
      -3,
      51,
      -23,
      -16,
      13,
      39,
      -42,
      13,
      1,
      11,
      -19,
      23,
      53,
      -60,
      13,
      -11,
      9,
      59,
      -35,
      -36,
      8,
      1,
      17,
      -6
    )
    const val OFFSET = 241

    /** Decodes a string from [encodedBytes] and stores it in `result[0]`. */
    private fun buildString(seed: Byte, lengthKey: Byte, offsetKey: Int, result: Array<Any?>) {
      val bytes = encodedBytes
      var current: Int = seed + 105
      // The start index shifts back 15 per unit of offsetKey.
      var index: Int = 18 - offsetKey * 15
      // Each unit of lengthKey removes two characters, so lengthKey 3 gives 10. A lengthKey of 8
      // gives 0, and then the first write fails. Larger values make a negative size, which throws.
      val length: Int = 16 - lengthKey * 2
      val decoded = ByteArray(length)
      val last = length - 1
      var position: Int
      if (bytes == null) {
        current = current - last + 2
        position = 0
      } else {
        position = 0
      }

      while (true) {
        // The index advances before any read, so the table is read from the byte after the start
        // index. The first character is seed + 105 with no lookup.
        index++
        decoded[position] = current.toByte()
        val next = position + 1
        if (position == last) {
          // The hibyte constructor maps each byte straight to a char in 0..255 without a charset.
          result[0] = java.lang.String(decoded, 0).toString()
          return
        }
        current = current - bytes[index] + 2
        position = next
      }
    }

  }
}
