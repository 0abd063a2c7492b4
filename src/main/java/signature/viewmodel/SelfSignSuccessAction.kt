/*
 * Lists the four actions the self-sign success screen can take: save, close, retry and share.
 */
package signature.viewmodel

sealed class SelfSignSuccessAction {
    object SaveAction: SelfSignSuccessAction()
    object CloseAction: SelfSignSuccessAction()
    object RetryAction: SelfSignSuccessAction()
    object ShareAction: SelfSignSuccessAction()
}
