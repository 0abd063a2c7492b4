/*
 * Keeps one UserComponent per user id in step with the user store. Each update edits the map
 * immediately. Then, on the main dispatcher, it tears down the listeners of removed components
 * before it initializes those of added ones.
 */
package app.session

import app.coroutines.AppCoroutineScope
import app.scope.AppScope
import app.signers.UserSetListener
import app.signers.UserSetSource
import app.signers.UsersEvent
import app.tasks.ItemSource
import app.tasks.PriorityComparator
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@SingleIn(clazz = AppScope::class)
class RealUserComponentManager(
    private val userFactory: UserComponent.UserComponentFactory,
    private val appScope: AppCoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    userStore: UserSetSource
) : UserComponentManager {

    /**
     * Keyed by userId; the getters see an update before its listeners have run.
     */
    private val userComponents: MutableMap<String, UserComponent> = mutableMapOf()

    init {
        // Seeds from the users already present, treating all of them as just added, before it
        // listens for later events.
        updateUserComponent(userStore.users, emptySet())
        userStore.addListener(
            object : UserSetListener {
                override fun onUsersChanged(
                    users: UsersEvent
                ) = updateUserComponent(users.usersAdded, users.usersRemoved)
            }
        )
    }

    override fun getUserComponents(): Array<UserComponent> = userComponents.values.toTypedArray()

    override fun getUserComponent(userId: String): UserComponent? = userComponents.get(userId)

    fun updateUserComponent(
        usersAdded: Set<SkeletonUser>,
        usersRemoved: Set<SkeletonUser>
    ) {
        val removedComponents: MutableList<Pair<SkeletonUser, UserComponent>> = mutableListOf()
        val addedComponents: MutableList<Pair<SkeletonUser, UserComponent>> = mutableListOf()

        // Removals run before additions, so an id in both sets ends up with a newly created
        // component; ids absent from the map are skipped.
        usersRemoved.forEach { user ->
            val component = userComponents.remove(user.userId)
            component?.let { removedComponents.add(Pair(user, it)) }
        }

        usersAdded.forEach { user ->
            val component = userFactory.createUserComponent(user)
            userComponents[user.userId] = component
            addedComponents.add(Pair(user, component))
        }

        // The coroutine uses the pairs captured above, so removed components stay reachable for
        // teardown after they leave the map.
        appScope.launch (context = mainDispatcher) {
            // Removed users are torn down in reverse priority order.
            removedComponents.forEach { (user, userComponent) ->
                val listeners = (userComponent as ItemSource)
                    .items
                // Each user component must also be an ItemSource, or this cast throws inside the
                // coroutine. Teardown follows the comparator's order reversed, the opposite of the
                // initialization order below.
                listeners.sortedWith(PriorityComparator()).reversed().forEach { listener ->
                    listener.teardown(user.userId)
                }
            }
            addedComponents.forEach { (user, userComponent) ->
                val listeners = (userComponent as ItemSource)
                    .items
                listeners.sortedWith(PriorityComparator()).forEach { listener ->
                    listener.initialize(user.userId)
                }
            }
        }
    }
}
