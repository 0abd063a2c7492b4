package app.survey

/**
 * Basic user info with account flags.
 */
data class HsUserInfo(
    val userId: String,
    val isPaidHs: Boolean,
    val isPaidHf: Boolean,
    val isDropboxer: Boolean,
    val isTestAccount: Boolean,
)
