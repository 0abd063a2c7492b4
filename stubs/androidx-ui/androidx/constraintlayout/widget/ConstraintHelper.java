/*
 * Stand-in for AndroidX ConstraintHelper: an invisible view inside a ConstraintLayout that refers
 * to sibling views by the id names in its constraint_referenced_ids attribute.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lacks setReferencedIds and getReferencedIds, so references come only from the layout attribute.
 */
public abstract class ConstraintHelper extends View {
    private final List<String> referencedNames = new ArrayList<>();

    public ConstraintHelper(Context context) {
        this(context, null);
    }

    public ConstraintHelper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setVisibility(GONE);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) {
                    for (String name : attrs.getAttributeValue(i).split(",")) {
                        if (!name.trim().isEmpty()) {
                            referencedNames.add(name.trim());
                        }
                    }
                }
            }
        }
    }

    /** The referenced views found among this helper's siblings. */
    protected List<View> referencedViews() {
        List<View> views = new ArrayList<>();
        if (!(getParent() instanceof ViewGroup)) {
            return views;
        }
        ViewGroup parent = (ViewGroup) getParent();
        String packageName = getContext().getPackageName();
        for (String name : referencedNames) {
            int id = getResources().getIdentifier(name, "id", packageName);
            View view = id == 0 ? null : parent.findViewById(id);
            if (view != null) {
                views.add(view);
            }
        }
        return views;
    }
}
