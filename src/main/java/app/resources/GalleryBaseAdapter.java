package app.resources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageCheckItemBinding;
import app.databinding.ImageTitleItemBinding;

import java.util.ArrayList;

public abstract class GalleryBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public ArrayList<GalleryItem> items;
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
    return position < 2 ? 1 : 0;
  }

  // create viewHolder
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
    if (holder.getItemViewType() == 0) {
      ImageViewHolder h = (ImageViewHolder) holder;

      c.c.a.i request = c.c.a.b_2.d(context)
          .j(items.get(position).path)
          .h(ThemeIds.themeIconBackground)
          .p(c.c.a.n.w.c.l.c_4, new c.c.a.n.w.c.i());
      c.c.a.k transitionOptions = new c.c.a.n.w.e.c_2();
      c.c.a.r.k.a_2 transitionFactory = new c.c.a.r.k.a_2(500, false);
      b.b.k.j.i.p(transitionFactory, "Argument must not be null");
      transitionOptions.b = transitionFactory;
      request.B(transitionOptions).y(h.binding.image);

      if ( items.get(position).selected ) h.binding.checkBox.setChecked(true);
      else h.binding.checkBox.setChecked(false);
    } else {
      PickerViewHolder h = (PickerViewHolder) holder;
      h.binding.image.setImageResource(items.get(position).iconResId);
      h.binding.title.setText(items.get(position).title);
    }
  }

  public abstract void onItemClick(int position, View clicked);


  // View holders
  public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageCheckItemBinding binding;

    public ImageViewHolder(ImageCheckItemBinding binding) {
      super(binding.getRoot());

      this.binding = binding;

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
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onItemClick(getAdapterPosition(), v);
        }
      });
    }
  }
}
