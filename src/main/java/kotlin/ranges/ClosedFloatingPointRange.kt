package kotlin.ranges

import com.calbedor.insta_pay.activity.BaseActivity
import protection.Report

/**
 * A closed range of values of [T] providing additional operations based on the natural order of
 * floating point numbers.
 */
public interface ClosedFloatingPointRange<T : Comparable<T>> : ClosedRange<T> {
    override fun contains(value: T): Boolean =
        lessThanOrEquals(start, value) && lessThanOrEquals(value, endInclusive)

    override fun isEmpty(): Boolean = !lessThanOrEquals(start, endInclusive)

    /**
     * This implements `a <= b` with respect to total order relation on value.
     */
    public fun lessThanOrEquals(a: T, b: T): Boolean

    public companion object {
        private var INotificationSideChannel = 1
        private var cancel = 0

        /**
         * Passes the report to the activity callback while stepping the internal counter.
         */
        @JvmStatic
        public fun `$$a`(report: Report) {
            val step = INotificationSideChannel + 78 - 1
            cancel = step % 128
            if (step % 2 == 0) {
                BaseActivity.myCallback(report)
            } else {
                BaseActivity.myCallback(report)
                throw NullPointerException()
            }
            val current = INotificationSideChannel
            val shifted = (current or 0x23) shl 1
            val negated = -(current xor 0x23)
            cancel = ((shifted and negated) + (negated or shifted)) % 128
        }
    }
}
