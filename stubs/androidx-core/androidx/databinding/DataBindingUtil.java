// Stand-in for AndroidX data binding (androidx.databinding): inflates a data-binding layout and
// hands back its generated binding, found through the app's mappers and their dependencies.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

public final class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Binds only the last child added, and a null parent fails here when attachToParent is
        // set; AndroidX checks parent and binds all added views.
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) bind(view, layoutId);
    }

    private static ViewDataBinding bind(View view, int layoutId) {
        Deque<DataBinderMapper> pending = new ArrayDeque<>();
        Set<Class<?>> seen = new HashSet<>();
        pending.add(MAPPER);
        while (!pending.isEmpty()) {
            DataBinderMapper mapper = pending.poll();
            if (!seen.add(mapper.getClass())) {
                continue;
            }
            ViewDataBinding binding = mapper.getDataBinder(view, layoutId);
            if (binding != null) {
                return binding;
            }
            pending.addAll(mapper.collectDependencies());
        }
        throw new IllegalArgumentException("No data binding for layout " + layoutId);
    }
}
