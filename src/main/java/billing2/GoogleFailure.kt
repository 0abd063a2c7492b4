/*
 * Pairs an integer error code with an optional cause that may be null.
 */
package billing2

data class GoogleFailure(val errorCode: Int, val causeException: Throwable?)
