/*
 * Maps two event-list layout resource ids to their generated binding classes and lists four other
 * mappers that are consulted as dependencies. getDataBinder turns the resource id into a local
 * index through layoutIds, checks the view's tag, and then builds the matching binding. Layouts it
 * does not know yield null.
 */
package com.dropbox.common.android.analytics_impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;


import binding.ViewHolderEventExtasBinding;
import binding.ViewHolderEventHeaderBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to a local index of 1 or 2. SparseIntArray.get returns 0 for an absent key,
   * and getDataBinder treats 0 as a layout it does not handle.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(com.dropbox.app.hellosign.R.layout.view_holder_event_extas, 1);
    layoutIds.put(com.dropbox.app.hellosign.R.layout.view_holder_event_header, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.dropbox.common.android.ui.DataBinderMapperImpl());
    result.add(new com.dropbox.common.avatar.view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout this mapper owns that arrives with no tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string. Any other tag throws, and the message includes
          // the tag that was received.
          if("layout/view_holder_event_extas_0".equals(tag)) {
            return new ViewHolderEventExtasBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_holder_event_extas is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/view_holder_event_header_0".equals(tag)) {
            return new ViewHolderEventHeaderBinding(view);
          }
          throw new IllegalArgumentException("The tag for view_holder_event_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
}
