package R

import D0.e_2
import D0.j_2

/**
 * Process-wide holder; get always returns the same instance.
 */
object SourceHolder {
    private val instance = e_2.e<Source2?> { null }

    fun get(): j_2<Source2?> {
        return instance
    }
}
