/*
 * View data for the sent screen; only an empty marker case is defined.
 */
package app.viewmodels

sealed class SignatureSentViewData {
    object EmptySignatureSentViewData : SignatureSentViewData()
}
