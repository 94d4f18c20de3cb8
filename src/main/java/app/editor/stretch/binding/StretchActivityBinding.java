/*
 * Binds the stretch screen's layout and wires seven click listeners to an IconTinter view model.
 * It finds the views through mapBindings and passes most of them to StretchBinding. setViewModel
 * sets dirty bit 0x1 and requests a rebind. executeBindings then clears the flags and reattaches
 * cached listener objects, each forwarding its click to the matching IconTinter method. The
 * constructor marks bit 0x2, so the first pass runs even without a view model.
 */
package app.editor.stretch.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmera.facewarp.R;
import com.example.stretch.StretchActivity.IconTinter;
import com.example.stretch.WarpView;

public class StretchActivityBinding extends StretchBinding {

    /**
     * Maps the views located by id to their slots, 8 to 12, in the 13-entry bindings array; slots
     * 0 to 7 hold the tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.image_container, 8);
        viewIdMap.put(R.id.original_view, 9);
        viewIdMap.put(R.id.warp_view, 10);
        viewIdMap.put(R.id.touch_area, 11);
        viewIdMap.put(R.id.ad_container, 12);
    }

    public StretchActivityBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root once and fills each slot, so the second
        // constructor can cast by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }
    private StretchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked. The slot order must match
        // StretchBinding's parameter list, where neighbouring parameters share the ImageView type,
        // so a swap would still compile.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[8]
            , (WarpView) bindings[10]
            , (View) bindings[11]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags mapBindings used to find the bound views are cleared once the views are held,
        // here and for the inherited icons below.
        this.mboundView0.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.resetButton = (ImageView) bindings[2];
        this.resetButton.setTag(null);
        this.doneButton = (ImageView) bindings[3];
        this.doneButton.setTag(null);
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        this.icon3.setTag(null);
        this.icon4.setTag(null);
        // Lets lookups of the binding from its root view, such as DataBindingUtil.getBinding,
        // return this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 marks the initial bind, so the pass that requestRebind schedules sets the click
            // listeners even before a view model exists; all of them are null then.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Cached listeners, one per clickable view, kept across rebinds so a new view model only
     * changes their value field.
     */
    public BackClickListener backListener;
    public ResetClickListener resetListener;
    public DoneClickListener doneListener;
    public Icon1ClickListener icon1Listener;
    public Icon2ClickListener icon2Listener;
    public Icon3ClickListener icon3Listener;
    public Icon4ClickListener icon4Listener;

    /**
     * The constructor replaces this initial value with 0x2 before the first rebind request.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setViewModel call during this pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all seven listeners in this pass point at the same view model.
        IconTinter viewModel = this.viewModel;

        // Runs on bit 0x1 (view model set) or 0x2 (first bind); for example, flags 0x2 & 0x3 =
        // 0x2, so the first pass enters.
        if ((dirtyFlags & 0x3L) != 0) {

            BackClickListener backClickListener = null;
            ResetClickListener resetClickListener = null;
            DoneClickListener doneClickListener = null;
            Icon1ClickListener icon1ClickListener = null;
            Icon2ClickListener icon2ClickListener = null;
            Icon3ClickListener icon3ClickListener = null;
            Icon4ClickListener icon4ClickListener = null;

            // With a null view model the locals stay null and the calls below detach every click
            // listener; the cached objects keep their old value.
            if (viewModel != null) {
                // listeners are created once and reused for later view models
                backClickListener = (backListener == null) ? (backListener = new BackClickListener()) : backListener;
                backClickListener.value = viewModel;
                resetClickListener = (resetListener == null) ? (resetListener = new ResetClickListener()) : resetListener;
                resetClickListener.value = viewModel;
                doneClickListener = (doneListener == null) ? (doneListener = new DoneClickListener()) : doneListener;
                doneClickListener.value = viewModel;
                icon1ClickListener = (icon1Listener == null) ? (icon1Listener = new Icon1ClickListener()) : icon1Listener;
                icon1ClickListener.value = viewModel;
                icon2ClickListener = (icon2Listener == null) ? (icon2Listener = new Icon2ClickListener()) : icon2Listener;
                icon2ClickListener.value = viewModel;
                icon3ClickListener = (icon3Listener == null) ? (icon3Listener = new Icon3ClickListener()) : icon3Listener;
                icon3ClickListener.value = viewModel;
                icon4ClickListener = (icon4Listener == null) ? (icon4Listener = new Icon4ClickListener()) : icon4Listener;
                icon4ClickListener.value = viewModel;
            }

            this.backButton.setOnClickListener(backClickListener);
            this.resetButton.setOnClickListener(resetClickListener);
            this.doneButton.setOnClickListener(doneClickListener);
            this.icon1.setOnClickListener(icon1ClickListener);
            this.icon2.setOnClickListener(icon2ClickListener);
            this.icon3.setOnClickListener(icon3ClickListener);
            this.icon4.setOnClickListener(icon4ClickListener);
        }
    }
    /**
     * True while any bit waits for executeBindings, for example 0x1 between setViewModel and the
     * scheduled pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * No observable fields are registered, so no field change ever calls for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable IconTinter Viewmodel) {
        // Null is also accepted, which removes all seven click listeners on the next pass.
        this.viewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is sent to anything observing this binding; the rebind then re-aims the
        // listeners.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView resetButton;
    @NonNull
    public final ImageView doneButton;

    /**
     * Each listener class forwards its click, with the clicked view, to one IconTinter method;
     * value is assigned before the listener is attached, so it is set whenever a click can arrive.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        public IconTinter value;
        @Override
        public void onClick(android.view.View arg0) {
            value.back(arg0);
        }
    }

    public static class ResetClickListener implements android.view.View.OnClickListener{
        public IconTinter value;
        @Override
        public void onClick(android.view.View arg0) {
            value.reset(arg0);
        }
    }

    public static class DoneClickListener implements android.view.View.OnClickListener{
        public IconTinter value;
        @Override
        public void onClick(android.view.View arg0) {
            value.done(arg0);
        }
    }

    public static class Icon1ClickListener implements android.view.View.OnClickListener{
        public IconTinter value;
        @Override
        public void onClick(android.view.View arg0) {
            value.icon1(arg0);
        }
    }

    public static class Icon2ClickListener implements android.view.View.OnClickListener{
        public IconTinter value;
        @Override
        public void onClick(android.view.View arg0) {
            value.icon2(arg0);
        }
    }

    public static class Icon3ClickListener implements android.view.View.OnClickListener{
        public IconTinter value;
        @Override
        public void onClick(android.view.View arg0) {
            value.icon3(arg0);
        }
    }

    public static class Icon4ClickListener implements android.view.View.OnClickListener{
        public IconTinter value;
        @Override
        public void onClick(android.view.View arg0) {
            value.icon4(arg0);
        }
    }
}
