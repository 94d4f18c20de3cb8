/*
 * Holds a check box and an image for a list item layout with no bound variables; a subclass
 * supplies both views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageCheckItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ImageView image;

    public ImageCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.image = image;
    }
}
