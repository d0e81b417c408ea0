package kotlin.jvm.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.calbedor.insta_pay.activity.BaseActivity
import guard.ClassDecryptor
import guard.GuardReason
import guard.GuardReport

/**
 * Collects Int values into a fixed-size array.
 */
class IntSpreadBuilder(size: Int) : PrimitiveSpreadBuilder<IntArray>(size) {
  /**
   * Runs the guard check and then returns the receiver array's length.
   */
  override fun IntArray.getSize(): Int {
    // Runtime integrity check: a mismatch between the guard's counters is reported and aborts.
    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
    val checkTime = (ClassDecryptor.load(
      (ViewConfiguration.getFadingEdgeLength() shr 16) + 347,
      (-1 - packedPositionForChild.compareTo(0L)).toChar(),
      2 - android.os.Process.getGidForName("")
    ) as Class<*>).getField("cancel").getLong(null)
    val checker: Any?
    if (checkTime != -1L && checkTime + 1880L >= SystemClock.elapsedRealtime()) {
      checker = (ClassDecryptor.load(
        TextUtils.indexOf("", "", 0, 0) + 347,
        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
        3 - View.getDefaultSize(0, 0)
      ) as Class<*>).getField("cancelAll").get(null)
    } else {
      val seed: Any? = try {
        val uptimeMillis = SystemClock.uptimeMillis()
        (ClassDecryptor.load(
          uptimeMillis.compareTo(0L) + 479,
          TextUtils.getOffsetBefore("", 0).toChar(),
          Drawable.resolveOpacity(0, 0) + 49
        ) as Class<*>).getDeclaredConstructor().newInstance()
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val seedValue: Int = try {
        (ClassDecryptor.load(
          (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 347,
          (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
          3 - TextUtils.getCapsMode("", 0, 0)
        ) as Class<*>).getMethod(
          "notify",
          ClassDecryptor.load(
            View.resolveSize(0, 0) + 350,
            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
            View.resolveSize(0, 0) + 36
          ) as Class<*>
        ).invoke(null, seed) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // The checker is built from 0 and the seed value. It must be stored before the timestamp, so
      // that a reuse never sees a stale checker.
      checker = try {
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        (ClassDecryptor.load(
          2321 - elapsedCpuTime.compareTo(0L),
          (26890 - ImageFormat.getBitsPerPixel(0)).toChar(),
          43 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        ) as Class<*>).getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
          .newInstance(0, seedValue)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
      (ClassDecryptor.load(
        346 - TextUtils.indexOf("", '0'),
        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
        2 - packedPositionForChild1.compareTo(0L)
      ) as Class<*>).getField("cancelAll").set(null, checker)
      val now: Long = SystemClock.elapsedRealtime()
      val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
      (ClassDecryptor.load(
        View.resolveSize(0, 0) + 347,
        Color.argb(0, 0, 0, 0).toChar(),
        packedPositionForGroup.compareTo(0L) + 3
      ) as Class<*>).getField("cancel").set(null, now)
    }
    val expected: Int = try {
      val maxVolume = AudioTrack.getMaxVolume()
      val uptimeMillis = SystemClock.uptimeMillis()
      (ClassDecryptor.load(
        Color.argb(0, 0, 0, 0) + 2320,
        (26892 - maxVolume.compareTo(0.0f)).toChar(),
        44 - uptimeMillis.compareTo(0L)
      ) as Class<*>).getMethod("cancelAll").invoke(checker) as Int
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    val actual: Int = try {
      (ClassDecryptor.load(
        TextUtils.indexOf("", '0', 0) + 2321,
        (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 26891).toChar(),
        (ViewConfiguration.getWindowTouchSlop() shr 8) + 43
      ) as Class<*>).getMethod("cancel").invoke(checker) as Int
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    // On a mismatch, the report is sent first and then the RuntimeException carries the actual
    // count as its message.
    if (actual != expected) {
      BaseActivity.myCallback(GuardReport(actual, expected, GuardReason.DEBUG_BLOCKER_FAILED))
      throw RuntimeException(actual.toString())
    }
    return size
  }

  /**
   * Capacity is fixed at construction. An add past size throws ArrayIndexOutOfBoundsException.
   */
  private val values = IntArray(size)
  fun add(value: Int) {
    values[position++] = value
  }

  /**
   * The output array is allocated from size(), so its length follows what the builder reports.
   */
  fun toArray(): IntArray = toArray(values, IntArray(size()))
}
