/*
 * Describes one feature gate: whether it is active, whether it belongs to the no-auth group, the
 * config key it matches and the short name it is reported under.
 */
package talrerel

/**
 * Equality and hash cover all four fields, so gates that differ only in isActive or
 * isNoAuthTalreRel are distinct.
 */
class TalreRelData(
    val isActive: Boolean,
    val isNoAuthTalreRel: Boolean,
    val caseSensitiveFeatureName: String,
    val shortName: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TalreRelData) return false

        if (caseSensitiveFeatureName != other.caseSensitiveFeatureName) return false
        if (shortName != other.shortName) return false
        if (isActive != other.isActive) return false
        if (isNoAuthTalreRel != other.isNoAuthTalreRel) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts at 0 and folds in each field with a multiplier of 31, in the same order that
        // equals compares them; each boolean adds 1 or 0.
        var result = 0

        result = 31 * result + caseSensitiveFeatureName.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + (if (isActive) 1 else 0)
        result = 31 * result + (if (isNoAuthTalreRel) 1 else 0)

        return result
    }

    override fun toString(): String {
        return "BugsnagTalreRelData(caseSensitiveFeatureName=$caseSensitiveFeatureName, shortName=$shortName, isActive=$isActive, isNoAuthTalreRel=$isNoAuthTalreRel)"
    }
}
