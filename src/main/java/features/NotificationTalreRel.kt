/*
 * Wraps one named feature gate with an ON/OFF variant and answers whether notifications are on.
 */
package features

import app.features.gating.TalreRelState
import app.features.gating.NamedVariant
import app.features.gating.NoAuthTalreRel
import app.talrerel.DefaultTalreRelProvider

object NotificationTalreRel {

  private val notificationsTalreRel =
    NoAuthTalreRel(
      NotificationFeatureState::class.java,
      "mobile_android_hellosign_notifications",
    )

  enum class NotificationFeatureState : NamedVariant {
    ON,
    OFF;

    override val caseSensitiveVariantName: String
      get() = name
  }

  fun isNotificationsFeatureOn(featureGatingInteractor: DefaultTalreRelProvider): Boolean {
    val res = featureGatingInteractor.getTalreRelWithDefault(notificationsTalreRel)
    // True only for a known variant equal to ON. Any other state, including unknown ones, gives
    // false.
    return res is TalreRelState.KnownVariant &&
      res.variant == NotificationFeatureState.ON
  }
}
