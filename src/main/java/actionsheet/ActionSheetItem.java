/*
 * Sets out what every action sheet entry provides to the adapter: binding, click target, layout,
 * view type, divider flag and release.
 */
package actionsheet;

import android.view.View;

public interface ActionSheetItem {
    enum ItemType {
        DIVIDER,
        TITLE,
        ROW,
        PADDING,
        SHARE_BUTTON,
        MAKE_OFFLINE_UPSELL,
        SHARE_APP_AND_CONTACT_LIST,
    }

    void bind(View view);

    View getClickTarget(View view);

    int getLayoutResId();

    int getType();

    boolean isDivider();

    void release();
}
