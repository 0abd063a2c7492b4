/*
 * Declares a member-injection entry point for DocUploadWelcomeFragment instances.
 */
package listeners

import com.dropbox.hellosign.home.impl.view.DocUploadWelcomeFragment

interface DocUploadWelcomeFragmentInjector {
    fun inject(uploadWelcomeFragment: DocUploadWelcomeFragment)
}
