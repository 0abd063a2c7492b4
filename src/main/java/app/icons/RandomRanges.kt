package app.icons

/**
 * The message for a random draw asked for over an empty range [from, until).
 */
fun rangeErrorMessage(from: Any, until: Any): String = "Random range is empty: [$from, $until)."
