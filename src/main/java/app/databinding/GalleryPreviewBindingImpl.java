/*
 * Binds the preview layout to a PreviewPresenter so that tapping the preview image acts as a back
 * press. The constructor looks up the views, flags the first bind and requests a rebind, and
 * setPresenter flags a presenter change and requests another. executeBindings takes the flags
 * under the lock and attaches or clears one reusable click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.photo.editor.ViewIds;

import com.example.gallery.GalleryPreviewActivity;

public class GalleryPreviewBindingImpl extends GalleryPreviewBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public PreviewImage previewImageListener;
    /**
     * Bit 0x1 is a presenter change and 0x2 the first bind; either one makes executeBindings
     * refresh the listener.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    public final ImageView previewImage;

    static {
        viewIdMap.put(ViewIds.gallery_preview_image, 2);
    }

    public GalleryPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the root layout, slot 1 the clickable preview image, and slot 2
        // the view with id gallery_preview_image, which the base class stores as image.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap);
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        previewImage = (ImageView) bindings[1];
        previewImage.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed together, so a presenter set during the bind leaves a new
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GalleryPreviewActivity.PreviewPresenter presenter = this.presenter;
        PreviewImage presenterPreviewImageAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // the listener is created once and reused on later rebinds
                presenterPreviewImageAndroidViewViewOnClickListener = previewImageListener == null ? (previewImageListener = new PreviewImage()) : previewImageListener;
                presenterPreviewImageAndroidViewViewOnClickListener.presenter = (presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives null when no presenter is set, which removes the click handler.
            this.previewImage.setOnClickListener(presenterPreviewImageAndroidViewViewOnClickListener);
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

    @Override
    public void setPresenter(GalleryPreviewActivity.PreviewPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static class PreviewImage implements View.OnClickListener {
        public GalleryPreviewActivity.PreviewPresenter presenter;

        @Override
        public void onClick(View view) {
            // Uses the presenter stored by executeBindings to press back on its activity.
            presenter.activity.onBackPressed();
        }
    }
}
