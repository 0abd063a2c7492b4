package com.dropbox.common.webview.basic

/** Told when the web view starts and finishes loading a page. */
interface WebViewListener {
    fun showLoading()

    fun hideLoading()
}
