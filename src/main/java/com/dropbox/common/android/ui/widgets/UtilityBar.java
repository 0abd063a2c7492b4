package com.dropbox.common.android.ui.widgets;


import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Horizontal container with a background, horizontal padding and a
 * minimum height.
 */
public class UtilityBar extends LinearLayout {

    public UtilityBar(Context context) {
        super(context);
        initialize();
    }

    public UtilityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public UtilityBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Runs after the superclass constructor, so it overrides any background and padding given in
     * XML.
     */
    private void initialize() {
        int utilityBarPadding = getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.global_padding_half);
        int utilityBarHeight = getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.utility_bar_height);

        // Setting orientation to horizontal
        this.setOrientation(LinearLayout.HORIZONTAL);

        // Setting background and horizontal padding
        this.setBackgroundResource(com.dropbox.app.hellosign.R.drawable.utility_bar_bg);
        // Only horizontal padding; top and bottom are forced to 0.
        this.setPadding(
            /* left */ utilityBarPadding,
            /* top */ 0,
            /* right */ utilityBarPadding,
            /* bottom */ 0);

        // Setting minimum height
        this.setMinimumHeight(utilityBarHeight);
    }
}
