/*
 * Data-class SkeletonUser that pairs a user id with its OAuth2 access token.
 */
package app.session

import com.dropbox.base.http.Oauth2AccessToken

data class RealSkeletonUser(
    override val userId: String,
    override val accessToken: Oauth2AccessToken
) :
    SkeletonUser
