/*
 * Gives each condition and logical operator a text form through expression.
 */
package hellosign.model

public sealed interface Expressible {
    public val expression: String
}
