/*
 * Shared feedback dependencies plus an API client, without the user's name or email.
 */
package app.bugreport

import api.ApiV2Client

interface NoAuthUserDependencies : CommonFeedbackDependencies {
    val client: ApiV2Client
}
