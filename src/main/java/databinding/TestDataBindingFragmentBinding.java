/*
 * Wraps an inflated root for the data binding runtime, and no variable ever binds to it.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout test_data_binding_fragment, which declares no variables. */
public class TestDataBindingFragmentBinding extends ViewDataBinding {
    public TestDataBindingFragmentBinding(View root) {
        super(root);
        root.setTag(null);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports every variable id as unknown to this binding.
        return false;
    }
}
