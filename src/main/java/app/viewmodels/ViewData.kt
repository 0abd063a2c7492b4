package app.viewmodels

/**
 * A sealed class available to check the view state.
 */
sealed class ViewData {

    /**
     * Default state, set again each time template parameters load.
     */
    object ViewDataLoading : ViewData()

    object ViewDataLoaded : ViewData()
}
