/*
 * Declares the preview screen's image handle and a presenter slot that a subclass fills through
 * setPresenter and uses to wire clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.example.gallery.GalleryPreviewActivity;

public abstract class GalleryPreviewBinding extends ViewDataBinding {

    public final ImageView image;
    public GalleryPreviewActivity.PreviewPresenter presenter;

    public GalleryPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setPresenter(GalleryPreviewActivity.PreviewPresenter presenter);
}
