/*
 * Reducer that clears content, disables submit and queues a script requesting the captcha answer.
 */
package app.recaptcha

object RequestResponseUpdate : (RecaptchaViewState) -> RecaptchaViewState {

  override fun invoke(state: RecaptchaViewState): RecaptchaViewState {
    return state.withoutContent().copy(
      isSubmitButtonEnabled = false,
      evaluateJs = "DBCaptcha.getResponse();",
    )
  }
}
