package app.viewmodels

/**
 * A sealed class representing the view data of a [CcViewState]
 */
sealed class ViewDataState {
    /**
     * The initial value, which loadTemplateCcs restores on every load.
     */
    object EmptyState : ViewDataState()
    object ValidState : ViewDataState()
    object InvalidState : ViewDataState()
}
