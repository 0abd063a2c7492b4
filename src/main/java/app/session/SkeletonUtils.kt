/*
 * Locates components by walking Android context wrappers or fragment parents for ScopedComponent
 * holders. It resolves the current user id from intent extras, fragment arguments or the app
 * component's user store. Fragment lookup tries parent fragments first, then the activity's
 * context chain, and the hasComponent helpers join id resolution with the user component manager.
 * A failed lookup throws IllegalStateException.
 */
package app.session

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment

/**
 * Searches the context, its base contexts and the application context for a
 * component of type [T]. User components are kept only when they belong to
 * [userId].
 */
fun <T> findComponentFromContext(
    context: Context,
    componentClass: Class<T>,
    userId: String?,
    hasToBeScoped: Boolean
): T {

    // The sequence is the context, each baseContext until a non-ContextWrapper, then the
    // application context. With hasToBeScoped the first ScopedComponent is dropped, so if both the
    // activity and the application hold one, only the application's is searched. With a null
    // userId every UserComponent is filtered out.
    val components = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .plus(context.applicationContext)
        .filterIsInstance<ScopedComponent>()
        .run { if (hasToBeScoped) drop(1) else this }
        .map { it.component }
        .flatMap { component ->
            if (component is Collection<*>) {
                // A collection holds several components; search each of them.
                component.asSequence()
            } else {
                listOf(component).asSequence()
            }
        }
        .filter { component ->
            // Keep non-user components and the component of the requested user.
            userId != null && component is UserComponent && component.user.userId == userId ||
                component !is UserComponent
        }
        .filterIsInstance(componentClass)
        .firstOrNull()

    return checkNotNull(components) { "Unable to find bindings for ${componentClass.name}" }
}

/**
 * Searches the fragment and its parent fragments for a component of type [T],
 * falling back to the hosting activity.
 */
fun <T> findComponentFromFragment(
    fragment: Fragment,
    componentClass: Class<T>,
    userId: String?,
    hasToBeScoped: Boolean
): T {

    // Starts at the fragment itself and climbs parentFragment to the top; hasToBeScoped skips the
    // first ScopedComponent fragment.
    val parentFragments = generateSequence(fragment) { it.parentFragment }
    val parentComponents = parentFragments
        .filterIsInstance<ScopedComponent>()
        .drop(if (hasToBeScoped) 1 else 0)
        .map { it.component }
        .flatMap { component ->
            if (component is Collection<*>) {
                // A collection holds several components; search each of them.
                component.asSequence()
            } else {
                listOf(component).asSequence()
            }
        }

    // Matches by class only. userId applies only in the activity fallback, which passes false, so
    // the activity's first holder counts.
    val userScopedComponent = parentComponents
        .filterIsInstance(componentClass)
        .firstOrNull()

    return userScopedComponent ?: findComponentFromContext(
        fragment.requireActivity(),
        componentClass,
        userId,
        false
    )
}

fun getUserIdFromActivity(activity: Activity): String? {
    // An id in the launching intent's extras wins over the store's selected user.
    val existingUserId = activity.intent.extras?.getString("com.dropbox.skeleton.BUNDLE_SKELETON_USER_ID_KEY")
    if (existingUserId != null) return existingUserId
    val appContext: Context = activity.application
    return getUserIdFromContext(appContext)
}

fun getUserIdFromContext(context: Context): String? {
    // Throws if no AppComponent is reachable from this context.
    return findComponentFromContext(context, AppComponent::class.java, null, false)
        .userStore.selectedId
}

fun getUserIdFromFragment(fragment: Fragment): String? {
    val bundle = fragment.arguments
    val existingUserId = bundle?.getString("com.dropbox.skeleton.BUNDLE_SKELETON_USER_ID_KEY")
    if (existingUserId != null) return existingUserId
    val activity = fragment.requireActivity()
    return getUserIdFromActivity(activity)
}

fun hasComponent(activity: Activity, userId: String?): Boolean {
    // A null userId gives false with no lookup; otherwise the app component from the application
    // context is asked for that user's component.
    return userId?.let {
        val appContext: Context = activity.applicationContext.applicationContext
        val appComponent = findComponentFromContext(
            appContext,
            AppComponent::class.java,
            getUserIdFromContext(appContext),
            false
        )
        appComponent
            .userComponentManager
            .getUserComponent(userId) != null
    } ?: false
}

fun hasComponentForActivity(activity: Activity): Boolean {
    val userId = getUserIdFromActivity(activity)
    return hasComponent(activity, userId)
}

fun hasComponentForFragment(fragment: Fragment): Boolean {
    // The id is resolved from the fragment arguments first, then the activity's intent extras,
    // then the selected id in the store.
    val userId = getUserIdFromFragment(fragment)
    val activity: Activity = fragment.requireActivity()
    return hasComponent(activity, userId)
}
