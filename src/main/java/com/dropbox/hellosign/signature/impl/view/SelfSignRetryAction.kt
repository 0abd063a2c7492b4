/*
 * Calls retry() on the self-sign success fragment's view model when invoked.
 */
package com.dropbox.hellosign.signature.impl.view

internal class SelfSignRetryAction(
  private val fragment: SelfSignSuccessFragment,
) : () -> Unit {
  override fun invoke() {
    SelfSignSuccessFragment.viewModelOf(this.fragment).retry()
  }
}
