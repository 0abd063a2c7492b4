package app.signature.ui2

/**
 * Interface to use for listening for actions on the CCs
 */
fun interface CcActionListener {

    /**
     * Called when an action has been made on the CC
     */
    fun onAction()
}
