/*
 * Concrete binding for the crop screen. It locates the layout's views into a nine-slot array and
 * hands them to the abstract parent. Its only bound behaviour is three click listeners that
 * forward back, done and rotate taps to the current ActivityHolder. A bit mask of dirty flags,
 * guarded by the instance lock, records what changed. setViewModel and the constructor set bits
 * and request a rebind, and executeBindings consumes the bits and reattaches the listeners.
 */
package app.ixrorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ixrorix.databinding.IxroRixIds;
import com.example.ixrorix.IxroRixActivity.ActivityHolder;

public class IxroRixBindingImpl extends IxroRixBinding {

    /**
     * Maps view ids to their slot in the bindings array. Slots 0 to 3 (root, back, rotate, done)
     * are not listed here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(IxroRixIds.cl_header, 4);
        viewIdMap.put(IxroRixIds.title, 5);
        viewIdMap.put(IxroRixIds.cropImageView, 6);
        viewIdMap.put(IxroRixIds.cl_footer, 7);
        viewIdMap.put(IxroRixIds.rvIxroRix, 8);
    }

    
    public IxroRixBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array, covering slots 0 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    private IxroRixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (com.edmodo.cropper.CropImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[5]
            );
        // The tags used to find these views are cleared once they have been mapped.
        this.backButton.setTag(null);
        this.doneButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rotateBtn = (ImageView) bindings[2];
        this.rotateBtn.setTag(null);
        // Tags the root with this binding so it can be retrieved from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x2 marks the initial bind. Because 0x2 & 0x3 is nonzero, the first
            // executeBindings still sets the listeners, clearing them while viewModel is null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public BackClickListener backListener;

    public DoneClickListener doneListener;

    public RotateClickListener rotateListener;

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means the initial bind is pending. The
     * constructor replaces the -1 default with 0x2.
     */
    public long mDirtyFlags = -1L;


    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock lets a setViewModel call that arrives
        // during binding set new bits, which then trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityHolder viewModel = this.viewModel;

        // 0x3 covers both the view-model bit and the initial bit. For example, flags 0x1 or 0x2
        // both enter this block.
        if ((dirtyFlags & 0x3L) != 0) {

            BackClickListener viewModel01BackAndroidViewViewOnClickListener = null;
            RotateClickListener viewModel03RotateAndroidViewViewOnClickListener = null;
            DoneClickListener viewModel02DoneAndroidViewViewOnClickListener = null;

            // With a null holder, all three locals stay null, so the setOnClickListener calls
            // below remove any earlier listeners.
            if (viewModel != null) {
                // listeners are created once and reused for later view models
                viewModel01BackAndroidViewViewOnClickListener = (backListener == null) ? (backListener = new BackClickListener()) : backListener;
                // The same listener instance is reused and only its target is repointed. A
                // listener already attached therefore starts calling the new holder at once.
                viewModel01BackAndroidViewViewOnClickListener.value = viewModel;
                viewModel02DoneAndroidViewViewOnClickListener = (doneListener == null) ? (doneListener = new DoneClickListener()) : doneListener;
                viewModel02DoneAndroidViewViewOnClickListener.value = viewModel;
                viewModel03RotateAndroidViewViewOnClickListener = (rotateListener == null) ? (rotateListener = new RotateClickListener()) : rotateListener;
                viewModel03RotateAndroidViewViewOnClickListener.value = viewModel;
            }

            this.backButton.setOnClickListener(viewModel01BackAndroidViewViewOnClickListener);
            this.doneButton.setOnClickListener(viewModel02DoneAndroidViewViewOnClickListener);
            this.rotateBtn.setOnClickListener(viewModel03RotateAndroidViewViewOnClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever requires a rebind.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ActivityHolder Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            // Setting bit 0x1 makes the next executeBindings pass reattach the listeners for the
            // new holder.
            mDirtyFlags |= 0x1L;
        }
        // property id of the view model
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView rotateBtn;

    /**
     * Each listener class forwards the clicked view to one method on value. value is assigned
     * before executeBindings attaches the listener.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        public ActivityHolder value;
        @Override
        public void onClick(android.view.View arg0) {
            value.back(arg0); 
        }
    }

    public static class DoneClickListener implements android.view.View.OnClickListener{
        public ActivityHolder value;
        @Override
        public void onClick(android.view.View arg0) {
            value.done(arg0); 
        }
    }

    public static class RotateClickListener implements android.view.View.OnClickListener{
        public ActivityHolder value;
        @Override
        public void onClick(android.view.View arg0) {
            value.rotate(arg0); 
        }
    }
}
