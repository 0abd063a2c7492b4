/*
 * A RadioGroup whose buttons are rebuilt from a list of titles. Each rebuild clears the checked
 * state, drops all old children and adds a DbxRadioButtonBlue for each title.
 */
package com.dropbox.common.android.ui.components.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import java.util.Arrays;
import java.util.List;

public class DbxRadioGroup extends RadioGroup {
    public DbxRadioGroup(Context context) {
        super(context);
    }

    public DbxRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtons(String[] buttonTitles) {
        setButtons(Arrays.asList(buttonTitles));
    }

    public void setButtons(List<String> buttonTitles) {
        // The check is cleared first so no stale checked id outlives the removed buttons.
        clearCheck();
        removeAllViews();
        for (int i = 0; i < buttonTitles.size(); i++) {
            DbxRadioButtonBlue btn = new DbxRadioButtonBlue(getContext());
            // Ids are list indexes, so ["A", "B", "C"] gives ids 0, 1 and 2 and the checked id is
            // the title's index. An empty list leaves the group empty.
            btn.setId(i);
            btn.setText(buttonTitles.get(i));
            addView(btn);
        }
    }
}
