package app.session

import app.scope.AppScope
import com.dropbox.kaiken.scoping.UserServices
import com.dropbox.kaiken.skeleton.scoping.SingleIn

/**
 * This component is here for "per user" scoped objects
 */
@SingleIn(clazz = AppScope::class)
interface UserComponent :
    UserServices {

    /**
     * Its userId decides whether findComponentFromContext keeps this component for a requested
     * user.
     */
    val user: SkeletonUser

    interface UserComponentFactory {

        fun createUserComponent(user: SkeletonUser): UserComponent
    }
}
