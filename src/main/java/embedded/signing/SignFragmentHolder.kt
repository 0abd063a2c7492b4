/*
 * Forwards signature-edit calls to a single registered SignatureListener, kept until onCompleted
 * clears it; while none is set, addListener and setLoading do nothing.
 */
package embedded.signing

import app.scope.AppScope
import app.auth.listeners.BindingOrNavClickListener
import app.signature.SignatureEditListener
import app.signature.SignatureListener
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
internal class SignFragmentHolder : SignatureEditListener {

  private var fragmentContainer: SignatureListener? = null

  override fun addListener(listener: BindingOrNavClickListener) {
    fragmentContainer?.addListener(listener)
  }

  override fun onCompleted() {
    fragmentContainer = null
  }

  /**
   * A later call replaces the earlier listener; only one is kept.
   */
  override fun setListener(fragmentContainer: SignatureListener) {
    this.fragmentContainer = fragmentContainer
  }

  override fun setLoading(loading: Boolean) {
    fragmentContainer?.setLoading(loading)
  }
}
