/*
 * Declares the application-scoped component that exposes the user component manager and the user
 * store, plus a provider interface for reaching it.
 */
package app.session

import app.scope.AppScope
import app.signers.UserSetSource
import com.dropbox.kaiken.scoping.AppServices
import com.dropbox.kaiken.skeleton.scoping.SingleIn

/**
 * Application-wide component.
 */
@SingleIn(clazz = AppScope::class)
interface AppComponent :
    AppServices {

    val userComponentManager: UserComponentManager

    val userStore: UserSetSource

    /**
     * Provides the [AppComponent].
     */
    interface AppComponentProvider {
        val component: AppComponent
    }
}
