/*
 * Stand-in for AndroidX ConstraintLayout's Group: setting its visibility sets the visibility of the
 * views it references.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Group extends ConstraintHelper {
    private int groupVisibility = VISIBLE;

    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Group(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            int[] flags = {VISIBLE, INVISIBLE, GONE};
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("visibility".equals(attrs.getAttributeName(i))) {
                    groupVisibility = flags[Math.max(0, Math.min(2, attrs.getAttributeIntValue(i, 0)))];
                }
            }
        }
    }

    /**
     * The library applies visibility and elevation to the referenced views during layout; this
     * stub applies only visibility, here and again on attach.
     */
    @Override
    public void setVisibility(int visibility) {
        groupVisibility = visibility;
        for (View view : referencedViews()) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public int getVisibility() {
        return groupVisibility;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setVisibility(groupVisibility);
    }
}
