/*
 * Base RecyclerView adapter for a gallery list whose first two rows are picker tiles (icon plus
 * title) and whose later rows are images with a check box. getItemViewType picks the row kind from
 * the position alone, and onCreateViewHolder inflates the matching data-bound layout.
 * onBindViewHolder then fills the row from the GalleryItem at that position, loading image rows
 * through Glide. Both holder kinds forward taps to the abstract onItemClick, so each subclass
 * decides what a tap does.
 */
package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageCheckItemBinding;
import app.databinding.ImageTitleItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;

public abstract class GalleryBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The list is held by reference, not copied, so a caller that mutates it must notify the adapter
   * for the row count and binds to stay in step.
   */
  public ArrayList<GalleryItem> items;
  /**
   * Used only as the Glide request scope when image rows are bound.
   */
  public Context context;

  public GalleryBaseAdapter(ArrayList<GalleryItem> items, Context context) {
    this.items = items;
    this.context = context;
  }

  //override item count
  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Positions 0 and 1 give type 1 (picker row), and every later position gives type 0 (image
    // row); for example, position 2 gives 0. The items at 0 and 1 must therefore carry iconResId
    // and title, while the rest carry path.
    return position < 2 ? 1 : 0;
  }

  // create viewHolder
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Type 0 inflates gallery_image_list, and any other type (here only 1) inflates the picker
    // layout. attachToParent is false because RecyclerView attaches the row itself.
    if ( viewType == 0 ) {
      ImageCheckItemBinding itemBinding = androidx.databinding.DataBindingUtil.inflate(
          LayoutInflater.from(parent.getContext()),
          LayoutIds.gallery_image_list,
          parent,
          false
      );
      return new ImageViewHolder(itemBinding);
    } else {
      ImageTitleItemBinding itemBinding = androidx.databinding.DataBindingUtil.inflate(
          LayoutInflater.from(parent.getContext()),
          LayoutIds.gallery_image_picker_list,
          parent,
          false
      );
      return new PickerViewHolder(itemBinding);
    }
  }

  // bind viewHolder
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // The casts below hold because onCreateViewHolder built each holder for that same view type.
    if (holder.getItemViewType() == 0) {
      ImageViewHolder h = (ImageViewHolder) holder;

      // Loads the file at path and shows the theme icon until the image arrives. The image is then
      // scaled so it covers the view, and the overflow is cropped around the centre.
      RequestBuilder<Drawable> request = Glide.with(context)
          .load(items.get(position).path)
          .placeholder(ThemeIds.themeIconBackground)
          .transform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
      TransitionOptions transitionOptions = new DrawableTransitionOptions();
      // The transition lasts 500 ms.
      DrawableCrossFadeFactory transitionFactory = new DrawableCrossFadeFactory(500, false);
      Preconditions.checkNotNull(transitionFactory, "Argument must not be null");
      // The factory is written straight into the options object, so this assignment must come
      // before transition() receives the options.
      transitionOptions.transitionFactory = transitionFactory;
      request.transition(transitionOptions).into(h.binding.image);

      // Both checked states are set on every bind because holders are recycled. Skipping the false
      // case would leave a reused row ticked from an earlier item.
      if ( items.get(position).selected ) h.binding.checkBox.setChecked(true);
      else h.binding.checkBox.setChecked(false);
    } else {
      PickerViewHolder h = (PickerViewHolder) holder;
      // Picker rows ignore path and selected, and use only the icon resource and the title.
      h.binding.image.setImageResource(items.get(position).iconResId);
      h.binding.title.setText(items.get(position).title);
    }
  }

  /**
   * Receives taps from both row kinds along with the tapped view. The position comes from
   * getAdapterPosition() at tap time and can be RecyclerView.NO_POSITION (-1) when the row has no
   * current adapter position.
   */
  public abstract void onItemClick(int position, View clicked);


  // View holders
  public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageCheckItemBinding binding;

    public ImageViewHolder(ImageCheckItemBinding binding) {
      super(binding.getRoot());

      this.binding = binding;

      // The listener is set once per holder, not per bind. It reads the position when tapped, so
      // it stays correct after the holder is rebound to another item.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onItemClick(getAdapterPosition(), v);
        }
      });
    }
}

  public class PickerViewHolder extends RecyclerView.ViewHolder {
    public ImageTitleItemBinding binding;

    public PickerViewHolder(ImageTitleItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // Same tap forwarding as ImageViewHolder, for picker rows.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onItemClick(getAdapterPosition(), v);
        }
      });
    }
  }
}
