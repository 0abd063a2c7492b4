/*
 * The divider entry: it reports type DIVIDER, layout 0 and no click target, and binding or
 * releasing does nothing.
 */
package actionsheet;

import android.view.View;

/**
 * The adapter drops items of this type and instead flags the row before each one.
 */
public final class DividerItem implements ActionSheetItem {
    public final boolean isDivider() {
        return true;
    }

    @Override
    public final int getType() {
        return ActionSheetItem.ItemType.DIVIDER.ordinal();
    }

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final void release() {}

    @Override
    public final View getClickTarget(View view) {
        return null;
    }

    @Override
    public final void bind(View view) {}
}
