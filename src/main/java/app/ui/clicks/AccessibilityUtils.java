/*
 * Static helpers that change how accessibility services see a view. The heading and click-label
 * calls both go through describe, which installs a delegate that rewrites the node info each time
 * it is built. A later call replaces the earlier delegate, so one view keeps either a role
 * description or a click label from these calls, not both.
 */
package app.ui.clicks;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;

/** Accessibility helpers: headings, role descriptions, click labels and hiding the keyboard. */
public final class AccessibilityUtils {
    private static final String ROLE_DESCRIPTION_KEY = "AccessibilityNodeInfo.roleDescription";

    private AccessibilityUtils() {
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; then nothing is hidden.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Marks [view] as a heading announced with [roleDescription]; [clickable] tells whether the
     * heading keeps its click action for accessibility services.
     */
    public static void setHeading(View view, String roleDescription, boolean clickable) {
        view.setAccessibilityHeading(true);
        describe(view, roleDescription, null, clickable);
    }

    public static void applyHeadingDescription(View view, String roleDescription, boolean clickable) {
        setHeading(view, roleDescription, clickable);
    }

    /** Has accessibility services announce a click on [view] as [clickLabel]. */
    public static void setAccessibilityClickLabel(View view, String clickLabel, boolean clickable) {
        // A view that is already clickable stays announced as clickable even when clickable is
        // false.
        describe(view, null, clickLabel, clickable || view.isClickable());
    }

    private static void describe(View view, String roleDescription, String clickLabel, boolean clickable) {
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (roleDescription != null) {
                    info.getExtras().putCharSequence(ROLE_DESCRIPTION_KEY, roleDescription);
                }
                // The default click action is removed first so the labelled one added below is the
                // only one; when clickable is false the node offers no click at all.
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                info.setClickable(clickable);
                if (clickable) {
                    info.addAction(new AccessibilityNodeInfo.AccessibilityAction(
                            AccessibilityNodeInfo.ACTION_CLICK, clickLabel));
                }
            }
        });
    }
}
