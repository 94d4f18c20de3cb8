/*
 * Concrete binding for the list item layout. It maps the root, image and text views into a
 * three-slot array and passes the latter two to the parent. It has no bound expressions, so its
 * dirty flag only marks whether the initial pass has run.
 */
package app.ixrorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ixrorix.databinding.IxroRixIds;

public class IxroRixItemBindingImpl extends IxroRixItemBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 0, the root container, is not listed here.
        viewIdMap.put(IxroRixIds.iv_item, 1);
        viewIdMap.put(IxroRixIds.tv_item, 2);
    }

    
    public IxroRixItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: the root, the image and the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private IxroRixItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x1 marks the initial bind, so hasPendingBindings reports true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        // No views take bound values, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @NonNull
    public final ConstraintLayout mboundView0;
}
