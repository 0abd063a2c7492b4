package navigation

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * The navigation controller of the nav host with view id [navHostId] in [activity].
 */
fun getActivityDelegate(activity: Activity, navHostId: Int): NavController =
    Navigation.findNavController(activity, navHostId)
