/*
 * Turns a layout resource id and an inflated root view into the generated binding class for that
 * layout. A static table maps the two layout ids this mapper knows to local codes 1 and 2.
 * getDataBinder then checks the root view's tag before building the matching binding.
 * collectDependencies lists two further mappers to use alongside this one.
 */
package app.ixrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.module.databinding.ModuleDataBinderMapper;
import app.ixrorix.binding.IxroRixBindingImpl;
import app.ixrorix.binding.IxroRixItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class IxroRixDataBinderMapper extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not in the table, and
   * the codes start at 1.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(LayoutIds.activity_ratio_crop, 1);
    layoutIds.put(LayoutIds.ratio_crop_adapter, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ModuleDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, a layout id not in the table gives 0, skips the tag check and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly; any other tag on this layout's root throws instead of
          // returning null.
          if("layout/activity_ratio_crop_0".equals(tag)) {
            return new IxroRixBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ratio_crop is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/ratio_crop_adapter_0".equals(tag)) {
            return new IxroRixItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ratio_crop_adapter is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and for both known layouts the method still returns
    // null after that check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
