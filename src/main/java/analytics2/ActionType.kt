/*
 * Action kinds recorded as action_type by constant name, so renaming one changes reported values.
 */
package analytics2

enum class ActionType {
    EMAIL_REMINDER,
    SAVE_OR_SHARE,
    DELETE,
    SIGN,
}
