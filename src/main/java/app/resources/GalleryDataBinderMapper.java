/*
 * Maps layout resource ids to data-binding classes for five gallery layouts. A layout id is first
 * translated through layoutIds into a local code from 1 to 5. getDataBinder then compares the root
 * view's tag with the exact tag string expected for that layout and builds the matching binding.
 * Ids not in the table give null, and collectDependencies returns two further mappers.
 */
package app.resources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.GalleryActivityBindingImpl;
import app.databinding.GalleryPreviewBindingImpl;
import app.databinding.ImageCheckItemBindingImpl;
import app.databinding.ImageTitleItemBindingImpl;
import app.databinding.ImageItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class GalleryDataBinderMapper extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for an absent key. That lets
   * getDataBinder treat 0 as "not one of these layouts".
   */
  final static int LAYOUT_GALLERYACTIVITY = 1;

  final static int LAYOUT_GALLERYACTIVITYPREVIEW = 2;

  final static int LAYOUT_GALLERYIMAGELIST = 3;

  final static int LAYOUT_GALLERYIMAGEPICKERLIST = 4;

  final static int LAYOUT_GALLERYSELECTEDIMAGELIST = 5;

  /**
   * Filled once by the static block below. Keys are layout resource ids, and values are the local
   * codes 1 to 5.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(LayoutIds.gallery_activity, LAYOUT_GALLERYACTIVITY);
    layoutIds.put(LayoutIds.gallery_activity_preview, LAYOUT_GALLERYACTIVITYPREVIEW);
    layoutIds.put(LayoutIds.gallery_image_list, LAYOUT_GALLERYIMAGELIST);
    layoutIds.put(LayoutIds.gallery_image_picker_list, LAYOUT_GALLERYIMAGEPICKERLIST);
    layoutIds.put(LayoutIds.gallery_selected_image_list, LAYOUT_GALLERYSELECTEDIMAGELIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.common.binding.CommonBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutIds.gallery_image_list maps to 3, while an id not in the table maps to 0
    // and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, an untagged root cannot be matched to a binding and is treated as an
      // error, not as a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GALLERYACTIVITY: {
          // The literal is the receiver of equals, so a tag of any other type or text fails the
          // match and reaches the exception.
          if ("layout/gallery_activity_0".equals(tag)) {
            return new GalleryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYACTIVITYPREVIEW: {
          if ("layout/gallery_activity_preview_0".equals(tag)) {
            return new GalleryPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYIMAGELIST: {
          if ("layout/gallery_image_list_0".equals(tag)) {
            return new ImageCheckItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYIMAGEPICKERLIST: {
          if ("layout/gallery_image_picker_list_0".equals(tag)) {
            return new ImageTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_image_picker_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYSELECTEDIMAGELIST: {
          if ("layout/gallery_selected_image_list_0".equals(tag)) {
            return new ImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_selected_image_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from layoutIds, because a known id either returns a binding or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Multi-root variant: a null or empty array yields null before any lookup.
    if(view == null || view.length == 0) {
      return null;
    }
    // For a known layout, an untagged first root throws. Otherwise this method returns null for
    // every input.
    if(layoutIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) throw new RuntimeException("view must have a tag");
    }
    return null;
    }
}
