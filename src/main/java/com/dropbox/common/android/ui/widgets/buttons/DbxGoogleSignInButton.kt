package com.dropbox.common.android.ui.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/**
 * The "Sign in with Google" button of the login screens.
 */
class DbxGoogleSignInButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Button(context, attrs) {
    init {
        text = "Sign in with Google"
    }
}
