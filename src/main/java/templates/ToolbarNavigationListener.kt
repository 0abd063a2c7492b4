package templates

import android.view.View
import androidx.navigation.NavController
import com.dropbox.hellosign.templates.impl.activity.HelloSignCreationFromTemplatesActivity

/**
 * The templates toolbar's navigation icon: goes up, or closes the activity at the first screen.
 */
class ToolbarNavigationListener(
    private val navController: NavController,
    private val activity: HelloSignCreationFromTemplatesActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (navController.backQueue.size <= 2) {
            activity.finish()
        } else {
            navController.navigateUp()
        }
    }
}
