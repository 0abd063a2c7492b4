/*
 * Closes the creation activity on any click of the view it is attached to, ignoring that view; it
 * keeps no other state.
 */
package hellosign.creation.listeners;

import android.view.View;

import com.dropbox.hellosign.signature.impl.activity.HelloSignCreationFromFilesActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final HelloSignCreationFromFilesActivity activity;

    public FinishClickListener(HelloSignCreationFromFilesActivity helloSignCreationFromFilesActivity) {
        this.activity = helloSignCreationFromFilesActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
