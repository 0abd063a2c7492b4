/*
 * Declares a way to build optional lifecycle callbacks for a given BaseActivity.
 */
package app.activity

import com.dropbox.common.activity.BaseActivity

interface ActivityCallbackFactory {
    fun createCallbacks(activity: BaseActivity): ActivityCallbacks?
}
