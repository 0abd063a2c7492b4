/*
 * EditText that hands its error state, underline flag and drawable-state creation to an
 * EditTextStateDelegate, which installs a state-list background and adds custom states whenever
 * the view rebuilds its drawable state. Through DrawableStateHost, the view exposes its super
 * drawable-state creation and the protected state merge so the delegate can build on them. Its
 * saved state is the delegate's StateSavedState wrapping the EditText's own state.
 */
package com.dropbox.common.android.ui.widgets.edittext;

import app.font.Typefaces;
import app.ids.StyleIds;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * EditText with an underline background that reflects its error, warning and underline states.
 */
public class DbxEditText extends EditText implements EditTextStateDelegate.DrawableStateHost {

    public static final int DEFAULT_TEXT_APPEARANCE = StyleIds.Body_Large;

    /**
     * Field initialisers run after the EditText constructor returns and before each constructor
     * body. So the delegate's background, zero padding and hint color are applied after the super
     * constructor and before the text appearance below.
     */
    private final EditTextStateDelegate<DbxEditText> delegate = new EditTextStateDelegate<DbxEditText>(this);

    public DbxEditText(final Context context) {
        super(context);
        setTextAppearance(DEFAULT_TEXT_APPEARANCE);
        // The typeface is set after the appearance, so the regular weight replaces any typeface
        // the appearance brought.
        setTypeface(Typefaces.loadTypeface(context, Typefaces.FontWeight.REGULAR));
    }

    public DbxEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setTextAppearance(DEFAULT_TEXT_APPEARANCE);
        setTypeface(Typefaces.loadTypeface(context, Typefaces.FontWeight.REGULAR));
    }

    public DbxEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextAppearance(DEFAULT_TEXT_APPEARANCE);
        setTypeface(Typefaces.loadTypeface(context, Typefaces.FontWeight.REGULAR));
    }

    @Override
    public final int[] superOnCreateDrawableState(final int extraSpace) {
        return super.onCreateDrawableState(extraSpace);
    }

    @Override
    public final void mergeStates(final int[] baseState, final int[] additionalState) {
        View.mergeDrawableStates(baseState, additionalState);
    }

    @Override
    protected final int[] onCreateDrawableState(final int extraSpace) {
        if (delegate == null) {
            // Called during super's init before delegate set.
            return super.onCreateDrawableState(extraSpace);
        }
        return delegate.onCreateDrawableState(extraSpace);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Expects the StateSavedState built by onSaveInstanceState. The delegate values are
        // restored, each refreshing the drawable state, before the EditText's own state.
        final EditTextStateDelegate.StateSavedState savedState = (EditTextStateDelegate.StateSavedState) state;
        delegate.setErrorState(EditTextStateDelegate.StateSavedState.getErrorState(savedState));
        delegate.setUnderlined(EditTextStateDelegate.StateSavedState.isUnderlined(savedState));
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return delegate.saveState(super.onSaveInstanceState());
    }

    @Override
    public void setErrorState(final ErrorState errorState) {
        delegate.setErrorState(errorState);
    }

    /**
     * False makes the no-underline state win over error and warn styling in both the drawable
     * state and the background.
     */
    public void setUnderlined(final boolean underlined) {
        delegate.setUnderlined(underlined);
    }
}
