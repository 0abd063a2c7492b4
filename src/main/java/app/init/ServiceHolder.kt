/*
 * Builds the app's Component from the application context and two Bugsnag objects during
 * construction and exposes it to later initialization steps.
 */
package app.init

import components.Component
import components.ComponentFactory
import com.bugsnag.android.w_2
import com.bugsnag.android.z_2

class ServiceHolder(
    contextHolder: ApplicationContextHolder,
    bugsnagPrimary: w_2,
    bugsnagSecondary: z_2
) : TaskRegistry() {
    val component: Component

    init {
        this.component = ComponentFactory.create(contextHolder.appContext, bugsnagPrimary, bugsnagSecondary)
    }
}
