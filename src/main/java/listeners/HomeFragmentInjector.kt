/*
 * Declares a member-injection entry point for a HomeFragment instance.
 */
package listeners

import com.dropbox.hellosign.home.impl.view.HomeFragment

interface HomeFragmentInjector {
    fun inject(homeFragment: HomeFragment)
}
