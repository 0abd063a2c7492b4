/*
 * Handles the back control of the creation screens. Depending on the depth of the controller's
 * back queue, it either navigates up within the navigation graph or finishes the activity.
 */
package hellosign.creation.listeners;

import androidx.navigation.NavController;

import android.view.View;

import com.dropbox.hellosign.signature.impl.activity.HelloSignCreationFromFilesActivity;

public final class NavigationBackClickListener implements View.OnClickListener {
    public final NavController navController;
    public final HelloSignCreationFromFilesActivity activity;

    public NavigationBackClickListener(NavController navController, HelloSignCreationFromFilesActivity helloSignCreationFromFilesActivity) {
        this.navController = navController;
        this.activity = helloSignCreationFromFilesActivity;
    }

    @Override
    public void onClick(View view) {
        NavController navController = this.navController;
        HelloSignCreationFromFilesActivity helloSignCreationFromFilesActivity = this.activity;
        // When the back queue holds 2 entries or fewer (the graph and its start), the activity
        // finishes instead of navigating up.
        if (navController.getBackQueue().size() <= 2) {
            helloSignCreationFromFilesActivity.finish();
        } else {
            // With a back queue of 3 or more entries, one up step is taken and the activity stays
            // open.
            navController.navigateUp();
        }
    }
}
