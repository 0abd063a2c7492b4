/*
 * Lists two sources; @Keep stops code shrinking from removing or renaming them.
 */
package com.dropbox.common.auth.login.wiring

import androidx.annotation.Keep

@Keep
enum class Source { DBX, ONE_TAP }
