/*
 * Names the third-party providers that a checkpoint token can belong to.
 */
package auth.login

enum class AuthType {
    GOOGLE, APPLE
}
