/*
 * Maps layout resource IDs to data-binding classes for two layouts, activity_main and
 * activity_splash_screen. getDataBinder looks up the layout in INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag, and builds the matching binding; any layout not in the table gives null.
 * collectDependencies returns the mappers of two other modules.
 */
package com.torvaza.fakecallerid.prankcall.fakecall;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding.ImagesBinding;
import app.databinding.NavDrawerBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so a result
   * of 0 means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvaza.fakecallerid.prankcall.fakecall.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvaza.fakecallerid.prankcall.fakecall.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lw.internalmarkiting.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must match exactly: activity_main tagged "layout/activity_main_0" builds a
          // NavDrawerBinding, and any other tag throws with the received value.
          if ("layout/activity_main_0".equals(tag)) {
            return new NavDrawerBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ImagesBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // An empty array returns null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and the method returns null even for a known layout,
    // so neither layout here is built from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
