/*
 * Returns the store's user, throwing IllegalArgumentException when getUser yields null.
 */
package app.providers

import chat.ChatStore

suspend fun helloSignUserLambda(authTokenRepo: ChatStore): Any {
    return authTokenRepo.getUser() ?: throw IllegalArgumentException("Required value was null.")
}
