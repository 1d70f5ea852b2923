package unnamed

import com.blankj.utilcode.constant.TimeConstants

object DayIntervals {
    // True when a whole interval (a day) has passed since a recorded start.
    fun isIntervalElapsed(start: Long, end: Long): Boolean = start > 0L && end - start >= TimeConstants.DAY

    fun passedIntervals(end: Long, start: Long): Int = ((end - start) / TimeConstants.DAY).toInt()
}
