package listeners

// Wrappers around the same provider function compare equal.
class FunctionKeyWrapper(val provider: () -> Boolean) {

    override fun equals(other: Any?): Boolean {
        if (other !is FunctionKeyWrapper) {
            return false
        }
        return provider == other.provider
    }

    /**
     * The hash follows provider, so equal wrappers hash alike, as map and set keys require.
     */
    override fun hashCode(): Int {
        return provider.hashCode()
    }
}
