/*
 * Abstract base for the list item variants. Its three constructors mirror the standard View
 * constructors. Each forwards to DbxListItem, passing the value L_2.d returns for the context and
 * the subclass's attribute array in place of the raw context.
 */
package com.dropbox.common.android.ui.widgets.listitems;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.ui.platform.L_2;

public abstract class BaseDbxListItem extends DbxListItem {

    public BaseDbxListItem(Context context, int[] customRightTypeAttr) {
        super(L_2.d(context, customRightTypeAttr));
    }

    public BaseDbxListItem(Context context, AttributeSet attrs, int[] customRightTypeAttr) {
        super(L_2.d(context, customRightTypeAttr), attrs);
    }

    public BaseDbxListItem(Context context, AttributeSet attrs, int defStyleAttr,
                                           int[] customRightTypeAttr) {
        super(L_2.d(context, customRightTypeAttr), attrs, defStyleAttr);
    }
}
