/*
 * Notification row built as a RelativeLayout whose child views are looked up in onFinishInflate.
 * It works only when inflated from a layout containing those ids; setters called before that hit
 * null fields. The action buttons and their spinner sit behind a ViewStub that is inflated on
 * first need. After that, a null buttonsStub marks that the button and spinner fields are set.
 * Setters such as setDesc, the overlay, preview and button setters show or hide their view
 * depending on whether the argument is null, zero or empty.
 */
package com.dropbox.common.android.ui.widgets.listitems;

import app.ids.ViewIds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dropbox.common.android.ui.widgets.OneVisibleViewLayout;
import com.dropbox.common.avatar.view.AvatarView;

public class NotificationListItem extends RelativeLayout {

    private ImageView imageView;
    private TextView titleView;
    private TextView descView;
    private LinearLayout thumbnailContainer;
    private ImageView thumbnailView;
    private TextView thumbnailTextView;
    private LinearLayout taskLayout;
    private CheckBox taskCheckbox;
    private TextView taskTextView;
    private ViewStub buttonsStub;
    private Button primaryButton;
    private Button secondaryButton;
    private ProgressBar progressSpinner;
    private ImageView leftOverlayView;
    private ImageView rightOverlayView;

    public NotificationListItem(Context context) {
        super(context);
    }

    public NotificationListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Lookups happen here rather than in the constructors because the children exist only once
        // inflation has finished.
        imageView = findViewById(ViewIds.image_view);
        AvatarView avatarView = findViewById(ViewIds.avatar_view);
        OneVisibleViewLayout leftViewContainer = findViewById(ViewIds.left_view_container);
        leftOverlayView = findViewById(ViewIds.left_overlay_icon);
        rightOverlayView = findViewById(ViewIds.right_overlay_icon);
        titleView = findViewById(ViewIds.title);
        descView = findViewById(ViewIds.desc);
        thumbnailContainer = findViewById(ViewIds.thumbnail_container);
        thumbnailView = findViewById(ViewIds.thumbnail);
        thumbnailTextView = findViewById(ViewIds.thumbnail_text);
        taskLayout = findViewById(ViewIds.task_layout);
        taskCheckbox = findViewById(ViewIds.task_checkbox);
        taskTextView = findViewById(ViewIds.task_text);
        buttonsStub = findViewById(ViewIds.buttons_viewstub);
    }

    /**
     * ViewStub.inflate replaces the stub in its parent and can run only once. Clearing buttonsStub
     * afterwards turns later calls into no-ops.
     */
    private void inflateButtons() {
        if (buttonsStub != null) {
            ViewGroup buttonLayout = (ViewGroup) buttonsStub.inflate();
            primaryButton = buttonLayout.findViewById(ViewIds.primary_button);
            secondaryButton = buttonLayout.findViewById(ViewIds.secondary_button);
            progressSpinner = buttonLayout.findViewById(ViewIds.spinner);

            buttonsStub = null;
        }
    }

    public void setIdentifier(String identifier) {
        // no op
    }

    public void setImage(int res) {
        imageView.setImageResource(res);
    }

    public void setImage(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Re-enables the title on every call, undoing any earlier setEnabled(false) on it.
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setEnabled(true);
    }

    /**
     * Null hides the description; an empty string keeps it visible but blank.
     */
    public void setDesc(CharSequence desc) {
        descView.setVisibility(desc == null ? View.GONE : View.VISIBLE);
        descView.setText(desc);
    }

    /**
     * Resource 0 hides the overlay; any other id shows it. The same rule holds for the right
     * overlay.
     */
    public void setLeftOverlay(int res) {
        int visibility = res != 0 ? View.VISIBLE : View.GONE;
        leftOverlayView.setVisibility(visibility);
        leftOverlayView.setImageResource(res);
    }

    public void setRightOverlay(int res) {
        int visibility = res != 0 ? View.VISIBLE : View.GONE;
        rightOverlayView.setVisibility(visibility);
        rightOverlayView.setImageResource(res);
    }

    /**
     * Worked example: "5m" and "Team" give "5m • Team". A null dbxName shows only the time stamp,
     * and a null time stamp hides the description even when dbxName is set.
     */
    public void setTimeStampAndDbxName(String timeStamp, String dbxName) {
        if (timeStamp != null) {
            if (dbxName != null) {
                setDesc(timeStamp + " \u2022 " + dbxName);
            } else {
                setDesc(timeStamp);
            }
        } else {
            setDesc(null);
        }
    }

    public void setPreviewTask(CharSequence text, boolean checked) {
        // A null text hides the task row, but the checkbox state and strike-through are still
        // updated.
        taskLayout.setVisibility(text == null ? View.GONE : View.VISIBLE);
        taskTextView.setText(text);
        taskCheckbox.setChecked(checked);

        if (checked) {
            // Checking adds strike-through to the existing flags, and unchecking clears only
            // strike-through, keeping the other paint flags.
            taskTextView.setPaintFlags(taskTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            taskTextView.setPaintFlags(taskTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * The container shows only when both bitmap and text are non-null; if either is null it is
     * hidden.
     */
    public void setPreviewThumbnail(Bitmap bitmap, String text) {
        thumbnailContainer.setVisibility(bitmap != null && text != null ?
                View.VISIBLE : View.GONE);
        thumbnailView.setImageBitmap(bitmap);
        thumbnailTextView.setText(text);
    }

    public void setPreviewThumbnail(int res, String text) {
        thumbnailContainer.setVisibility(res != 0 && text != null ?
                View.VISIBLE : View.GONE);
        thumbnailView.setImageResource(res);
        thumbnailTextView.setText(text);
    }

    /**
     * text must be non-null because isEmpty is called on it. An empty string hides the button but
     * still sets its text and listener.
     */
    public void setPrimaryButton(String text, OnClickListener listener) {
        inflateButtons();
        this.primaryButton.setVisibility(!text.isEmpty() ? View.VISIBLE : View.GONE);
        this.primaryButton.setText(text);
        this.primaryButton.setOnClickListener(listener);
    }

    /**
     * textRes 0 hides the button. getText with a null default then returns null rather than
     * throwing, so the text is cleared.
     */
    public void setPrimaryButton(int textRes, OnClickListener listener) {
        inflateButtons();
        this.primaryButton.setVisibility(textRes != 0 ? View.VISIBLE : View.GONE);
        this.primaryButton.setText(getResources().getText(textRes, null));
        this.primaryButton.setOnClickListener(listener);
    }

    public void setSecondaryButton(String text, OnClickListener listener) {
        inflateButtons();
        this.secondaryButton.setVisibility(!text.isEmpty() ? View.VISIBLE : View.GONE);
        this.secondaryButton.setText(text);
        this.secondaryButton.setOnClickListener(listener);
    }

    /**
     * Same rules as the matching setPrimaryButton, applied to the secondary button.
     */
    public void setSecondaryButton(int textRes, OnClickListener listener) {
        inflateButtons();
        this.secondaryButton.setVisibility(textRes != 0 ? View.VISIBLE : View.GONE);
        this.secondaryButton.setText(getResources().getText(textRes, null));
        this.secondaryButton.setOnClickListener(listener);
    }

    /**
     * Does nothing until the stub has been inflated. After that it disables both buttons and shows
     * the spinner while in progress, and reverses both when not.
     */
    public void setButtonAndProgressBarState(boolean inProgress) {
        if (this.buttonsStub == null) {
            this.primaryButton.setEnabled(!inProgress);
            this.secondaryButton.setEnabled(!inProgress);
            this.progressSpinner.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A hide request before inflation returns without inflating the stub. A show request inflates
     * it first. Once progressSpinner is set, every call updates it.
     */
    public void setProgressState(boolean show) {
        if (this.progressSpinner != null || show) {
            inflateButtons();
            this.progressSpinner.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
