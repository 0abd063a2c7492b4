/*
 * Declares a member-injection entry point for a RequestDetailsFragment instance.
 */
package listeners

import com.dropbox.hellosign.home.impl.view.RequestDetailsFragment

interface RequestDetailsFragmentInjector {
    fun inject(requestDetailsFragment: RequestDetailsFragment)
}
