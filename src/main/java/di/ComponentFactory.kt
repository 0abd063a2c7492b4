/*
 * Builds the device component. It wraps the application and the policy components' admin status in
 * a ComponentModule, hands that to a new ComponentBuilder, and then creates the component.
 */
package di

import android.app.Application
import app.devicepolicy.PolicyComponents
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

class ComponentFactory {
  companion object {
    @JvmStatic
    @SingleIn(clazz = AppScope::class)
    fun createDeviceComponent(
      deviceComponent: PolicyComponents,
      app: Application
    ): DeviceComponent {
      val builder = ComponentBuilder()
      builder.setComponent(
        ComponentModule(
          app, deviceComponent.adminStatus
        )
      )
      return builder.createComponent()
    }
  }
}
