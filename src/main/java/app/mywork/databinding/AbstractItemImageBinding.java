/*
 * Base binding that keeps one item ImageView as a non-null final field, passing the binding
 * component, root view and observable field count unchanged to ViewDataBinding.
 */
package app.mywork.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageItem;

  public AbstractItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageItem = imageItem;
  }
}
