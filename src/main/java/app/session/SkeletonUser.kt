/*
 * Minimal user identity: an id plus an auth header builder token.
 */
package app.session

import app.auth6.AuthHeaderBuilder

interface SkeletonUser {
    val userId: String
    val accessToken: AuthHeaderBuilder
}
