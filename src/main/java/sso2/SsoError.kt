/*
 * Lists SSO failures, usable as two-factor result types: timeout, no network, or a wrapped
 * exception.
 */
package sso2

import auth2.TwoFactorResultType

sealed class SsoError : TwoFactorResultType {
    object Timeout : SsoError()
    object NoNetwork : SsoError()
    class ExceptionError(cause: Exception) : SsoError() {
        val cause: Throwable = cause
    }
}
