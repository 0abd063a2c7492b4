package hellosign.error

/* Wraps an API exception. */
class WrappedApiException(e: Exception) : Exception(e)
