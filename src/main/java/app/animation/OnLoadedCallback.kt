package app.animation

/**
 * Told when an illustration has finished loading and shows its drawable.
 */
fun interface OnLoadedCallback {
    fun onLoaded()
}
