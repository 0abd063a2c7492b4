package hellosign.creation.listeners;

import C1.m_2;

import android.view.View;

import com.dropbox.hellosign.signature.impl.activity.HelloSignCreationFromFilesActivity;

public final class NavigationBackClickListener implements View.OnClickListener {
    public final m_2 navController;
    public final HelloSignCreationFromFilesActivity activity;

    public NavigationBackClickListener(m_2 navController, HelloSignCreationFromFilesActivity helloSignCreationFromFilesActivity) {
        this.navController = navController;
        this.activity = helloSignCreationFromFilesActivity;
    }

    @Override
    public void onClick(View view) {
        m_2 navController = this.navController;
        HelloSignCreationFromFilesActivity helloSignCreationFromFilesActivity = this.activity;
        // When the count read through s().c() is 2 or lower, the activity finishes instead of
        // calling E() on the controller.
        if (navController.s().c() <= 2) {
            helloSignCreationFromFilesActivity.finish();
        } else {
            navController.E();
        }
    }
}
