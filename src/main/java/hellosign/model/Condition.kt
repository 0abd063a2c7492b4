/*
 * Models filter conditions that each render as a "key:value" expression. Each concrete condition
 * fixes its key and turns its Boolean into the value text.
 */
package hellosign.model

/**
 * Represents a condition type.
 */
public sealed interface Condition : Expressible {
    /**
     * Represents the condition object's name.
     */
    public val key: String

    /**
     * Builds expression from key and value, so subtypes only supply those two strings.
     */
    public sealed interface KeyValueCondition : Condition {
        public val value: String

        // Formatted as "key:value"
        override val expression: String
            get() = "$key:$value"
    }

    /**
     * For example, Complete(true).expression is "complete:true", and Complete(false) gives
     * "complete:false".
     */
    public data class Complete(public val valueBool: Boolean) : KeyValueCondition {
        public override val key: String
            get() = "complete"
        public override val value: String
            get() = valueBool.toString()
    }

    public data class Declined(public val valueBool: Boolean) : KeyValueCondition {
        public override val key: String
            get() = "declined"
        public override val value: String
            get() = valueBool.toString()
    }

    /**
     * Its key text matches the id of SignatureStatus.AWAITING_MY_SIGNATURE.
     */
    public data class AwaitingMySignature(public val valueBool: Boolean) : KeyValueCondition {
        public override val key: String
            get() = "awaiting_my_signature"
        public override val value: String
            get() = valueBool.toString()
    }
}
