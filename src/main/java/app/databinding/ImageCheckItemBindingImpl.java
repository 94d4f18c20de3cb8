/*
 * Binds a list item layout that has no variables: the constructor finds the image and check box by
 * id, flags one pending bind and requests it, and executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.photo.editor.ViewIds;

public class ImageCheckItemBindingImpl extends ImageCheckItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    static {
        viewIdMap.put(ViewIds.image, 1);
        viewIdMap.put(ViewIds.circle, 2);
    }

    public ImageCheckItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the root layout, slot 1 the view with id image, and slot 2 the
        // view with id circle, which is cast to CheckBox.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap);
        super(bindingComponent, root, 0, (CheckBox) bindings[2], (ImageView) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is all a bind does; after it
            // hasPendingBindings reports false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
