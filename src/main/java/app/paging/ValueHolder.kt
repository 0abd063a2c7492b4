/*
 * Holds no state, and any two instances compare equal whatever their type argument.
 */
package app.paging

internal class ValueHolder<Value : Any> {
    override fun equals(other: Any?): Boolean {
        return other is ValueHolder<*>
    }
}
