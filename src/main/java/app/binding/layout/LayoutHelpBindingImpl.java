/*
 * Binds the help screen's views and points click targets at actions on the presenter's activity:
 * going back, rating the app, sharing a store link, sending feedback, opening a web page and
 * listing more apps. dirtyFlags uses two bits, 0x2 for the first bind set in the constructor and
 * 0x1 for a new presenter, and executeBindings does its work only when one of them is set.
 * Listener objects are created on the first bind with a presenter and then reused, with only their
 * handler updated. The presenter normally arrives from ActivityMainBindingImpl, which passes its
 * own presenter down and flushes this binding during its pass.
 */
package app.binding.layout;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmera.facewarp.MainActivity;
import com.zalmera.facewarp.R;

public class LayoutHelpBindingImpl extends LayoutHelpBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout2;
    /**
     * Views found by id fill slots 7 to 14; slots 0 to 6 hold the root and the tagged views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.cl_header, 7);
        sViewsWithIds.put(R.id.iv_help, 8);
        sViewsWithIds.put(R.id.iv_rate, 9);
        sViewsWithIds.put(R.id.iv_invite, 10);
        sViewsWithIds.put(R.id.iv_policy, 11);
        sViewsWithIds.put(R.id.iv_more, 12);
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.textView, 14);
    }

    // variables

    public long dirtyFlags = -1;
    /**
     * Cached listener objects, each null until a pass runs with a non-null presenter.
     */
    public BackClickListener backListener;
    public RateClickListener rateListener;
    public ShareClickListener shareListener;
    public ActionClickListener actionListener;
    public OpenBlogListener blogListener;
    public MoreAppsClickListener moreAppsListener;


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a bit set during this pass survives for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainActivity.ContextHolder presenter = this.presenter;
        MoreAppsClickListener PresenterMoreAppsPlayStoreKtAndroidViewViewOnClickListener = null;
        ShareClickListener PresenterShareKtAndroidViewViewOnClickListener = null;
        RateClickListener PresenterRateKtAndroidViewViewOnClickListener = null;
        ActionClickListener PresenterSendEmailKtAndroidViewViewOnClickListener = null;
        BackClickListener PresenterBackKtAndroidViewViewOnClickListener = null;
        OpenBlogListener PresenterBlogKtAndroidViewViewOnClickListener = null;

        // 0x3 covers both the first bind and a presenter change. Example: right after construction
        // the flags are 0x2, so the first pass enters this block, and with no presenter yet every
        // listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (presenter != null) {
                    PresenterMoreAppsPlayStoreKtAndroidViewViewOnClickListener = (moreAppsListener == null) ? (moreAppsListener = new MoreAppsClickListener()) : moreAppsListener;
                    moreAppsListener.handler = presenter;
                    PresenterBackKtAndroidViewViewOnClickListener = (backListener == null) ? (backListener = new BackClickListener()) : backListener;
                    backListener.handler = presenter;
                    PresenterRateKtAndroidViewViewOnClickListener = (rateListener == null) ? (rateListener = new RateClickListener()) : rateListener;
                    rateListener.handler = presenter;
                    PresenterShareKtAndroidViewViewOnClickListener = (shareListener == null) ? (shareListener = new ShareClickListener()) : shareListener;
                    shareListener.handler = presenter;
                    PresenterSendEmailKtAndroidViewViewOnClickListener = (actionListener == null) ? (actionListener = new ActionClickListener()) : actionListener;
                    actionListener.handler = presenter;
                    PresenterBlogKtAndroidViewViewOnClickListener = (blogListener == null) ? (blogListener = new OpenBlogListener()) : blogListener;
                    blogListener.handler = presenter;
                }
        }
        // Applying null listeners when there is no presenter removes click handling set by an
        // earlier pass. Only five layouts and backButton get listeners; the icons and title are
        // held but not wired.
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionLayout.setOnClickListener(PresenterSendEmailKtAndroidViewViewOnClickListener);
            this.shareLayout.setOnClickListener(PresenterShareKtAndroidViewViewOnClickListener);
            this.moreAppsLayout.setOnClickListener(PresenterMoreAppsPlayStoreKtAndroidViewViewOnClickListener);
            this.blogLayout.setOnClickListener(PresenterBlogKtAndroidViewViewOnClickListener);
            this.rateLayout.setOnClickListener(PresenterRateKtAndroidViewViewOnClickListener);
            this.backButton.setOnClickListener(PresenterBackKtAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        public MainActivity.ContextHolder handler;
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the activity's onBackPressed, the same path as the system back key.
            handler.activity.onBackPressed();
        }
    }
    public static class RateClickListener implements android.view.View.OnClickListener{
        public MainActivity.ContextHolder handler;
        @Override
        public void onClick(android.view.View arg0) {
            // Both store URIs name the app by the running package name, so the rating target
            // follows whatever package the app is installed as.
            MainActivity.ContextHolder handler = this.handler;
            // fall back to the web store when no market app is installed
            try {
                handler.activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + handler.activity.getPackageName())));
            } catch (ActivityNotFoundException exception) {
                handler.activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + handler.activity.getPackageName())));
            }
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener{
        public MainActivity.ContextHolder handler;
        @Override
        public void onClick(android.view.View arg0) {
            MainActivity.ContextHolder handler = this.handler;
            // Sends plain text built from the app_name resource and a store link for this package,
            // started directly without wrapping it in a chooser.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT",
                    "I recommend you  " + handler.activity.getResources().getString(R.string.app_name)
                    + " app. Make your own... \nhttps://play.google.com/store/apps/details?id="
                    + handler.activity.getPackageName());
            intent.setType("text/plain");
            handler.activity.startActivity(intent);
        }
    }
    public static class ActionClickListener implements android.view.View.OnClickListener{
        public MainActivity.ContextHolder handler;
        @Override
        public void onClick(android.view.View arg0) {
            MainActivity.sendFeedbackEmail(handler.activity);
        }
    }
    public static class OpenBlogListener implements android.view.View.OnClickListener{
        public MainActivity.ContextHolder handler;
        @Override
        public void onClick(android.view.View arg0) {
            MainActivity.ContextHolder handler = this.handler;
            // Opens a fixed https page through a VIEW intent.
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("https://developer-blog.example/p/app-page.html"));
            handler.activity.startActivity(intent);
        }
    }
    public static class MoreAppsClickListener implements android.view.View.OnClickListener{
        public MainActivity.ContextHolder handler;
        @Override
        public void onClick(android.view.View arg0) {
            MainActivity.ContextHolder handler = this.handler;
            // Tries the store app's publisher search first and falls back to the publisher's page
            // on the store website when no app handles market URIs.
            try {
                handler.activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://search?q=pub:Sample+Developer")));
            } catch (ActivityNotFoundException exception) {
                handler.activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
            }
        }
    }
    public LayoutHelpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The help layout has no includes, hence null; 15 slots cover indices 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    /**
     * Local field count 0 because nothing inside this layout is observed, matching onFieldChange
     * always returning false. Slot use: headerLayout 7, actionLayout 2, shareLayout 4,
     * moreAppsLayout 6, blogLayout 5, rateLayout 3, helpIcon 13, backButton 1, inviteIcon 8,
     * policyIcon 10, moreIcon 12, appIcon 11, rateIcon 9, titleText 14.
     */
    private LayoutHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[14]
        );
        // Only the views that were found by binding tag have their tags cleared; views found by id
        // keep theirs.
        this.actionLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.moreAppsLayout.setTag(null);
        this.blogLayout.setTag(null);
        this.rateLayout.setTag(null);
        this.backButton.setTag(null);
        // headerLayout2 is the root view in slot 0, distinct from headerLayout, which is the
        // cl_header view in slot 7.
        this.headerLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.headerLayout2.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, where the
        // library looks up a view's binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // 0x2 forces the first full bind, which requestRebind() then requests.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Counts only this binding's own flags; ActivityMainBindingImpl adds this result to its own
     * check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No fields are observed, so no child change ever marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The presenter is stored before 0x1 is set so the requested pass reads it;
     * ActivityMainBindingImpl calls this in every pass in which it reapplies its listeners.
     */
    @Override
    public void setPresenter(MainActivity.ContextHolder Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
