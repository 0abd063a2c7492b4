/*
 * Breaks one moment into GMT calendar fields plus its millisecond timestamp, and is built only
 * through fromMillis or GMTDate(). Ordering compares timestamps alone, while generated equality
 * compares every field. START is the Unix epoch.
 */
package app.gmtdate

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

data class GMTDate internal constructor(
  private val seconds: Int,
  private val minutes: Int,
  private val hours: Int,
  private val dayOfWeek: WeekDay,
  private val dayOfMonth: Int,
  private val dayOfYear: Int,
  private val month: Month,
  private val year: Int,
  private val timestamp: Long,
) : Comparable<GMTDate> {

  override fun compareTo(other: GMTDate): Int = if (timestamp < other.timestamp) {
    -1
  } else if (timestamp == other.timestamp) {
    0
  } else {
    1
  }

  companion object {

    val START: GMTDate = 0L.fromMillis()
  }
}
