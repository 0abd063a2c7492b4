/*
 * Declares a member-injection entry point for a RequestListFragment instance.
 */
package listeners

import com.dropbox.hellosign.home.impl.view.RequestListFragment

interface RequestListFragmentInjector {
    fun inject(requestListFragment: RequestListFragment)
}
