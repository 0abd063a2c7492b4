/*
 * Converts a Unix time in milliseconds, or the current time when it is null, into a GMTDate by
 * reading each field from a GMT Calendar in the root locale.
 */
package app.gmtdate

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private val GMT_ZONE = TimeZone.getTimeZone("GMT")

/**
 * Builds the date at the given Unix time in milliseconds, or now when it is null.
 */
fun GMTDate(timestamp: Long? = null): GMTDate = timestamp.fromMillis()

fun Long?.fromMillis(): GMTDate {
  val calendar = Calendar.getInstance(GMT_ZONE, Locale.ROOT)

  // Without a value, the calendar keeps the current time that getInstance gave it.
  this?.let { calendar.timeInMillis = it }

  val second = calendar.get(Calendar.SECOND)

  val minute = calendar.get(Calendar.MINUTE)

  val hour = calendar.get(Calendar.HOUR_OF_DAY)

  // Calendar counts Sunday as 1 through Saturday as 7; adding 5 modulo 7 maps Monday (2) to 0 and
  // Sunday (1) to 6, following WeekDay's Monday-first order.
  val dayOfWeek = WeekDay.values()[(calendar.get(Calendar.DAY_OF_WEEK) + 7 - 2) % 7]

  val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

  val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)

  // Calendar months start at 0 for January, matching Month's order.
  val month = Month.values()[calendar.get(Calendar.MONTH)]

  val year = calendar.get(Calendar.YEAR)

  return GMTDate(
    seconds = second,
    minutes = minute,
    hours = hour,
    dayOfWeek = dayOfWeek,
    dayOfMonth = dayOfMonth,
    dayOfYear = dayOfYear,
    month = month,
    year = year,
    timestamp = calendar.timeInMillis
  )
}
