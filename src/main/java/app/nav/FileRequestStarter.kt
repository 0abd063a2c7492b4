/*
 * Upgrades a signed-in user's mobile plan through the store client. loadProfile gathers client
 * details from the environment accessors and wraps the authenticated user's Google subscription as
 * a purchase. It then sends both, with Google Play as the store and the logged-in user's email as
 * the subscriber id, and returns the upgrade result.
 */
package app.nav

import android.annotation.SuppressLint
import app.envconfig.EnvConfigAccessors
import app.model.UserState
import billing3.ClientInfo
import billing3.MobilePlansStoreClient
import billing3.PlanDetails
import billing3.ProductPurchase
import billing3.Storefront
import billing3.UpgradeResult
import subscriptions.AuthState
import subscriptions.ProfileLoader

class FileRequestStarter(
    private val requestsFactory: MobilePlansStoreClient,
    private val configStorage: EnvConfigAccessors,
    private val sessionFactory: UserState.LoggedInUser,
) : ProfileLoader {

    @SuppressLint("DropboxApiUncaughtNamedException")
    override fun loadProfile(user: AuthState.Authenticated): UpgradeResult {
        val clientInfo = ClientInfo(
            configStorage.getUserAgent(),
            configStorage.getAppKey(),
            configStorage.getContentHost(),
            configStorage.getLocale(),
            configStorage.getApiHost(),
            configStorage.getApiDebugHost(),
        )

        // The purchase takes the subscription id, token and raw data from the user's Google
        // subscription, in that order.
        val subData = user.googleSubscription.run { ProductPurchase(subscriptionId, token, rawSubData) }
        return requestsFactory.upgradeMobilePlanBuilder().apply {
            setMobileStore(Storefront.ANDROID_GOOGLE_PLAY)
            setClientInformation(clientInfo)
            setDetails(PlanDetails.ofGooglePlayDetails(subData))
            setSubscriberId(sessionFactory.userEmail)
        }.upgrade()
    }
}
