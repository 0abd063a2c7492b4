/*
 * Conversion outcome: the new user id, or an error string resource id.
 */
package accountselection

sealed class ConvertResult {

    data class Success(val userId: String) : ConvertResult()

    data class Error(val error: Int) : ConvertResult()
}
