package webview

/**
 * Called for every resource the sign-in web view requests (off the main thread). The app adds no
 * request handling of its own, so the request goes on to the web view unchanged.
 */
class WebViewInterceptor {
    fun intercept() {}
}
