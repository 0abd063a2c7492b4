package reporting

/**
 * Reports a handled error to crash reporting.
 */
interface ErrorReporter {
    fun report(throwable: Throwable)
}
