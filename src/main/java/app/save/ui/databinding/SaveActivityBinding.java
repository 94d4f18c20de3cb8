/*
 * Binds the save screen's layout to two inputs, an observable ImageState and a
 * SaveActivity.MarketOpener, and turns them into view updates on demand. Setters and observable
 * changes set bits in dirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the object's lock and updates only the affected views. Image bits rebuild the preview
 * drawable from the state's bitmap, and opener bits give each button a reused listener holding the
 * opener. The nested listeners act through that opener's activity: they share the stored save
 * bitmap with other apps, open store pages, save the image, or show a rating or home prompt.
 */
package app.save.ui.databinding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rate.dialog.RateDialog;
import app.binding.ColorIds;
import app.binding.DrawableRes;
import app.binding.HomeExitDialog;
import app.binding.ImageState;
import app.binding.StringIds;
import app.save.ui.ViewIds;
import app.shared.image.edit.state.store.BitmapStore;

import com.zalmera.savepage.SaveActivity;

public class SaveActivityBinding extends ViewBindingBase {

    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Listener instances are created on the first rebind that has an opener and are then kept, so
     * later rebinds only repoint their owner instead of allocating new objects.
     */
    @Nullable
    public BackListener backListener;
    @Nullable
    public BackgroundChangerListener backgroundListener;
    @Nullable
    public ShareListener shareListener;
    @Nullable
    public WhatsAppListener whatsAppListener;
    @Nullable
    public HomeListener homeListener;
    @Nullable
    public HairColorChangerListener hairColorListener;
    @Nullable
    public InstagramListener instagramListener;
    @Nullable
    public PlayStoreListener playStoreListener;
    @Nullable
    public FacebookListener facebookListener;
    @Nullable
    public RateUsListener rateUsListener;
    @Nullable
    public TwitterListener twitterListener;

    // 0x1: imageState changed, 0x2: marketOpener changed, 0x4: rebind everything
    public long dirtyFlags = -1;

    static {
        // Slots 19 to 23 hold the header, title, inner container, save/share area and footer,
        // matching the casts the private constructor passes to the base class.
        SaveActivityBinding.sViewsWithIds.put(ViewIds.cl_header, 19);
        SaveActivityBinding.sViewsWithIds.put(ViewIds.tvTitle, 20);
        SaveActivityBinding.sViewsWithIds.put(ViewIds.constraintLayout, 21);
        SaveActivityBinding.sViewsWithIds.put(ViewIds.clSaveShare, 22);
        SaveActivityBinding.sViewsWithIds.put(ViewIds.footerLayout, 23);
    }

    /**
     * mapBindings walks rootView and fills a 24-slot array, with slot 0 holding the root layout,
     * which the private constructor then unpacks.
     */
    public SaveActivityBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View rootView) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 24,
                        null, SaveActivityBinding.sViewsWithIds));
    }

    private SaveActivityBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View rootView, @NonNull Object[] bindings) {
        // Views are passed in the order of the base constructor's parameters, so each index must
        // match the layout slot of the view expected in that position.
        super(bindingComponent, rootView, 1, (ConstraintLayout) bindings[19],
                (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[21],
                (ConstraintLayout) bindings[23], (ImageView) bindings[5],
                (ImageView) bindings[6], (ImageView) bindings[4],
                (ImageView) bindings[1], (ImageView) bindings[17],
                (ImageView) bindings[7], (ImageView) bindings[15],
                (ImageView) bindings[2], (ImageView) bindings[9],
                (ImageView) bindings[3], (ImageView) bindings[13],
                (ImageView) bindings[11], (TextView) bindings[18], (TextView) bindings[8],
                (TextView) bindings[16], (TextView) bindings[10], (TextView) bindings[20],
                (TextView) bindings[14], (TextView) bindings[12]);
        // mapBindings finds these views through their layout tags; once they are found, the tags
        // are cleared.
        this.rateUs.setTag(null);
        this.share.setTag(null);
        this.imageView.setTag(null);
        this.back.setTag(null);
        this.background.setTag(null);
        this.facebook.setTag(null);
        this.hairColor.setTag(null);
        this.home.setTag(null);
        this.instagram.setTag(null);
        this.playStore.setTag(null);
        this.twitter.setTag(null);
        this.whatsApp.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundFooter.setTag(null);
        this.facebookFooter.setTag(null);
        this.hairColorFooter.setTag(null);
        this.instagramFooter.setTag(null);
        this.twitterFooter.setTag(null);
        this.whatsAppFooter.setTag(null);
        // Storing this instance under the dataBinding tag lets the library get the binding back
        // from the root view.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Setting only 0x4 makes the first executeBindings set both the listeners and the
            // image, whatever value the field held before.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        SaveActivity.MarketOpener marketOpener;
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        marketOpener = this.marketOpener;
        ImageState imageState = this.imageState;
        // Each listener local stays null unless an opener is present; passing those nulls below
        // removes the click listeners from the buttons.
        TwitterListener twitterListener_ = null;
        ShareListener shareListener_ = null;
        PlayStoreListener playStoreListener_ = null;
        FacebookListener facebookListener_ = null;
        HairColorChangerListener hairColorChangerListener = null;
        BackgroundChangerListener backgroundChangerListener = null;
        InstagramListener instagramListener_ = null;
        WhatsAppListener whatsAppListener_ = null;
        BackListener backListener_ = null;
        HomeListener homeListener_ = null;
        RateUsListener rateUsListener_ = null;
        // Mask 0x6 is the opener bit plus the full-rebind bit. After setActivity the flags are
        // 0x2, and 0x2 & 0x6 is 2, so the listeners are rebound, while 0x2 & 0x5 is 0, so the
        // image is left alone.
        if ((dirtyFlags & 0x6) != 0) {
            if (marketOpener != null) {
                // The listener object is reused and only its owner is overwritten, so a new opener
                // takes effect on the buttons without replacing their listeners.
                if (twitterListener == null) {
                    twitterListener = new TwitterListener();
                }
                twitterListener_ = twitterListener;
                twitterListener_.owner = marketOpener;

                if (shareListener == null) {
                    shareListener = new ShareListener();
                }
                shareListener_ = shareListener;
                shareListener_.owner = marketOpener;

                if (playStoreListener == null) {
                    playStoreListener = new PlayStoreListener();
                }
                playStoreListener_ = playStoreListener;
                playStoreListener_.owner = marketOpener;

                if (facebookListener == null) {
                    facebookListener = new FacebookListener();
                }
                facebookListener_ = facebookListener;
                facebookListener_.owner = marketOpener;

                if (hairColorListener == null) {
                    hairColorListener = new HairColorChangerListener();
                }
                hairColorChangerListener = hairColorListener;
                hairColorChangerListener.owner = marketOpener;

                if (backgroundListener == null) {
                    backgroundListener = new BackgroundChangerListener();
                }
                backgroundChangerListener = backgroundListener;
                backgroundChangerListener.owner = marketOpener;

                if (instagramListener == null) {
                    instagramListener = new InstagramListener();
                }
                instagramListener_ = instagramListener;
                instagramListener_.owner = marketOpener;

                if (whatsAppListener == null) {
                    whatsAppListener = new WhatsAppListener();
                }
                whatsAppListener_ = whatsAppListener;
                whatsAppListener_.owner = marketOpener;

                if (backListener == null) {
                    backListener = new BackListener();
                }
                backListener_ = backListener;
                backListener_.owner = marketOpener;

                if (homeListener == null) {
                    homeListener = new HomeListener();
                }
                homeListener_ = homeListener;
                homeListener_.owner = marketOpener;

                if (rateUsListener == null) {
                    rateUsListener = new RateUsListener();
                }
                rateUsListener_ = rateUsListener;
                rateUsListener_.owner = marketOpener;
            }
        }
        BitmapDrawable drawable = null;
        // Mask 0x5 covers imageState changes and the full rebind. A null state leaves drawable
        // null, which clears the preview below; otherwise a new drawable wraps the current bitmap
        // using the state's context resources.
        if ((dirtyFlags & 0x5L) != 0) {
            if (imageState != null) {
                drawable = new BitmapDrawable(imageState.context.getResources(), imageState.bitmap);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each footer button gets the same listener object as its header counterpart, so both
            // react the same way; rateUs, share, back, home and playStore have no footer twin.
            this.rateUs.setOnClickListener(rateUsListener_);
            this.share.setOnClickListener(shareListener_);
            this.back.setOnClickListener(backListener_);
            this.background.setOnClickListener(backgroundChangerListener);
            this.facebook.setOnClickListener(facebookListener_);
            this.hairColor.setOnClickListener(hairColorChangerListener);
            this.home.setOnClickListener(homeListener_);
            this.instagram.setOnClickListener(instagramListener_);
            this.playStore.setOnClickListener(playStoreListener_);
            this.twitter.setOnClickListener(twitterListener_);
            this.whatsApp.setOnClickListener(whatsAppListener_);
            this.backgroundFooter.setOnClickListener(backgroundChangerListener);
            this.facebookFooter.setOnClickListener(facebookListener_);
            this.hairColorFooter.setOnClickListener(hairColorChangerListener);
            this.instagramFooter.setOnClickListener(instagramListener_);
            this.twitterFooter.setOnClickListener(twitterListener_);
            this.whatsAppFooter.setOnClickListener(whatsAppListener_);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The drawable is set even when it is null, so setting the state to null blanks the
            // preview instead of keeping the old image.
            this.imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x4 set by the constructor, counts as pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only registration slot 0, where setImageState registers the ImageState, is handled; any
        // other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        ImageState imageState = (ImageState) object;
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            // Setting the image bit and returning true leads to a rebind that redraws the preview
            // from the state's current bitmap; other field ids return false and redraw nothing.
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setImageState(@Nullable ImageState imageState) {
        // Registering before assigning moves the observer from the previous state to this one, so
        // a later notifyChange on the new state reaches onFieldChange with slot 0.
        this.updateRegistration(0, imageState);
        this.imageState = imageState;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself, then requests a rebind so the 0x1 bit is acted
        // on.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable SaveActivity.MarketOpener marketOpener) {
        // The opener is not registered for change callbacks, so only a new setActivity call
        // rebinds the listeners.
        this.marketOpener = marketOpener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * executeBindings assigns owner before attaching the listener, so owner is set by the time a
     * click arrives.
     */
    public static class BackListener implements OnClickListener {
        public SaveActivity.MarketOpener owner;

        @Override
        public void onClick(View v) {
            owner.activity.onBackPressed();
        }
    }

    public static class WhatsAppListener implements OnClickListener {
        public SaveActivity.MarketOpener owner;

        @Override
        public void onClick(View v) {
            // Shares the bitmap held in BitmapStore.saveBitmap through SaveActivity.shareImage,
            // aimed at the named app package.
            SaveActivity.shareImage(owner.activity, BitmapStore.saveBitmap, "com.whatsapp");
        }
    }

    public static class InstagramListener implements OnClickListener {
        public SaveActivity.MarketOpener owner;

        @Override
        public void onClick(View v) {
            SaveActivity.shareImage(owner.activity, BitmapStore.saveBitmap, "com.instagram.android");
        }
    }

    public static class BackgroundChangerListener implements OnClickListener {
        public SaveActivity.MarketOpener owner;

        @Override
        public void onClick(View v) {
            // Opens the store page of another app through the opener, passing that app's package
            // id.
            owner.openStore("com.zalmera.backgroundchanger");
        }
    }

    public static class HairColorChangerListener implements OnClickListener {
        public SaveActivity.MarketOpener owner;

        @Override
        public void onClick(View v) {
            owner.openStore("com.zalmera.haircolorchanger");
        }
    }

    public static class FacebookListener implements OnClickListener {
        public SaveActivity.MarketOpener owner;

        @Override
        public void onClick(View v) {
            SaveActivity.shareImage(owner.activity, BitmapStore.saveBitmap, "com.facebook.katana");
        }
    }

    public static class PlayStoreListener implements OnClickListener {
        public SaveActivity.MarketOpener owner;

        @Override
        public void onClick(View v) {
            // open the store app, falling back to the web page when it is missing
            try {
                // The details page is for this app's own package, read from the activity when the
                // click happens.
                owner.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + owner.activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                owner.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.getPackageName())));
            }
        }
    }

    public static class ShareListener implements OnClickListener {
        public SaveActivity.MarketOpener owner;

        @Override
        public void onClick(View v) {
            // General share button, using the same shareImage path and stored bitmap as the
            // app-specific buttons.
            SaveActivity.shareImage(this.owner.activity, BitmapStore.saveBitmap, "");
        }
    }

    public static class TwitterListener implements OnClickListener {
        public SaveActivity.MarketOpener owner;

        @Override
        public void onClick(View v) {
            SaveActivity.shareImage(owner.activity, BitmapStore.saveBitmap, "com.twitter.android");
        }
    }

    public static class RateUsListener implements OnClickListener {
        public SaveActivity.MarketOpener owner;

        @Override
        public void onClick(View v) {
            // While ready is false, a click starts SaveImageTask on the stored bitmap; once ready
            // is true, a click only shows a confirmation toast and the rating dialog.
            if(!owner.activity.binding.imageState.ready){
                owner.activity.new SaveImageTask(owner.context, BitmapStore.saveBitmap).execute();
            }
            else{

                Toast toast = Toast.makeText(owner.context, owner.activity.getResources().getString(StringIds.imageSaved)
                                + "!",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();


                // RateDialog is a shared singleton created on first use, and every click
                // overwrites its settings here before it is set up.
                if (RateDialog.instance == null) {
                    RateDialog.instance = new RateDialog();
                }
                RateDialog.instance.openCountLimit = 3;
                RateDialog.instance.backgroundColor = ColorIds.rate_white;
                RateDialog.instance.appIconResId = DrawableRes.rate_star;

                RateDialog.instance.notNowColor = ColorIds.rate_grey500;
                RateDialog.instance.messageColor = ColorIds.themeSelectedColor;
                RateDialog.instance.notNowBackground = ColorIds.rate_white;

                // The message is built in two steps, so with an app name of Foo it reads "Loved
                // Foo App? Please rate us".
                RateDialog.instance.message = "Loved ".concat(owner.activity.getResources().getString(StringIds.app_name));
                RateDialog.instance.message = RateDialog.instance.message.concat(" App? Please rate us");
                RateDialog.instance.setup(owner.activity, owner.activity);
                RateDialog.instance.attachListeners();

            }
        }
    }

    public static class HomeListener implements OnClickListener {
        public SaveActivity.MarketOpener owner;

        @Override
        public void onClick(View v) {
            // The prompt text depends on ready, warning about the unsaved image while it is false;
            // the title is empty and the button labels come from string resources.
            new HomeExitDialog(owner, owner.activity, "", (!owner.activity.binding.imageState.ready) ?
                            "Do you want to go to home page without save the image?" :
                            "Do you want to go to home page?",
                    owner.activity.getResources().getString(StringIds.yes),
                    owner.activity.getResources().getString(StringIds.no));
        }
    }
}
