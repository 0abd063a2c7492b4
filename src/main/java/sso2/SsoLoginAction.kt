/*
 * Lists the user actions that drive SSO login: reset, cancel, submit, retry and start.
 */
package sso2

sealed class SsoLoginAction {

    object Reset : SsoLoginAction()

    object Cancel : SsoLoginAction()

    object Submit : SsoLoginAction()

    object Retry : SsoLoginAction()

    object Start : SsoLoginAction()

}
