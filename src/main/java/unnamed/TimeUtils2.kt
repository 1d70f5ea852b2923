package unnamed

import com.blankj.utilcode.util.TimeUtils

object TimeUtils2 {
    // A time is due (already handled) when it falls on today.
    fun isDue(time: Long): Boolean = TimeUtils.isToday(time)
}
