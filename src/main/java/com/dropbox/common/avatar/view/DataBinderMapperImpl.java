package com.dropbox.common.avatar.view;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

/** Data-binding mapper of the avatar module: its views inflate no data-binding layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    return null;
  }
}
