/*
 * Base text view that gets its look from a style array and the theme, not from some layout
 * attributes. Each constructor passes the context and the subclass's style array through L_2.d
 * before the superclass sees it. The two constructors that take attributes reject any attribute
 * listed in DisallowedStyleAttributes. Every constructor ends by applying the theme's custom
 * typeface.
 */
package com.dropbox.common.android.ui.elements;


import app.font.Typefaces;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.common.base.Preconditions;
import androidx.compose.ui.platform.L_2;

import com.dropbox.common.android.ui.widgets.StylishTextView;

public abstract class BaseTextView
extends StylishTextView
{
    /**
     * Resolves the theme attribute customTypeFace, following references. When it resolves, its
     * integer data is an index into Typefaces.FontWeight.values(), so data 0 picks the first
     * declared weight. An index outside the enum fails the state check. If the theme lacks the
     * attribute, the current typeface is kept. Nothing happens in the layout editor preview.
     */
    private void applyCustomTypeface()
    {
        if (isInEditMode()) {
            return;
        }
        int none = Typefaces.NONE;
        final Context ctx = this.getContext();
        final TypedValue value = new TypedValue();
        final Resources.Theme theme = ctx.getTheme();
        final int customTypeFace = com.dropbox.app.hellosign.R.attr.customTypeFace;
        final boolean resolveAttribute = theme.resolveAttribute(customTypeFace, value, true);
        if (resolveAttribute) {
            final Typefaces.FontWeight[] values = Typefaces.FontWeight.values();
            final int data = value.data;
            final boolean inRange = !(data < 0 || data >= values.length);
            Preconditions.checkState(inRange, "Assert failed.");
            final Typeface typeface = Typefaces.loadTypeface(ctx, values[data]);
            this.setTypeface(typeface);
        }
    }
    
    public BaseTextView(final Context context, final int[] array) {
        super(L_2.d(context, array));
        this.applyCustomTypeface();
    }
    
    public BaseTextView(final Context context, final AttributeSet set, final int[] array) {
        super(L_2.d(context, array), set);
        int none = Typefaces.NONE;
        // Any DisallowedStyleAttributes entry present in the layout XML adds to getIndexCount, so
        // a single such attribute aborts construction.
        final TypedArray styledAttributes = context.obtainStyledAttributes(set, com.dropbox.app.hellosign.R.styleable.DisallowedStyleAttributes);
        if (styledAttributes.getIndexCount() > 0) {
            throw new IllegalStateException("Setting style attributes not allowed on custom TextView");
        }
        styledAttributes.recycle();
        this.applyCustomTypeface();
    }
    
    public BaseTextView(final Context context, final AttributeSet set, final int n, final int[] array) {
        // Same rule as the two-argument attribute constructor, with n passed on as the default
        // style attribute.
        super(L_2.d(context, array), set, n);
        int none = Typefaces.NONE;
        final TypedArray styledAttributes = context.obtainStyledAttributes(set, com.dropbox.app.hellosign.R.styleable.DisallowedStyleAttributes);
        if (styledAttributes.getIndexCount() > 0) {
            throw new IllegalStateException("Setting style attributes not allowed on custom TextView");
        }
        styledAttributes.recycle();
        this.applyCustomTypeface();
    }
}
