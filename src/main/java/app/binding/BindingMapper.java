/*
 * Tells the data binding library which binding class to create for three of the app's layouts, and
 * lists further mappers to consult for layouts it does not handle. The static layoutIds table
 * turns a layout resource id into a small local constant; getDataBinder then checks the root
 * view's tag against the expected "layout/<name>_0" value before constructing
 * ActivityMainBindingImpl, LayoutHelpBindingImpl or SaveActivityBinding. Layout ids missing from
 * the table yield null, leaving them to the mappers from collectDependencies.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.ActivityMainBindingImpl;
import app.binding.layout.LayoutHelpBindingImpl;
import app.common.binding.CommonBinderMapper;
import app.resources.GalleryDataBinderMapper;
import app.save.ui.databinding.SaveActivityBinding;
import app.rate.feature.FeatureBinderMapper;

import com.zalmera.facewarp.R;

import java.util.ArrayList;
import java.util.List;

public class BindingMapper
        extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and both
     * lookups treat 0 as an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    private static final int LAYOUT_LAYOUTHELP = 2;

    private static final int LAYOUT_ACTIVITYSAVE = 3;

    /**
     * Maps R.layout ids to the local constants above; it is filled once in the static block and
     * read by both getDataBinder overloads.
     */
    public static final android.util.SparseIntArray layoutIds;

    static {
        layoutIds = new android.util.SparseIntArray(3);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.layout_help, LAYOUT_LAYOUTHELP);
        layoutIds.put(R.layout.activity_save, LAYOUT_ACTIVITYSAVE);
    }

    public BindingMapper() {
    }

    /**
     * The library consults each mapper in this list for layouts whose binder this class does not
     * return.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 11 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new app.stretch.binding.DataBinderMapperImpl());
        result.add(new app.resources.GalleryDataBinderMapper());
        result.add(new app.ixrorix.databinding.IxroRixDataBinderMapper());
        result.add(new app.stretch.binding.DataBinderMapperImpl());
        result.add(new app.mywork.ui.MyWorkDataBinderMapper());
        result.add(new CommonBinderMapper());
        result.add(new app.core.CoreDataBinderMapper());
        result.add(new CommonBinderMapper());
        result.add(new GalleryDataBinderMapper());
        result.add(new FeatureBinderMapper());
        return result;
    }

    /**
     * Example: for R.layout.layout_help, layoutIds gives 2, the root tag must equal
     * "layout/layout_help_0", and a new LayoutHelpBindingImpl is returned; for a layout absent
     * from the table, get returns 0 and the method returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched to a layout variant, so this
            // throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    // Reached when the root is tagged for some other layout or variant.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTHELP: {
                    if ("layout/layout_help_0".equals(tag)) {
                        return new LayoutHelpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_help is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSAVE: {
                    if("layout/activity_save_0".equals(tag)) {
                        return new SaveActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_save is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * For known layouts this overload only verifies that the first view is tagged, and it returns
     * null in every case, so none of the three layouts is bound from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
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
