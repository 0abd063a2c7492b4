package templates

import kotlin.jvm.internal.Lambda

// Function that always answers false
object AlwaysFalseFunction : Lambda<Boolean>(0), Function0<Boolean> {
    /**
     * Takes no arguments, matching the arity 0 passed to Lambda.
     */
    override fun invoke(): Boolean {
        return false
    }
}
