/*
 * Compares timestamps by their yyyyMMdd text in the device's default time zone. Building a new
 * formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    fun dayKey(millis: Long): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(millis))

    fun isSameDay(first: Long, second: Long): Boolean = dayKey(first) == dayKey(second)
}
