package app.bugreport

import api.client.DbxClientV2

/**
 * Adds a DbxClientV2 and the user's name and email to the shared feedback dependencies.
 */
interface AuthUserDependencies : CommonFeedbackDependencies {
    val client: DbxClientV2
    val userEmail: String
    val userName: String
}
