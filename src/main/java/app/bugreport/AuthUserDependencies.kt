package app.bugreport

import api.ApiV2Client

/**
 * Adds the API client and the user's name and email to the shared feedback dependencies.
 */
interface AuthUserDependencies : CommonFeedbackDependencies {
    val client: ApiV2Client
    val userEmail: String
    val userName: String
}
