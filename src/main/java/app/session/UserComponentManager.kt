/*
 * Read access to user components, either all at once or by user id.
 */
package app.session

interface UserComponentManager {

    fun getUserComponents(): Array<UserComponent>

    fun getUserComponent(userId: String): UserComponent?
}
