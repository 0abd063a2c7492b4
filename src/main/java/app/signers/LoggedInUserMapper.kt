package app.signers

import app.model.UserState
import app.session.RealSkeletonUser
import com.dropbox.base.http.Oauth2AccessToken

/**
 * The skeleton user of a signed-in e-signature account: its id, with its OAuth token as the access token.
 */
object LoggedInUserMapper : Mapper<UserState.LoggedInUser> {
    override fun map(remote: UserState.LoggedInUser): RealSkeletonUser =
        RealSkeletonUser(remote.userId, Oauth2AccessToken(remote.userAuth.authToken))
}
