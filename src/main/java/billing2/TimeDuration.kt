/*
 * Length of time as a count of days, weeks, months or years, plus an Unspecified case with no
 * count.
 */
package billing2

sealed class TimeDuration {
    data class Days(val timeDuration: Int): TimeDuration()

    data class Weeks(val timeDuration: Int): TimeDuration()

    data class Months(val timeDuration: Int): TimeDuration()

    data class Years(val timeDuration: Int): TimeDuration()

    object Unspecified: TimeDuration()
}
