/*
 * Base for the circular progress views. Its constructor replaces the ProgressBar's indeterminate
 * drawable with a CircularProgressDrawable built from the same context and attributes.
 */
package com.dropbox.common.android.ui.components.progress;

import ui.progress.CircularProgressDrawable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public abstract class DbxCircularProgressView extends ProgressBar {
    public DbxCircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminateDrawable(new CircularProgressDrawable(context, this, attrs));
    }
}
