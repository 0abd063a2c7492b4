/*
 * Pairs an action sheet item with whether a divider follows it.
 */
package actionsheet

data class ActionSheetItemViewModel(
    val item: ActionSheetItem,
    val showDividerAfter: Boolean,
)
