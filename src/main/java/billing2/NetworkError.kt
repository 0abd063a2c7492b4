/*
 * A top-level message holder, separate from ErrorKind.NetworkError despite sharing its name.
 */
package billing2

data class NetworkError(val errorMessage: String?)
