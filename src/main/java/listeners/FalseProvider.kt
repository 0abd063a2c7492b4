/*
 * A single shared function object that returns false on every call.
 */
package listeners

object FalseProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
