/*
 * Data class holding a name and two SHA strings, compared by all three.
 */
package autofill

data class AutofillKey(
        val name: String,
        val base64Sha: String,
        val sha: String
)
