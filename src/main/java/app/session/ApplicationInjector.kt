/*
 * Contract for injecting dependencies into a skeleton application instance.
 */
package app.session

import com.dropbox.common.skeleton.core.BaseSkeletonApplication

interface ApplicationInjector {

    fun inject(application: BaseSkeletonApplication)
}
