/*
 * Turns a global layout id into a binding object for the one layout it knows, stretch_activity. It
 * first maps the layout id to a local number, then checks the root view's tag before constructing
 * the binding. Unknown layouts yield null.
 */
package app.stretch.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.stretch.binding.StretchActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // 1 stands for stretch_activity below
    layoutIds.put(LayoutIds.stretch_activity, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so the > 0 test filters out layouts this
    // mapper does not handle.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An inflated data-binding root carries a layout tag. Without one, the view cannot be
      // matched to a layout variant.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // Only the variant tagged "layout/stretch_activity_0" is accepted. Any other tag throws.
          if ("layout/stretch_activity_0".equals(tag)) {
            return new StretchActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for stretch_activity is invalid. Received: " + tag);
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
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapter mapper plus instances of this class, for the framework to consult alongside
    // this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.stretch.binding.DataBinderMapperImpl());
    result.add(new app.stretch.binding.DataBinderMapperImpl());
    return result;
  }
}
