/*
 * Maps each refresh event to exactly one signature change value.
 */
package app.signature.state

interface SignatureRefreshReducer {
    fun reduce(event: RefreshEvent): SignatureChange
}
