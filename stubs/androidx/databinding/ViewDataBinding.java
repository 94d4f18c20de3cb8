// Stand-in for the data binding runtime's ViewDataBinding: finds the tagged views of a layout,
// listens to the observables a binding registers and runs the binding's executeBindings() on the
// main thread after each change. A binding included in another rebinds through its containing one.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {
    private final View root;
    private final Observable[] observed;
    private final Observable.OnPropertyChangedCallback[] callbacks;
    private boolean pendingRebind;
    private boolean executing;
    /** The binding whose layout includes this one, or null. */
    public ViewDataBinding containingBinding;

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.observed = new Observable[localFieldCount];
        this.callbacks = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public void invalidateAll() {
        requestRebind();
    }

    /** Runs the pending bindings now; an included binding runs them through its containing one. */
    public void executePendingBindings() {
        if (containingBinding != null && !containingBinding.executing) {
            containingBinding.executePendingBindings();
            return;
        }
        if (executing || !hasPendingBindings()) {
            return;
        }
        executing = true;
        executeBindings();
        executing = false;
    }

    /** Posts one executePendingBindings() to the main thread, however often it is asked. */
    public void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        if (pendingRebind) {
            return;
        }
        pendingRebind = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                pendingRebind = false;
                executePendingBindings();
            }
        });
    }

    /** Listens to the observable as local field localFieldId, dropping the one it listened to. */
    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        if (observed[localFieldId] == observable) {
            return false;
        }
        if (observed[localFieldId] != null) {
            observed[localFieldId].removeOnPropertyChangedCallback(callbacks[localFieldId]);
        }
        observed[localFieldId] = observable;
        if (observable != null) {
            callbacks[localFieldId] = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (onFieldChange(localFieldId, sender, propertyId)) {
                        requestRebind();
                    }
                }
            };
            observable.addOnPropertyChangedCallback(callbacks[localFieldId]);
        }
        return true;
    }

    /**
     * Index 0 is the root, a view tagged binding_N goes to N, a view whose id is in viewsWithIds
     * goes to its index, and an included layout's root is bound and goes to the include's index.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                       IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapBindings(root, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes,
                                    SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            String tag = child.getTag() instanceof String ? (String) child.getTag() : "";
            if (tag.startsWith("layout/") && includes != null) {
                bindInclude(child, tag.substring(7, tag.length() - 2), bindings, includes);
                continue;
            }
            int index = tag.startsWith("binding_") ? Integer.parseInt(tag.substring(8))
                    : viewsWithIds == null ? -1 : viewsWithIds.get(child.getId(), -1);
            if (index >= 0) {
                bindings[index] = child;
            }
            mapBindings(child, bindings, includes, viewsWithIds);
        }
    }

    private static void bindInclude(View child, String name, Object[] bindings, IncludedLayouts includes) {
        for (int row = 0; row < includes.layouts.length; row++) {
            String[] names = includes.layouts[row];
            for (int k = 0; names != null && k < names.length; k++) {
                if (names[k].equals(name)) {
                    bindings[includes.indexes[row][k]] = DataBindingUtil.bind(child, includes.layoutIds[row][k]);
                }
            }
        }
    }
}
