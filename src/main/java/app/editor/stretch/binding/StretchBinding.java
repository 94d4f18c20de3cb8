/*
 * Abstract base of the stretch screen binding: it keeps nine views, received by position from the
 * subclass constructor, and a nullable IconTinter view model that setViewModel assigns.
 */
package app.editor.stretch.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.stretch.StretchActivity.IconTinter;
import com.example.stretch.WarpView;

public abstract class StretchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ImageView originalView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final WarpView warpView;

  @NonNull
  public final View touchArea;

  /**
   * Null until setViewModel runs; the subclass reads it at each rebind to aim its click listeners.
   */
  @Nullable
  public IconTinter viewModel;

  /**
   * Parameters map one to one onto the final fields, and callers pass them in this order straight
   * from their bindings array, so order matters more than names.
   */
  public StretchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
      RelativeLayout adContainer, ImageView originalView, FrameLayout imageContainer,
      WarpView warpView, View touchArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.adContainer = adContainer;
    this.originalView = originalView;
    this.imageContainer = imageContainer;
    this.warpView = warpView;
    this.touchArea = touchArea;
  }

  public abstract void setViewModel(@Nullable IconTinter viewModel);
}
