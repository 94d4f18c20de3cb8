/*
 * Binds the main screen: it takes its views and the included help layout from fixed slots, then
 * wires three click listeners to the presenter whenever the presenter changes. The dirtyFlags bits
 * mark what needs rebinding: 0x4 the first bind, 0x2 a new presenter and 0x1 a change reported by
 * the included binding. executeBindings takes and clears the flags under the lock, reapplies
 * listeners and passes the presenter to the help binding when 0x2 or 0x4 is set, and always
 * flushes the help binding's pending work. Listener objects are created once and reused, with only
 * their handler updated.
 */
package app.binding.layout;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.PermissionHelper;

import com.zalmera.facewarp.MainActivity;
import com.zalmera.facewarp.R;
import com.zalmera.mywork.MyWorkActivity;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    public static final ViewDataBinding.IncludedLayouts ROOT_DATA_BINDING_LOOKUP;
    static {
        // Describes the single include: inside the root view (slot 0), the layout_help include
        // fills binding slot 4 of the six slots.
        ROOT_DATA_BINDING_LOOKUP =  new ViewDataBinding.IncludedLayouts(6);
        final String[] includes = new String[] {"layout_help"};
        final int[] includeIndexes = new int[] {4};
        final int[] includeLayouts = new int[] {R.layout.layout_help};
        ROOT_DATA_BINDING_LOOKUP.layouts[0] = includes;
        ROOT_DATA_BINDING_LOOKUP.indexes[0] = includeIndexes;
        ROOT_DATA_BINDING_LOOKUP.layoutIds[0] = includeLayouts;
    }
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by id rather than by binding tag; cl_splash goes into slot 5, which becomes
        // rootLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_splash, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ImageView myWorkButton;
    public final android.widget.ImageView startButton;
    // variables
    public long dirtyFlags = -1;
    /**
     * Cached listener objects, each null until a pass runs with a non-null presenter, then reused
     * on later passes.
     */
    public StartClickListener startClickListener;
    public ShowSplashListener showSplashListener;
    public MyWorkClickListener myWorkListener;


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a bit set by another thread during this pass
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainActivity.ContextHolder presenter = this.presenter;
        MyWorkClickListener PresenterMyWorkKtMyWorkAndroidViewViewOnClickListener = null;
        StartClickListener PresenterOpenGalleryAndroidViewViewOnClickListener = null;
        ShowSplashListener PresenterShowSplashAndroidViewViewOnClickListener = null;

        // 0x6 covers the first bind (0x4) and a new presenter (0x2); bit 0x1 alone skips this
        // block. Example: after setPresenter the flags are 0x2, and 0x2 & 0x6 = 0x2, so the
        // listeners are refreshed.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null presenter the three local listeners stay null, so the next block
                // removes the click listeners from the views.
                if (presenter != null) {
                    PresenterOpenGalleryAndroidViewViewOnClickListener = (startClickListener == null) ? (startClickListener = new StartClickListener()) : startClickListener;
                    startClickListener.handler = presenter;
                    PresenterShowSplashAndroidViewViewOnClickListener = (showSplashListener == null) ? (showSplashListener = new ShowSplashListener()) : showSplashListener;
                    showSplashListener.handler = presenter;
                    PresenterMyWorkKtMyWorkAndroidViewViewOnClickListener = (myWorkListener == null) ? (myWorkListener = new MyWorkClickListener()) : myWorkListener;
                    myWorkListener.handler = presenter;
                }
        }
        // Same mask as above, so the listeners computed there are applied in the same pass;
        // passing the presenter on sets the help binding's 0x1 bit and requests its own rebind.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageView.setOnClickListener(PresenterShowSplashAndroidViewViewOnClickListener);
            this.includedBinding.setPresenter(presenter);
            this.myWorkButton.setOnClickListener(PresenterMyWorkKtMyWorkAndroidViewViewOnClickListener);
            this.startButton.setOnClickListener(PresenterOpenGalleryAndroidViewViewOnClickListener);
        }
        // Runs on every pass, even when none of this binding's bits were set, so pending
        // help-layout changes are applied too.
        includedBinding.executePendingBindings();
    }
    // Listener Stub Implementations
    public static class StartClickListener implements android.view.View.OnClickListener{
        public MainActivity.ContextHolder handler;
        @Override
        public void onClick(android.view.View arg0) {
            // handler is never null here, because listeners are attached only when a presenter
            // exists. galleryPending is set even when the check fails, and showAd runs on every
            // click.
            MainActivity.ContextHolder handler = this.handler;
            MainActivity activity = handler.activity;
            activity.galleryPending = true;
            // only opens the gallery once the permission check passes
            if (PermissionHelper.checkPermissions(activity, activity, true)) {
                handler.activity.openGallery();
            }
            handler.activity.interstitialAd.showAd();
        }
    }
    public static class ShowSplashListener implements android.view.View.OnClickListener{
        public MainActivity.ContextHolder handler;
        @Override
        public void onClick(android.view.View arg0) {
            // Shows the included layout's root view.
            handler.activity.binding.includedBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }
    public static class MyWorkClickListener implements android.view.View.OnClickListener{
        public MainActivity.ContextHolder handler;
        @Override
        public void onClick(android.view.View arg0) {
            MainActivity.ContextHolder handler = this.handler;
            // The intent is built from the presenter's context field but started from its
            // activity.
            handler.activity.startActivity(new Intent(handler.context, MyWorkActivity.class));
        }
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array from the root: the tagged views, the include in slot
        // 4 and cl_splash in slot 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, ROOT_DATA_BINDING_LOOKUP, sViewsWithIds));
    }

    /**
     * Local field count 1 lets the help binding be observed as field 0 (see onFieldChange). Slot
     * use: 5 rootLayout, 1 imageView, 4 help binding, 0 contentLayout, 2 myWorkButton, 3
     * startButton.
     */
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (LayoutHelpBinding) bindings[4]
        );
        // The binding tags are cleared once each view is held in a field.
        this.imageView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.myWorkButton = (android.widget.ImageView) bindings[2];
        this.myWorkButton.setTag(null);
        this.startButton = (android.widget.ImageView) bindings[3];
        this.startButton.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, where the
        // library looks up a view's binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        initialize();
    }

    /**
     * Forces a full first bind of both bindings; the help binding's flags are replaced with 0x2
     * rather than combined, and the cast requires the included binding to be a
     * LayoutHelpBindingImpl.
     */
    public void initialize() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // invalidate the included help layout as well
        LayoutHelpBindingImpl helpBinding = (LayoutHelpBindingImpl) includedBinding;
        synchronized (helpBinding) {
            helpBinding.dirtyFlags = 0x2L;
        }
        helpBinding.requestRebind();

        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the help binding still has work,
     * matching the unconditional flush at the end of executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included help binding, the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((LayoutHelpBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 from the help binding sets 0x1 and returns true; any other id is ignored.
     */
    private boolean onChangeIncludedBinding(LayoutHelpBinding IncludedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(MainActivity.ContextHolder Presenter) {
        // The presenter is stored before the bit is set, so the pass triggered by requestRebind() reads the
        // new value.
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
