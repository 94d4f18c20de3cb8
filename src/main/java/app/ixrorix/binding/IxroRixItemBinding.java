/*
 * Abstract data-binding holder for a list item layout. It stores the item's image and text views
 * in final fields and otherwise defers to ViewDataBinding.
 */
package app.ixrorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IxroRixItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  /**
   * itemImage and itemText must belong to the layout rooted at _root.
   */
  public IxroRixItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemText = itemText;
  }
}
