package app.base

/**
 * Results handed back by the Dropbox first-party login (LoginContract).
 */
object Base {
    sealed interface AppAccountPickerListener {
        data class Success(val userId: String) : AppAccountPickerListener

        object Cancelled : AppAccountPickerListener
    }
}
