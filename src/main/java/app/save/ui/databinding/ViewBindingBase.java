/*
 * Abstract base for a save screen binding. It holds 23 views fixed at construction: four
 * ConstraintLayouts, twelve ImageViews and seven TextViews. It also holds two nullable variables,
 * an ImageState and a SaveActivity.MarketOpener, whose setters subclasses implement.
 */
package app.save.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageState;

import com.zalmera.savepage.SaveActivity;

public abstract class ViewBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout saveLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ImageView rateUs;
    @NonNull
    public final ImageView share;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView background;
    @NonNull
    public final ImageView facebook;
    @NonNull
    public final ImageView hairColor;
    @NonNull
    public final ImageView home;
    @NonNull
    public final ImageView instagram;
    @NonNull
    public final ImageView playStore;
    @NonNull
    public final ImageView twitter;
    @NonNull
    public final ImageView whatsApp;
    @NonNull
    public final TextView backgroundFooter;
    @NonNull
    public final TextView facebookFooter;
    @NonNull
    public final TextView hairColorFooter;
    @NonNull
    public final TextView instagramFooter;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView twitterFooter;
    @NonNull
    public final TextView whatsAppFooter;

    /**
     * Null until setImageState assigns it; nothing in this class reads it.
     */
    @Nullable
    public ImageState imageState;
    /**
     * Assigned through setActivity, so the setter's name differs from the field's.
     */
    @Nullable
    public SaveActivity.MarketOpener marketOpener;

    /**
     * All views come in by position. Neighbouring parameters often share a type, for example the
     * twelve ImageViews from rateUs to whatsApp, so a caller that swaps two still compiles but
     * binds the wrong view.
     */
    public ViewBindingBase(Object bindingComponent, View root, int localFieldCount,
                           ConstraintLayout headerLayout, ConstraintLayout saveLayout,
                           ConstraintLayout constraintLayout, ConstraintLayout actionLayout,
                           ImageView rateUs, ImageView share, ImageView imageView, ImageView back,
                           ImageView background, ImageView facebook, ImageView hairColor, ImageView home,
                           ImageView instagram, ImageView playStore, ImageView twitter, ImageView whatsApp,
                           TextView backgroundFooter, TextView facebookFooter, TextView hairColorFooter,
                           TextView instagramFooter, TextView titleText, TextView twitterFooter,
                           TextView whatsAppFooter) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track.
        super(bindingComponent, root, localFieldCount);
        // Each view is assigned once here and stays final; @NonNull is not checked here, so a null
        // argument is stored as it is.
        this.headerLayout = headerLayout;
        this.saveLayout = saveLayout;
        this.constraintLayout = constraintLayout;
        this.actionLayout = actionLayout;
        this.rateUs = rateUs;
        this.share = share;
        this.imageView = imageView;
        this.back = back;
        this.background = background;
        this.facebook = facebook;
        this.hairColor = hairColor;
        this.home = home;
        this.instagram = instagram;
        this.playStore = playStore;
        this.twitter = twitter;
        this.whatsApp = whatsApp;
        this.backgroundFooter = backgroundFooter;
        this.facebookFooter = facebookFooter;
        this.hairColorFooter = hairColorFooter;
        this.instagramFooter = instagramFooter;
        this.titleText = titleText;
        this.twitterFooter = twitterFooter;
        this.whatsAppFooter = whatsAppFooter;
    }

    /**
     * Abstract so that code holding this base type can set the variables without knowing the
     * concrete class.
     */
    public abstract void setImageState(@Nullable ImageState imageState);

    /**
     * Takes a MarketOpener despite its name.
     */
    public abstract void setActivity(@Nullable SaveActivity.MarketOpener marketOpener);
}
