/*
 * Stand-in for AndroidX Navigation UI's NavigationUI: keeps an activity's action bar title and Up
 * arrow in step with the current destination,.
 */
package androidx.navigation.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

object NavigationUI {
    @JvmStatic
    fun setupActionBarWithNavController(
        activity: AppCompatActivity,
        navController: NavController,
        configuration: AppBarConfiguration,
    ) {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val actionBar = activity.supportActionBar ?: return@addOnDestinationChangedListener
            destination.label?.let { actionBar.title = it }
            actionBar.setDisplayHomeAsUpEnabled(!configuration.isTopLevelDestination(destination.id))
        }
    }
}

fun AppCompatActivity.setupActionBarWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration = AppBarConfiguration(navController.graph),
) = NavigationUI.setupActionBarWithNavController(this, navController, configuration)
