// Stand-in for AndroidX data binding (androidx.databinding): a module's map from its data-binding
// layouts to their generated binding classes.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding of {@code view} inflated from {@code layoutId}, or null when the layout isn't this module's. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
