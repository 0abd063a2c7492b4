package app.request

/**
 * Gives the feedback screen its help links and hears when one is opened. The v2 screen reads
 * [faqUrl] and [submitErrorUrl]; both view models report [onUrlRequested] for every link and
 * [onUrlRejected] for every link except the help center home; [onStart]/[onStop] follow the screen.
 */
interface FeedbackUrlProvider {
    fun faqUrl(): String = "https://help.example/hc/en-us"
    fun submitErrorUrl(): String = "https://help.example/hc/en-us/requests/new"
    fun onUrlRequested() {}
    fun onUrlRejected() {}
    fun onStart()
    fun onStop()
}
