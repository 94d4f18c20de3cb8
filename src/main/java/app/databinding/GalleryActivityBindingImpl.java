/*
 * Binds the gallery screen layout to a GalleryPresenter so that one image acts as a back press and
 * the other opens the gallery. The constructor looks up every view once, flags the first bind and
 * requests a rebind, and setPresenter flags a presenter change and requests another.
 * executeBindings consumes those flags under the lock and attaches listeners that call into the
 * presenter's activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.editor.ViewIds;

import com.example.gallery.GalleryActivity;

public class GalleryActivityBindingImpl extends GalleryActivityBinding {
    /**
     * Maps layout view ids to slots in the array built by mapBindings; it is filled once in the
     * static block and shared by all instances.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public FirstImage firstImageListener;
    public SecondImage secondImageListener;
    /**
     * Bit 0x1 marks a presenter change and bit 0x2 the first bind; the constructor replaces the
     * initial -1 with 0x2 before any bind runs.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(ViewIds.gallery_header, 3);
        viewIdMap.put(ViewIds.gallery_tv_count, 4);
        viewIdMap.put(ViewIds.gallery_card_view, 5);
        viewIdMap.put(ViewIds.gallery_selected_recycler_view, 6);
        viewIdMap.put(ViewIds.gallery_recycler_view, 7);
    }

    public GalleryActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 is the root layout, slots 1 and 2 are the two images, and slots 3 to
        // 7 come from viewIdMap, so gallery_header lands in slot 3 and becomes header.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap);
        super(bindingComponent, root, 0, (CardView) bindings[5], (ConstraintLayout) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[7], (RecyclerView) bindings[6], (TextView) bindings[4]);
        firstImage.setTag(null);
        secondImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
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
            // Reading and zeroing the flags in one locked step means a setPresenter arriving
            // during the bind sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GalleryActivity.GalleryPresenter presenter = this.presenter;
        SecondImage presenterSecondImageAndroidViewViewOnClickListener = null;
        FirstImage presenterFirstImageAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches either the first bind or a presenter change; with a null presenter both
        // listeners stay null, so both images lose any click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // listeners are created once and reused on later rebinds
                presenterSecondImageAndroidViewViewOnClickListener = secondImageListener == null ? (secondImageListener = new SecondImage()) : secondImageListener;
                presenterSecondImageAndroidViewViewOnClickListener.presenter = (presenter);
                presenterFirstImageAndroidViewViewOnClickListener = firstImageListener == null ? (firstImageListener = new FirstImage()) : firstImageListener;
                presenterFirstImageAndroidViewViewOnClickListener.presenter = (presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstImage.setOnClickListener(presenterFirstImageAndroidViewViewOnClickListener);
            this.secondImage.setOnClickListener(presenterSecondImageAndroidViewViewOnClickListener);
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
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void setPresenter(GalleryActivity.GalleryPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static class FirstImage implements View.OnClickListener {
        public GalleryActivity.GalleryPresenter presenter;

        @Override
        public void onClick(View view) {
            // Relies on executeBindings having set presenter before this listener is attached.
            presenter.activity.onBackPressed();
        }
    }

    public static class SecondImage implements View.OnClickListener {
        public GalleryActivity.GalleryPresenter presenter;

        @Override
        public void onClick(View view) {
            GalleryActivity.openGallery(presenter.activity);
        }
    }
}
