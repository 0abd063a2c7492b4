package nav

/**
 * A sheet that a click can cancel. Written from its caller, which calls only cancel().
 */
interface CancelableSheet {
    fun cancel()
}
