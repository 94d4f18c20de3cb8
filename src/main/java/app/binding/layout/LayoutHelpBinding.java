/*
 * Abstract base for the help layout's binding: it holds six ConstraintLayouts, seven ImageViews, a
 * title TextView and the presenter variable. ActivityMainBinding keeps one of these as its
 * included binding, and LayoutHelpBindingImpl supplies the view lookup and the click wiring.
 */
package app.binding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmera.facewarp.MainActivity;

public abstract class LayoutHelpBinding extends ViewDataBinding {

    /**
     * Assigning this field directly skips the dirty bit and rebind request that setPresenter adds
     * in the implementation.
     */
    public MainActivity.ContextHolder presenter;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout shareLayout;
    public final ConstraintLayout moreAppsLayout;
    public final ConstraintLayout blogLayout;
    public final ConstraintLayout rateLayout;
    public final ImageView helpIcon;
    public final ImageView backButton;
    public final ImageView inviteIcon;
    public final ImageView policyIcon;
    public final ImageView moreIcon;
    public final ImageView appIcon;
    public final ImageView rateIcon;
    public final TextView titleText;

    public abstract void setPresenter(MainActivity.ContextHolder presenter);

    /**
     * Fields are filled in parameter order; the implementation decides which mapped slot goes to
     * each parameter, so the view a field receives is fixed there, not here.
     */
    public LayoutHelpBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout headerLayout,
                                ConstraintLayout actionLayout, ConstraintLayout shareLayout, ConstraintLayout moreAppsLayout,
                                ConstraintLayout blogLayout, ConstraintLayout rateLayout, ImageView helpIcon,
                                ImageView backButton, ImageView inviteIcon, ImageView policyIcon, ImageView moreIcon,
                                ImageView appIcon, ImageView rateIcon, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.headerLayout = headerLayout;
        this.actionLayout = actionLayout;
        this.shareLayout = shareLayout;
        this.moreAppsLayout = moreAppsLayout;
        this.blogLayout = blogLayout;
        this.rateLayout = rateLayout;
        this.helpIcon = helpIcon;
        this.backButton = backButton;
        this.inviteIcon = inviteIcon;
        this.policyIcon = policyIcon;
        this.moreIcon = moreIcon;
        this.appIcon = appIcon;
        this.rateIcon = rateIcon;
        this.titleText = titleText;
    }
}
