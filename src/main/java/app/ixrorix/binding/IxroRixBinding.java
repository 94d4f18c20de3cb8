/*
 * Abstract data-binding holder for the crop screen's layout. Its constructor receives views that
 * have already been found and keeps each in a final field, passing the binding component, root and
 * local field count on to ViewDataBinding. The nullable viewModel field holds the ActivityHolder.
 * Subclasses fill that field through setViewModel and use it to wire click handling.
 */
package app.ixrorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.edmodo.cropper.CropImageView;
import com.example.ixrorix.IxroRixActivity.ActivityHolder;

public abstract class IxroRixBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final RecyclerView ratioRecycler;

  @NonNull
  public final TextView titleText;

  /**
   * Stays null until setViewModel is called. Bindings run while it is null attach no click
   * behaviour.
   */
  @Nullable
  public ActivityHolder viewModel;

  /**
   * Every view argument must come from the same inflated layout as _root. The subclass supplies
   * them from the slots found by mapBindings.
   */
  public IxroRixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout footerLayout, ConstraintLayout headerLayout, CropImageView cropImageView,
      ImageView backButton, ImageView doneButton, RecyclerView ratioRecycler,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.cropImageView = cropImageView;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.ratioRecycler = ratioRecycler;
    this.titleText = titleText;
  }

  /**
   * Implementations store the holder and schedule a rebind, so the change reaches the views on the
   * next executeBindings pass.
   */
  public abstract void setViewModel(@Nullable ActivityHolder viewModel);
}
