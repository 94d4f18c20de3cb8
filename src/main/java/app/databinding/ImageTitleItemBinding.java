/*
 * Holds an image and a title label for a list item layout with no bound variables; a subclass
 * passes both views in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleItemBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView title;

    public ImageTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
    }
}
