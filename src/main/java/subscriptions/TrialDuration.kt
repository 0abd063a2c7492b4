/*
 * Trial length: the subclass sets the unit and timeDuration holds the count.
 */
package subscriptions

sealed class TrialDuration {

    data class Days(val timeDuration: Int) : TrialDuration()
    data class Weeks(val timeDuration: Int) : TrialDuration()
    data class Months(val timeDuration: Int) : TrialDuration()
    data class Years(val timeDuration: Int) : TrialDuration()
    /**
     * NoTrial is a separate value from a null trialDuration in product records.
     */
    object NoTrial : TrialDuration()
}
