package app.errors

/** Receives the exceptions that a component hands on, one call each. */
interface ExceptionListener {
    fun onException(e: Exception)
}
