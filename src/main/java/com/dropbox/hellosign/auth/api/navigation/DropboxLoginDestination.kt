/*
 * Enumerates four login destination values, which @Keep preserves under code shrinking.
 */
package com.dropbox.hellosign.auth.api.navigation

import androidx.annotation.Keep

@Keep
public enum class DropboxLoginDestination {
    LOGIN,
    SIGNUP,
    SIA,
    SIG,
}
