/*
 * Declares a member-injection entry point for a HelloSignHomeActivity instance.
 */
package listeners

import com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity

interface HelloSignHomeActivityInjector {
    fun inject(hsHomeActivity: HelloSignHomeActivity)
}
