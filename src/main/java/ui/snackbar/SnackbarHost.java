package ui.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/*
 * Supplies the view snackbars are made on and takes the snackbar to show.
 */
public interface SnackbarHost {
    View getContainerView();

    /**
     * SnackbarUtils calls this only after styling, so the snackbar arrives fully configured.
     */
    void attachSnackbar(Snackbar snackbar);
}
