package app.signin.ui

// Click handler used while a text button has no action and is disabled.
internal object NoOpAction : Function0<Unit> {
  /**
   * Has no effect, so an unexpected call changes nothing.
   */
  override fun invoke() = Unit
}
