package app.hellosign.errors

/**
 * An API failure worth sending to the crash reporter rather than only logging.
 */
open class ReportableApiException(
	message: String?,
	cause: Throwable?,
) : BaseException(message, cause)
