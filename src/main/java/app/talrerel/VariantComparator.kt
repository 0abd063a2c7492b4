package app.talrerel

/**
 * Decides how feature variant names match enum constant names in BaseTalreRelProvider.
 */
interface VariantComparator {
    // Whether both names denote the same variant
    fun isSameVariant(variant1Name: String, variant2Name: String): Boolean
}
