package app.bugreport

import com.dropbox.core.v2.DbxClientV2

/**
 * Adds a DbxClientV2 and the user's name and email to the shared feedback dependencies.
 */
interface AuthUserDependencies : CommonFeedbackDependencies {
    val client: DbxClientV2
    val userEmail: String
    val userName: String
}
