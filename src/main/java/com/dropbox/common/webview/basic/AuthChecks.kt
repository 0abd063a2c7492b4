package com.dropbox.common.webview.basic

import com.dropbox.kaiken.scoping.AuthOptionalActivity

/**
 * An auth-optional screen works with or without a signed-in user, so its sign-in state is never
 * invalid and it never has to finish for it.
 */
internal fun AuthOptionalActivity.finishIfInvalidAuth(): Boolean = false
