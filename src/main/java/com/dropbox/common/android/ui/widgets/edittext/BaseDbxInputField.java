/*
 * Builds a vertical form field: a FrameLayout holding an EditText that the subclass creates,
 * followed by an error TextView and a warning TextView that always receive the same message text.
 * In updateVisibility, the current ErrorState and that text decide which message line is shown,
 * and the same state is pushed to the EditText through its ErrorStateHost method so it can restyle
 * itself. Construction reads XML attributes for the message, state and enabled flag, then copies
 * selected input attributes onto the EditText. Saving and restoring bundle the state, the
 * EditText's state and the error view's state into one ErrorSavedState.
 */
package com.dropbox.common.android.ui.widgets.edittext;

import app.ids.StyleIds;

import strings.StringUtils;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Input view that is a thin container for another {@code EditText} View below it to which it delegates the handling
 * of errors showing a container underneath that can show the error message, or warning.
 */
public abstract class BaseDbxInputField<T extends EditText & BaseDbxInputField.ErrorStateHost> extends LinearLayout {

    /**
     * Created by createEditText in init. updateVisibility calls setErrorState on it, so it must
     * exist before any message or state is applied.
     */
    private T editText;
    /**
     * Both message views are children of this layout, below the container, and get identical text.
     * Only the one matching errorState can become visible.
     */
    private TextView errorView;
    private TextView warningView;
    /**
     * Starts as NONE. Only setErrorState and onRestoreInstanceState change it.
     */
    private ErrorStateHost.ErrorState errorState = ErrorStateHost.ErrorState.NONE;

    public BaseDbxInputField(final Context context) {
        super(context);
        init(context, null);
    }

    public BaseDbxInputField(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseDbxInputField(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        // Assumes state is the ErrorSavedState built by onSaveInstanceState. Any other Parcelable
        // fails this cast.
        final ErrorSavedState savedState = (ErrorSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        errorState = ErrorSavedState.getErrorState(savedState);
        editText.onRestoreInstanceState(ErrorSavedState.getEditTextState(savedState));
        // Only errorView's state was saved. Because setFreezesText(true) was called in init, that
        // state carries its text, which the next line copies to warningView.
        errorView.onRestoreInstanceState(ErrorSavedState.getErrorViewState(savedState));
        // Both message views always hold the same text.
        warningView.setText(errorView.getText());
        // Re-evaluates both message lines from the restored state and text, and sends the restored
        // state on to the EditText.
        updateVisibility();
    }

    /**
     * Called once from init while the base constructor is still running, so subclass instance
     * fields are not yet initialised. The returned view must also implement ErrorStateHost,
     * because updateVisibility calls setErrorState on it.
     */
    protected abstract EditText createEditText();

    /**
     * First child of this layout and sole parent of the EditText. Its own transition animates size
     * changes of its content.
     */
    protected FrameLayout container;

    private void init(final Context context, final AttributeSet attrs) {
        // Animates children appearing and disappearing, such as the message lines when
        // updateVisibility switches them between VISIBLE and GONE.
        setLayoutTransition(new LayoutTransition());
        setOrientation(VERTICAL);
        setPadding(0, 0, 0, getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_input_field_default_bottom_margin));

        container = new FrameLayout(context);
        LayoutTransition containerTransition = new LayoutTransition();
        // CHANGING is disabled by default in LayoutTransition, so it is enabled here to animate
        // the container's own size changes over 300 ms.
        containerTransition.enableTransitionType(LayoutTransition.CHANGING);
        containerTransition.setDuration(300);

        container.setLayoutTransition(containerTransition);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(container, containerParams);

        editText = (T) createEditText();

        FrameLayout.LayoutParams editTextParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(editText, editTextParams);

        errorView = new TextView(context);
        errorView.setTextAppearance(StyleIds.Body_Small_Error);
        errorView.setPadding(0, getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_input_field_error_message_top_padding), 0, 0);
        // Freezing text makes the view's saved state include its text, which
        // onRestoreInstanceState depends on.
        errorView.setFreezesText(true);
        warningView = new TextView(context);
        warningView.setTextAppearance(StyleIds.Body_Small_Warning);
        warningView.setPadding(0, getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_input_field_error_message_top_padding), 0, 0);
        warningView.setFreezesText(true);

        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Added after the container, so the vertical order is field, then error line, then warning
        // line. Both views share one LayoutParams instance.
        addView(errorView, containerLayoutParams);
        addView(warningView, containerLayoutParams);

        // Without attributes, as in code construction, the field keeps NONE, no message and its
        // default enabled state, and only the updateVisibility call at the end runs.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.dropbox.app.hellosign.R.styleable.BaseDbxInputField);

            // The message is set before the state. Each setter calls updateVisibility, so only the
            // last call sees both values together.
            setErrorMessage(a.getString(com.dropbox.app.hellosign.R.styleable.BaseDbxInputField_errorMessage));
            // Maps the int attribute through ErrorState.valueOf(int), defaulting to NONE's code 0
            // when the attribute is absent.
            setErrorState(ErrorStateHost.ErrorState.valueOf(a.getInt(com.dropbox.app.hellosign.R.styleable.BaseDbxInputField_errorState, ErrorStateHost.ErrorState.NONE.getValue())));
            // Runs after the EditText and both message views exist, so setEnabled reaches all of
            // them.
            setEnabled(a.getBoolean(com.dropbox.app.hellosign.R.styleable.BaseDbxInputField_android_enabled, true));

            // Recycled before the second TypedArray is obtained into the same variable.
            a.recycle();

            // Setup edit text with the remaining set properties.

            a = context.obtainStyledAttributes(attrs, com.dropbox.app.hellosign.R.styleable.DbxInputFieldAttributesToPassToUnderlyingEditText);

            if (a.hasValue(com.dropbox.app.hellosign.R.styleable.DbxInputFieldAttributesToPassToUnderlyingEditText_android_inputType)) {
                // The XML flags are OR-ed into the type that createEditText set, so its own flags
                // are kept. For example, an existing TYPE_CLASS_TEXT (0x1) OR textPassword (0x81)
                // gives 0x81. A different XML class replaces the existing class and variation.
                final int xmlInputType = a.getInt(com.dropbox.app.hellosign.R.styleable.DbxInputFieldAttributesToPassToUnderlyingEditText_android_inputType, 0);
                int inputType = editText.getInputType();
                // A second example: an existing TYPE_CLASS_NUMBER (0x2) with XML textEmailAddress
                // (0x21) has differing classes, so class and variation are cleared, leaving only
                // flags, and the result is 0x21. An XML value whose class bits are 0 keeps the
                // existing class and variation.
                final int xmlClass = xmlInputType & InputType.TYPE_MASK_CLASS;
                if (xmlClass != 0 && xmlClass != (inputType & InputType.TYPE_MASK_CLASS)) {
                    inputType &= ~(InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
                }
                editText.setInputType(inputType | xmlInputType);
            }

            if (a.hasValue(com.dropbox.app.hellosign.R.styleable.DbxInputFieldAttributesToPassToUnderlyingEditText_android_imeOptions)) {
                editText.setImeOptions(a.getInt(com.dropbox.app.hellosign.R.styleable.DbxInputFieldAttributesToPassToUnderlyingEditText_android_imeOptions, 0));
            }

            if (a.hasValue(com.dropbox.app.hellosign.R.styleable.DbxInputFieldAttributesToPassToUnderlyingEditText_android_hint)) {
                editText.setHint(a.getString(com.dropbox.app.hellosign.R.styleable.DbxInputFieldAttributesToPassToUnderlyingEditText_android_hint));
            }


            if (a.hasValue(com.dropbox.app.hellosign.R.styleable.DbxInputFieldAttributesToPassToUnderlyingEditText_inputTextColorHint)) {
                // Read with getInt and passed on as a single color value.
                editText.setHintTextColor(a.getInt(com.dropbox.app.hellosign.R.styleable.DbxInputFieldAttributesToPassToUnderlyingEditText_inputTextColorHint, 0));
            }

            if (a.hasValue(com.dropbox.app.hellosign.R.styleable.DbxInputFieldAttributesToPassToUnderlyingEditText_android_selectAllOnFocus)) {
                editText.setSelectAllOnFocus(a.getBoolean(com.dropbox.app.hellosign.R.styleable.DbxInputFieldAttributesToPassToUnderlyingEditText_android_selectAllOnFocus, false));
            }

            if (a.hasValue(com.dropbox.app.hellosign.R.styleable.DbxInputFieldAttributesToPassToUnderlyingEditText_android_background)) {
                // Replaces whatever background the EditText received when it was created.
                editText.setBackground(a.getDrawable(com.dropbox.app.hellosign.R.styleable.DbxInputFieldAttributesToPassToUnderlyingEditText_android_background));
            }

            a.recycle();
        }

        // Runs even without attributes, so the message lines start in the right visibility and the
        // EditText receives the initial state.
        updateVisibility();
    }

    /**
     * Shows the error line only in ERROR with non-empty text, and the warning line only in WARN
     * with non-empty text. In NONE both are GONE. Each call that leaves a line visible announces
     * its text for accessibility again, so repeated setter calls repeat the announcement. Last,
     * the state is forwarded to the EditText.
     */
    private void updateVisibility() {
        if (errorState == ErrorStateHost.ErrorState.ERROR && !StringUtils.isEmpty(errorView.getText().toString())) {
            errorView.setVisibility(View.VISIBLE);
            announceForAccessibility(errorView.getText());
        } else {
            errorView.setVisibility(View.GONE);
        }

        if (errorState == ErrorStateHost.ErrorState.WARN && !StringUtils.isEmpty(warningView.getText().toString())) {
            warningView.setVisibility(View.VISIBLE);
            announceForAccessibility(warningView.getText());
        } else {
            warningView.setVisibility(GONE);
        }

        editText.setErrorState(errorState);
    }

    @Override
    protected final Parcelable onSaveInstanceState() {
        // The values must be passed in the order ErrorSavedState's constructor takes them.
        // warningView is not saved because its text always equals errorView's.
        return new ErrorSavedState(super.onSaveInstanceState(), errorState, editText.onSaveInstanceState(), errorView.onSaveInstanceState());
    }

    /**
     * Walks every descendant depth-first with an explicit stack instead of recursion, so the
     * container, the EditText inside it and both message views are all reached.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Apply the enabled state recursively to all children except this view.

        LinkedList<View> stack = new LinkedList<View>();
        stack.push(this);

        while (!stack.isEmpty()) {
            View current = stack.pop();

            if (current instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) current;

                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    stack.push(viewGroup.getChildAt(i));
                }
            }

            // Do not set on self.
            if (current != this) {
                // This view is skipped because super.setEnabled already handled it.
                current.setEnabled(enabled);
            }
        }
    }

    /**
     * Both views get the same text. Which one shows depends only on errorState, and the visibility
     * is re-evaluated at once.
     */
    public void setErrorMessage(final @StringRes int errorMessageId) {
        errorView.setText(errorMessageId);
        warningView.setText(errorMessageId);
        updateVisibility();
    }

    public void setErrorMessage(final String errorMessage) {
        errorView.setText(errorMessage);
        warningView.setText(errorMessage);
        updateVisibility();
    }

    /**
     * Changing only the state re-evaluates which message line shows, using the text already set.
     */
    public void setErrorState(final ErrorStateHost.ErrorState errorState) {
        this.errorState = errorState;
        updateVisibility();
    }

    /**
     * Defines an object which has some representation of an errorState state and be managed by this class.
     */
    public interface ErrorStateHost {
        /**
         * The states that this view can be in.
         */
        enum ErrorState {
            /**
             * The default state; no special editing markup, colors, etc.
             */
            NONE(0),

            /**
             * A state indicating an error.
             */
            ERROR(1),
            /**
             * Selects the warning line in updateVisibility, and the warn drawable state in
             * EditTextStateDelegate.
             */
            WARN(2);

            /**
             * Reverse lookup from the int codes used by the XML errorState attribute to constants.
             * It is filled once in the static block below.
             */
            private static Map<Integer, ErrorStateHost.ErrorState> map =
                new HashMap<Integer, ErrorStateHost.ErrorState>();

            static {
                for (ErrorStateHost.ErrorState errorState : ErrorStateHost.ErrorState.values()) {
                    map.put(errorState.mValue, errorState);
                }
            }

            private final int mValue;

            ErrorState(final int value) {
                this.mValue = value;
            }

            public int getValue() {
                return mValue;
            }

            /**
             * Returns null for a code with no matching state, for example 3.
             */
            public static ErrorStateHost.ErrorState valueOf(final int val) {
                return map.get(val);
            }
        }

        /**
         * Sets the type of errorState state that this view should represent.
         *
         * @param errorState The errorState state.
         */
        public void setErrorState(final ErrorState errorState);
    }

    /**
     * Parcels the field's error state together with the EditText's and the error view's own saved
     * states, so all three are restored together.
     */
    private static final class ErrorSavedState extends View.BaseSavedState {
        private final ErrorStateHost.ErrorState errorState;
        private final Parcelable editTextState;
        private final Parcelable errorViewState;

        public ErrorSavedState(final Parcelable superState,
                               final ErrorStateHost.ErrorState errorState,
                               final Parcelable editTextState,
                               final Parcelable errorViewState) {
            super(superState);
            this.errorState = errorState;
            this.editTextState = editTextState;
            this.errorViewState = errorViewState;
        }

        static ErrorStateHost.ErrorState getErrorState(final ErrorSavedState errorSavedState) {
            return errorSavedState.errorState;
        }

        static Parcelable getEditTextState(final ErrorSavedState errorSavedState) {
            return errorSavedState.editTextState;
        }

        static Parcelable getErrorViewState(final ErrorSavedState errorSavedState) {
            return errorSavedState.errorViewState;
        }

        @Override
        public final void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            // The state is written by name and read back with the enum's built-in String valueOf,
            // so the int codes never enter a parcel.
            out.writeString(errorState.name());
            // The nested states are written here and read in the constructor below in the same
            // order, using this class's class loader.
            out.writeParcelable(editTextState, 0);
            out.writeParcelable(errorViewState, 0);
        }

        ErrorSavedState(final Parcel in) {
            super(in);
            errorState = ErrorStateHost.ErrorState.valueOf(in.readString());
            editTextState = in.readParcelable(ErrorSavedState.class.getClassLoader());
            errorViewState = in.readParcelable(ErrorSavedState.class.getClassLoader());
        }

        /**
         * Required by Parcelable to rebuild instances and arrays from a parcel.
         */
        public static final Parcelable.Creator<BaseDbxInputField.ErrorSavedState> CREATOR = new Parcelable.Creator<BaseDbxInputField.ErrorSavedState>() {
            @Override
            public final BaseDbxInputField.ErrorSavedState createFromParcel(final Parcel in) {
                return new BaseDbxInputField.ErrorSavedState(in);
            }

            @Override
            public final BaseDbxInputField.ErrorSavedState[] newArray(final int size) {
                return new BaseDbxInputField.ErrorSavedState[size];
            }
        };
    }
}
