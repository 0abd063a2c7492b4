// Stand-in for AndroidX data binding (androidx.databinding): a layout's generated binding, which
// pushes the values of the layout's variables into its views. Only the members the app calls.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding implements androidx.viewbinding.ViewBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Sets the layout variable {@code variableId} (a BR id); false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);
}
