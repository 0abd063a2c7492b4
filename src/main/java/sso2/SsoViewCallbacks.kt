/*
 * Callbacks for an SSO view: start, username entry, error (which may be null) and cancel.
 */
package sso2

interface SsoViewCallbacks {
    fun onStart()
    fun onUsername(username: String)

    fun onError(error: SsoError?)
    fun onCancel()
}
