/*
 * Login outcome: an Int error message, or the signed-in user id.
 */
package app.di.factories

sealed class GoogleAccountResult {
    data class Error(val message: Int) : GoogleAccountResult()
    data class Success(val userId: String) : GoogleAccountResult()
}
