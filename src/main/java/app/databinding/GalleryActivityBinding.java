/*
 * Declares the view handles for the gallery screen: a card, a header, two clickable images, two
 * recycler views and a count label, all passed in by a subclass and fixed after construction. The
 * presenter is the one mutable field, and a subclass stores it and wires click handling through
 * setPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gallery.GalleryActivity;

public abstract class GalleryActivityBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ConstraintLayout header;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final RecyclerView recyclerView;
    public final RecyclerView selectedRecyclerView;
    public final TextView countText;
    /**
     * Left null until setPresenter is called; subclasses read it each time they rebind.
     */
    public GalleryActivity.GalleryPresenter presenter;

    public GalleryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ConstraintLayout header, ImageView firstImage, ImageView secondImage, RecyclerView recyclerView, RecyclerView selectedRecyclerView, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.header = header;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.recyclerView = recyclerView;
        this.selectedRecyclerView = selectedRecyclerView;
        this.countText = countText;
    }

    public abstract void setPresenter(GalleryActivity.GalleryPresenter presenter);
}
