/*
 * A click listener that the adapter attaches to each non-divider row's click target, holding the
 * adapter and the bound item.
 */
package actionsheet;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ActionSheetAdapter adapter;
    public final ActionSheetItem item;

    public ItemClickListener(ActionSheetAdapter adapter, ActionSheetItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
    }
}
