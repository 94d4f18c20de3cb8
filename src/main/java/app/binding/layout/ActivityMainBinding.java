/*
 * Abstract base for the main screen's binding: it holds the root ConstraintLayout, an ImageView
 * and the nested help-layout binding, plus the presenter variable that subclasses apply in
 * setPresenter.
 */
package app.binding.layout;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmera.facewarp.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public MainActivity.ContextHolder presenter;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final LayoutHelpBinding includedBinding;

    public abstract void setPresenter(MainActivity.ContextHolder presenter);

    /**
     * The help binding is told which binding contains it, linking the two in both directions; a
     * null help binding is stored as null and the link is skipped.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
                                  ImageView imageView, LayoutHelpBinding layoutHelp) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.includedBinding = layoutHelp;
        if (layoutHelp != null) {
            layoutHelp.containingBinding = this;
        }
    }
}
