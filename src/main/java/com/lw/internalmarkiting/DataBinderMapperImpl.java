/*
 * Resolves bindings for the ad library's layouts. Only activity_exit maps, and only when its root
 * view carries the tag "layout/activity_exit_0"; every other layout id and every multi-view root
 * gets null, which means no binding.
 */
package com.lw.internalmarkiting;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import databinding.ExitBinding;

/**
 * Maps the ad library's exit screen layout to ExitBinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(View view, int layoutId) {
    if (layoutId == R.layout.activity_exit) {
      final Object tag = view.getTag();
      // A missing tag and a wrong tag both throw instead of falling back to null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/activity_exit_0".equals(tag)) {
        return new ExitBinding(view);
      }
      throw new IllegalArgumentException("The tag for activity_exit is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(View[] views, int layoutId) {
    return null;
  }
}
