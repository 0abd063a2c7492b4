/*
 * Maps a layout resource id and an inflated view to its generated data binding for this module.
 * Only one layout is known here, and collectDependencies lists the other mappers that handle the
 * remaining layouts.
 */
package com.dropbox.common.android.ui;


import databinding.TestDataBindingFragmentBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to a local index, here only test_data_binding_fragment to 1.
     * SparseIntArray.get returns 0 for an absent key, so index 0 means an unknown layout.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(com.dropbox.app.hellosign.R.layout.test_data_binding_fragment, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.dropbox.common.avatar.view.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int i) {
        int i2 = layoutIds.get(i);
        // An unknown layout returns null before the view's tag is looked at.
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (i2 != 1) {
            return null;
        } else {
            // The tag must match exactly; any other non-null tag on this layout throws instead of
            // returning null.
            if ("layout/test_data_binding_fragment_0".equals(tag)) {
                return new TestDataBindingFragmentBinding(view);
            }
            throw new IllegalArgumentException("The tag for test_data_binding_fragment is invalid. Received: " + tag);
        }
    }
}
