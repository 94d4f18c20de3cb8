/*
 * Binds the work-list screen's views and wires the back button to a presenter. Construction
 * resolves views through viewIdMap, tags the root with this binding and marks everything dirty.
 * setPresenter stores the presenter, sets a dirty bit and requests a rebind. executeBindings then
 * takes and clears the dirty bits under the lock and, if a relevant bit is set, attaches a reused
 * BackClickListener pointing at the presenter, or null when there is none.
 */
package app.mywork.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.mywork.R;
import com.zalmera.mywork.MyWorkActivity;

public class ActivityMyWorkBinding extends AbstractMyWorkBinding  {
  /**
   * Slot numbers must match the indexes the private constructor reads from the bindings array;
   * slot 1 has no entry here.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.constraintLayout, 2);
    viewIdMap.put(R.id.textView, 3);
    viewIdMap.put(R.id.rvmywork, 4);
    viewIdMap.put(R.id.ad_layout, 5);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  public ActivityMyWorkBinding.BackClickListener listener;

  /**
   * Starts at -1, with all bits set, so pending work is reported until the first bind clears it.
   */
  public long dirtyFlags = -1;

  public ActivityMyWorkBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root at 0 and the five views handed to the super constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  // Receives the views found by mapBindings, indexed as in viewIdMap (0 is the root)
  private ActivityMyWorkBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[5],
        (ConstraintLayout) bindings[2], (ImageView) bindings[1], (RecyclerView) bindings[4],
        (TextView) bindings[3]);
    this.backButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the 0x2 bit, which is enough because executeBindings tests the mask 0x3, so the
      // click listener is still reapplied.
      dirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Id 1 is the presenter; any other id returns false, meaning not handled.
    if (1 == variableId) {
      setPresenter((MyWorkActivity.ContextListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable final MyWorkActivity.ContextListener Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies with the same id 1 that setVariable accepts, then schedules executeBindings.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a setPresenter call that arrives during binding
    // sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ActivityMyWorkBinding.BackClickListener presenterOnBackAndroidViewViewOnClickListener = null;
    MyWorkActivity.ContextListener presenter = mPresenter;
    presenterExists: {
      // Example: after setPresenter alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so binding
      // proceeds.
      if ((dirtyFlags & 0x3L) == 0) {
        break presenterExists;
      }
      // With no presenter the local listener stays null, so the button's listener is cleared
      // below.
      if (presenter == null) {
        break presenterExists;
      }
      // A single BackClickListener is created lazily and reused; later binds update only its
      // presenter field.
      presenterOnBackAndroidViewViewOnClickListener = (listener == null) ? (listener = new BackClickListener()) : listener;
      presenterOnBackAndroidViewViewOnClickListener.presenter = presenter;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.backButton.setOnClickListener(presenterOnBackAndroidViewViewOnClickListener);
    }
  }
  public static class BackClickListener implements OnClickListener{
    public MyWorkActivity.ContextListener presenter;
    @Override
    public void onClick(View view) {
      // The presenter is always set before this listener is attached, since a null presenter leads
      // to null being attached instead.
      presenter.onBackAndroidView(view);
    }
  }
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/
}
