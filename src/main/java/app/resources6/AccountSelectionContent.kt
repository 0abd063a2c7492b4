package app.resources6

/**
 * Texts and icon of the account picker's header.
 */
data class AccountSelectionContent(
    val titleRes: Int,
    val descRes: Int,
    val iconRes: Int,
)
