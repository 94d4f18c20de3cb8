/*
 * Base binding for the work-list screen. The constructor forwards the component, root and
 * observable field count to ViewDataBinding, then stores the ad container, inner layout, back
 * button, list and title views as final fields. The presenter sits in a public mutable field,
 * which the concrete setPresenter writes before asking for a rebind.
 */
package app.mywork.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.mywork.MyWorkActivity;

public abstract class AbstractMyWorkBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView myWorkList;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setPresenter runs; ActivityMyWorkBinding reads it when binding the back button.
   */
  public MyWorkActivity.ContextListener mPresenter;

  public AbstractMyWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adLayout, ConstraintLayout constraintLayout, ImageView backButton,
      RecyclerView myWorkList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.constraintLayout = constraintLayout;
    this.backButton = backButton;
    this.myWorkList = myWorkList;
    this.titleText = titleText;
  }

  /**
   * Accepts null; in ActivityMyWorkBinding a null presenter removes the back button's click
   * listener on the next bind.
   */
  public abstract void setPresenter(@Nullable MyWorkActivity.ContextListener presenter);
}
