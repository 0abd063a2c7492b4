// Stand-in for AndroidX Core: Pair, two values compared by equality.
package androidx.core.util

open class Pair<F, S>(@JvmField val first: F, @JvmField val second: S) {
    override fun equals(other: Any?): Boolean = other is Pair<*, *> && other.first == first && other.second == second
    override fun hashCode(): Int = (first?.hashCode() ?: 0) xor (second?.hashCode() ?: 0)
    override fun toString(): String = "Pair{$first $second}"

    companion object {
        @JvmStatic fun <A, B> create(a: A, b: B): Pair<A, B> = Pair(a, b)
    }
}
