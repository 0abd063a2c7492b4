package app.iap

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The upgrade fragment's arguments: the plan to buy and whether the purchase starts at once.
 */
class AuthStateSource(val isConfirmUpgrade: Boolean, val sku: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthStateSource {
            val sku = requireNotNull(bundle.getString("sku")) { "Argument \"sku\" is missing." }
            return AuthStateSource(bundle.getBoolean("isConfirmUpgrade", false), sku)
        }
    }
}
