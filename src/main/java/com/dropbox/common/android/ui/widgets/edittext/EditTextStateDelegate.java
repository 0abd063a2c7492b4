/*
 * Keeps an error state and an underline flag for a host EditText, turns them into custom drawable
 * states, and installs a state-list background that maps those states to drawables. The host
 * forwards onCreateDrawableState here. Each setter stores its value and calls
 * refreshDrawableState, so the host rebuilds its state and the background re-selects its drawable.
 * saveState and StateSavedState carry both values across instance-state saving.
 */
package com.dropbox.common.android.ui.widgets.edittext;

import com.dropbox.common.android.ui.widgets.edittext.BaseDbxInputField.ErrorStateHost.ErrorState;


import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

/**
 * Helper class for clients that want to implement various themed EditText-like controls. This
 * class implements various UI states and can be delegated to to control an EditText.
 */
public final class EditTextStateDelegate<V extends EditText & EditTextStateDelegate.DrawableStateHost> {

    /**
     * The negative id matches when the view is not enabled.
     */
    protected static final int [] disabledState = {-android.R.attr.state_enabled};
    protected static final int [] errorStateIds = {com.dropbox.app.hellosign.R.attr.dbx_edit_text_error_state};
    protected static final int [] warnStateIds = {com.dropbox.app.hellosign.R.attr.dbx_edit_text_warn_state};
    protected static final int [] noUnderlineState = {com.dropbox.app.hellosign.R.attr.dbx_edit_text_no_underline};
    protected static final int [] focusedState = {android.R.attr.state_focused};
    protected static final int [] enabledState = {android.R.attr.state_enabled};

    private final V view;
    private ErrorState errorState;
    private boolean underlined;

    /**
     * Should be implemented by the view that this delegate is attached to, giving the delegate
     * access to the view's drawable state methods.
     */
    public interface DrawableStateHost extends BaseDbxInputField.ErrorStateHost {

        public int [] superOnCreateDrawableState(final int extraSpace);
        public void mergeStates(final int [] baseState, final int [] additionalState);
    }

    public EditTextStateDelegate(final V view) {

        this.view = view;

        final Context context = view.getContext();
        final Resources res = context.getResources();

        // Clears all of the host's padding before the background is installed.
        view.setPadding(0, 0, 0, 0);
        view.setHintTextColor(res.getColor(com.dropbox.app.hellosign.R.color.color__faint__text));

        final Resources dimens = context.getResources();
        final StateListDrawable background = new StateListDrawable();

        float dashBottomPadding = dimens.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_edit_text_underline_dash_bottom_padding);
        float dashHorizontalPadding = dimens.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_edit_text_underline_horizontal_padding);

        DashedUnderlineDrawable dashedBottomUnderline = new DashedUnderlineDrawable(context, dashHorizontalPadding, dashBottomPadding, DashedUnderlineDrawable.Edge.BOTTOM);

        // StateListDrawable picks the first entry whose states all match, so this order sets
        // priority: no-underline, then disabled (dashed), error, warn, focused, enabled. A
        // disabled field in ERROR therefore shows the dashed line. Since a view is either enabled
        // or not, some entry always matches.
        background.addState(noUnderlineState, androidx.core.content.ContextCompat.getDrawable(context, com.dropbox.app.hellosign.R.drawable.dbx_edit_text_no_underline));
        background.addState(disabledState, dashedBottomUnderline);
        background.addState(errorStateIds, androidx.core.content.ContextCompat.getDrawable(context, com.dropbox.app.hellosign.R.drawable.dbx_edit_text_error));
        background.addState(warnStateIds, androidx.core.content.ContextCompat.getDrawable(context, com.dropbox.app.hellosign.R.drawable.dbx_edit_text_warn));
        background.addState(focusedState, androidx.core.content.ContextCompat.getDrawable(context, com.dropbox.app.hellosign.R.drawable.dbx_edit_text_focused));
        background.addState(enabledState, androidx.core.content.ContextCompat.getDrawable(context, com.dropbox.app.hellosign.R.drawable.dbx_edit_text_default));
        view.setBackground(background);

        // With NONE and underlined true, onCreateDrawableState adds no custom state until a setter
        // runs.
        errorState = ErrorState.NONE;
        underlined = true;
    }

    /**
     * Adds at most one custom state, asking the host's super implementation for one extra slot so
     * the merge has room. Example: underlined false with ERROR adds only the no-underline state,
     * so the error drawable is not selected.
     */
    public final int[] onCreateDrawableState(final int extraSpace) {

        if (!underlined) {
            final int[] extraStates = view.superOnCreateDrawableState(extraSpace + 1);
            view.mergeStates(extraStates, noUnderlineState);
            return extraStates;
        }
        else if (errorState == ErrorState.ERROR) {
            final int[] extraStates = view.superOnCreateDrawableState(extraSpace + 1);
            view.mergeStates(extraStates, errorStateIds);
            return extraStates;
        }
        else if (errorState == ErrorState.WARN) {
            final int[] extraStates = view.superOnCreateDrawableState(extraSpace + 1);
            view.mergeStates(extraStates, warnStateIds);
            return extraStates;
        }

        // Underlined with NONE, or with any other state, returns only the framework's states.
        return view.superOnCreateDrawableState(extraSpace);
    }

    public final StateSavedState saveState(final Parcelable superState) {
        return new StateSavedState(superState, errorState, underlined);
    }

    public final void setErrorState(final ErrorState errorState) {
        this.errorState = errorState;
        // Makes the host call onCreateDrawableState again, which comes back into this delegate
        // with the new value.
        view.refreshDrawableState();
    }

    public final void setUnderlined(final boolean underlined) {
        this.underlined = underlined;
        view.refreshDrawableState();
    }

    /**
     * Wraps the host's super state together with both delegate values.
     */
    public static final class StateSavedState extends View.BaseSavedState {

        private final ErrorState errorState;
        private final boolean underlined;

        public StateSavedState(
                final Parcelable superState,
                final ErrorState errorState,
                final boolean underlined) {
            super(superState);
            this.errorState = errorState;
            this.underlined = underlined;
        }

        static ErrorState getErrorState(final StateSavedState state) {
            return state.errorState;
        }

        static boolean isUnderlined(final StateSavedState state) {
            return state.underlined;
        }

        @Override
        public final void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            // The enum is written by name and the boolean as 1 or 0. The constructor below reads
            // them in this order and treats any int other than 1 as false.
            out.writeString(errorState.name());
            out.writeInt(underlined ? 1 : 0);
        }

        StateSavedState(final Parcel in) {
            super(in);
            errorState = ErrorState.valueOf(in.readString());
            underlined = (in.readInt() == 1);
        }

        public static final Creator<StateSavedState> CREATOR = new Creator<StateSavedState>() {
            @Override
            public final StateSavedState createFromParcel(final Parcel in) {
                return new StateSavedState(in);
            }

            @Override
            public final StateSavedState[] newArray(final int size) {
                return new StateSavedState[size];
            }
        };
    }
}
