/*
 * Binds an item layout that holds one image inside a root ConstraintLayout. It declares no
 * variables: setVariable rejects every id, onFieldChange reports no change, and executeBindings
 * only clears the dirty bits. A rebind therefore writes nothing to the views and serves only to
 * make hasPendingBindings return false.
 */
package app.mywork.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feature.mywork.R;

public class ItemImageBinding extends AbstractItemImageBinding  {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // The image takes slot 1 of the two-slot bindings array; slot 0 is the root.
    viewIdMap.put(R.id.imgItem, 1);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public ItemImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
  }

  // Receives the views found by mapBindings, indexed as in viewIdMap (0 is the root)
  private ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks the binding dirty so hasPendingBindings stays true until the next executeBindings
      // pass.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag reset happens here; no view properties are written.
      this.dirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
