// Stand-in for the mapper that AndroidX data binding generates into the app: it joins the mappers of
// the app's modules that carry data-binding layouts.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(android.view.View view, int layoutId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.<DataBinderMapper>singletonList(
                new com.dropbox.common.android.analytics_impl.DataBinderMapperImpl());
    }
}
