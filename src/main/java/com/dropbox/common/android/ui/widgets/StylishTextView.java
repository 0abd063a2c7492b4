/*
 * Builds a TextView on a context wrapped in up to five theme overlays, each picked by an XML
 * attribute, before the TextView superclass reads its attributes. The one- and two-argument
 * constructors pass defaults to the three-argument one, which calls the static applyStyles so the
 * wrapped context exists before super runs.
 */
package com.dropbox.common.android.ui.widgets;


import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

public class StylishTextView extends TextView {
    public StylishTextView(final Context context) {
        this(context, null);
    }
    
    public StylishTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, -1);
    }
    
    public StylishTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(applyStyles(context, attrs, defStyle), attrs, defStyle);
    }
    
    /**
     * Layers stack in the order weight, size, color, style1, style2, and each new
     * ContextThemeWrapper applies its style over the previous theme, so where two styles set the
     * same attribute the later one wins. An attribute left unset yields -1 and adds no layer; with
     * none set, the incoming context is returned unchanged.
     */
    private static Context applyStyles(final Context context, final AttributeSet attrs, final int defStyle) {
        Context ctx = context;
        final TypedArray attributes = context.obtainStyledAttributes(attrs, com.dropbox.app.hellosign.R.styleable.StylishTextView, defStyle, 0);
        try {
            final int weightResource = attributes.getResourceId(com.dropbox.app.hellosign.R.styleable.StylishTextView_weightStyle, -1);
            if (weightResource != -1) {
                ctx = new ContextThemeWrapper(ctx, weightResource);
            }
            final int sizeResource = attributes.getResourceId(com.dropbox.app.hellosign.R.styleable.StylishTextView_sizeStyle, -1);
            if (sizeResource != -1) {
                ctx = new ContextThemeWrapper(ctx, sizeResource);
            }
            final int colorResource = attributes.getResourceId(com.dropbox.app.hellosign.R.styleable.StylishTextView_colorStyle, -1);
            if (colorResource != -1) {
                ctx = new ContextThemeWrapper(ctx, colorResource);
            }
            final int ext1Resource = attributes.getResourceId(com.dropbox.app.hellosign.R.styleable.StylishTextView_style1, -1);
            if (ext1Resource != -1) {
                ctx = new ContextThemeWrapper(ctx, ext1Resource);
            }
            final int ext2Resource = attributes.getResourceId(com.dropbox.app.hellosign.R.styleable.StylishTextView_style2, -1);
            if (ext2Resource != -1) {
                ctx = new ContextThemeWrapper(ctx, ext2Resource);
            }
            return ctx;
        } finally {
            // Runs after ctx is chosen for return and also when a lookup throws, so the TypedArray
            // is recycled on every path.
            attributes.recycle();
        }
    }
}
