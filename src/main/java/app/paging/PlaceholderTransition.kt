/*
 * Enumerates three kinds of transition between list items and placeholders.
 */
package app.paging

internal enum class PlaceholderTransition {
    ITEM_TO_PLACEHOLDER,
    PLACEHOLDER_TO_ITEM,
    PLACEHOLDER_POSITION_CHANGE
}
