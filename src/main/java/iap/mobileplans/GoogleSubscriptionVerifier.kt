/*
 * Turns a subscription into an upgrade result. It loads a profile with the subscription as
 * authenticated state, and the response's product family and upgrade flag become a success. API
 * exceptions become a failure holding an error kind.
 */
package iap.mobileplans

import api.client.BaseApiException
import app.iap.ErrorMapper
import billing2.ErrorKind
import billing2.GoogleSubscription
import billing2.Result
import billing3.ErrorException
import subscriptions.AuthState
import subscriptions.MobilePlanUpgrade
import subscriptions.MobilePlanUpgrader
import subscriptions.ProfileLoader

class GoogleSubscriptionVerifier(
        private val googleSubscriptionClient: ProfileLoader
) : MobilePlanUpgrader {
    override fun upgradePlan(googleSubscription: GoogleSubscription): Result<MobilePlanUpgrade, ErrorKind> {
        return try {
            val response = googleSubscriptionClient.loadProfile(AuthState.Authenticated(googleSubscription))
            Result.Success(
                    MobilePlanUpgrade(
                            dropboxProductFamilyInt = response.getProductFamily(),
                            successfullyUpgraded = response.isUpgradeSuccess()
                    )
            )
        } catch (e: BaseApiException) {
            // ErrorException's error value goes through the mapper, and other API exceptions keep
            // only their message. Exceptions outside BaseApiException are not caught.
            Result.Failure(when (e) {
                is ErrorException -> ErrorMapper.mapErrorValue(e.errorValue)
                else -> ErrorKind.OtherError(e.message)
            })
        }
    }
}
