/*
 * RecyclerView adapter that shows a list of image paths as thumbnails. Tapping a thumbnail opens a
 * preview through ImagePreviewClickListener, which reads this adapter's context and paths fields
 * directly.
 */
package app.resources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.ArrayList;

public class SelectedImageAdapter extends RecyclerView.Adapter {
  public Context context;
  /**
   * Held by reference and read again by ImagePreviewClickListener at tap time, so any change must
   * be followed by a notify call to keep positions aligned.
   */
  public ArrayList<String> paths;

  public SelectedImageAdapter(Context context, ArrayList<String> paths) {
    this.context = context;
    this.paths = paths;
  }

  @Override
  public int getItemCount() {
    return paths.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every row uses the same layout, so viewType is ignored.
    ImageItemBinding binding = androidx.databinding.DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()),
        LayoutIds.gallery_selected_image_list,
        parent,
        false
    );
    return new SelectedImageViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SelectedImageViewHolder h = (SelectedImageViewHolder) holder;
    // Loads the thumbnail the same way as the image rows in GalleryBaseAdapter (placeholder, then
    // cover-scale and centre crop) but sets no transition.
    Glide
        .with(context)
        .load(paths.get(position))
        .placeholder(ThemeIds.themeIconBackground)
        .transform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop())
        .into(h.binding.image);
    // A new listener is created on each bind so it captures this row's position. Rebinding a
    // recycled holder replaces the earlier listener.
    h.itemView.setOnClickListener(new ImagePreviewClickListener(this, position));
  }

  public class SelectedImageViewHolder extends RecyclerView.ViewHolder {
    public ImageItemBinding binding;

    public SelectedImageViewHolder(ImageItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
