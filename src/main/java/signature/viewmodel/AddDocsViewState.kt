/*
 * Holds the add-documents screen's current action and whether the documents were copied.
 */
package signature.viewmodel

data class AddDocsViewState(val viewData: SelfSignSuccessAction = SelfSignSuccessAction.CloseAction,
                                             val docsCopied: Boolean = false)
