/*
 * Pairs OR and AND with their upper-case text, which is returned as expression.
 */
package hellosign.model

public enum class LogicalOperator(internal val value: String) : Expressible {
    OR("OR"),
    AND("AND");

    override val expression: String
        get() = value
}
