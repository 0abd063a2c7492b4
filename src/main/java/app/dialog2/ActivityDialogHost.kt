/*
 * Shows dialogs in an activity, with callbacks defaulting to no-ops, and reports which behavior
 * states it handles.
 */
package app.dialog2

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.behavior.UserBehaviorState

interface ActivityDialogHost {

  fun showDialog(activity: FragmentActivity, bundle: Bundle, onCancel: () -> Unit = NoOpAction,
          onResult: (Boolean, Boolean) -> Unit = NoOpBooleanAction)

  fun canHandle(state: UserBehaviorState): Boolean
}
