package app.signature.ui2

/**
 * Interface that we will use to listen for clicks
 */
fun interface TemplateClickListener {
    /**
     * Called when an item is clicked
     */
    fun onClick()
}
