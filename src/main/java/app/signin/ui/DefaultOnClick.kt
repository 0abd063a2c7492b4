package app.signin.ui

// Click handler used while a button has no action and is disabled.
internal object DefaultOnClick : Function0<Unit> {
  /**
   * Has no effect, so an unexpected call changes nothing.
   */
  override fun invoke() = Unit
}
