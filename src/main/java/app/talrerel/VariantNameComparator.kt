/*
 * Matches variant names regardless of letter case, so "on" matches ON.
 */
package app.talrerel

class VariantNameComparator : VariantComparator {
    override fun isSameVariant(variant1Name: String, variant2Name: String) =
        variant1Name.equals(other = variant2Name, ignoreCase = true)
}
