/*
 * Maps this module's data-binding layouts to their binding classes. A static table turns each
 * global layout id into a local constant. getDataBinder checks the view's tag against the expected
 * layout tag and builds the matching binding. collectDependencies lists the other mappers used for
 * layouts this one does not know.
 */
package app.mywork.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.CoreDataBinderMapper;
import app.mywork.common.CommonDataBinderMapper;
import app.mywork.databinding.ActivityMyWorkBinding;
import app.mywork.databinding.ItemImageBinding;

import java.util.ArrayList;
import java.util.List;

public class MyWorkDataBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_MYWORKACTIVITY = 1;

    private static final int LAYOUT_MYWORKADAPTER = 2;

    /**
     * SparseIntArray returns 0 for an id it does not hold, which the lookups below treat as a
     * layout outside this module.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.mywork_activity, LAYOUT_MYWORKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.mywork_adapter, LAYOUT_MYWORKADAPTER);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(3);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new CoreDataBinderMapper());
        mappers.add(new CommonDataBinderMapper());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a layout outside the table the method returns null, leaving it to another mapper.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched to a layout variant, so it is rejected with
            // an exception.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_MYWORKACTIVITY: {
                    // The tag must name the expected layout variant, for example
                    // "layout/mywork_activity_0"; any other tag is a mismatch and throws.
                    if ("layout/mywork_activity_0".equals(tag)) {
                        return new ActivityMyWorkBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mywork_activity is invalid. Received: " + tag);
                }
                case LAYOUT_MYWORKADAPTER: {
                    if ("layout/mywork_adapter_0".equals(tag)) {
                        return new ItemImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mywork_adapter is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty view array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so even a known layout with a tagged first view ends at
            // null.
            switch (localizedLayoutId) {
            }
        }
        return null;
    }
}
