package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.photo.editor.ViewIds;

public class ImageTitleItemBindingImpl extends ImageTitleItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    static {
        viewIdMap.put(ViewIds.image, 1);
        viewIdMap.put(ViewIds.title, 2);
    }

    public ImageTitleItemBindingImpl(b.l.e bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.k(bindingComponent, root, 3, null, viewIdMap);
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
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
