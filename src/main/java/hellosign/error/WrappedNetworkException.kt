/*
 * Wraps any exception as its cause; the message becomes cause.toString().
 */
package hellosign.error

class WrappedNetworkException(e: Exception) : Exception(e)
