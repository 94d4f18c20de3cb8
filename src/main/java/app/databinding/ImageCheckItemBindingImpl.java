package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

    public ImageCheckItemBindingImpl(b.l.e bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.k(bindingComponent, root, 3, null, viewIdMap);
        super(bindingComponent, root, 0, (CheckBox) bindings[2], (ImageView) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(b.l.j.a_2.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean l(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
