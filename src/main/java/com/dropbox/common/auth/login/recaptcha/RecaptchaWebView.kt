/*
 * A WebView that turns on JavaScript and hides both scroll bars when it is created. The two
 * shorter constructors pass null attributes and a style of 0, so every construction path runs the
 * init block.
 */
package com.dropbox.common.auth.login.recaptcha

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
class RecaptchaWebView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : WebView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    init {
        settings.javaScriptEnabled = true
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }
}
