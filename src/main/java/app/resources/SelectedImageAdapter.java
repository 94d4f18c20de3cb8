package app.resources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageItemBinding;

import java.util.ArrayList;

public class SelectedImageAdapter extends RecyclerView.d {
  public Context context;
  public ArrayList<String> paths;

  public SelectedImageAdapter(Context context, ArrayList<String> paths) {
    this.context = context;
    this.paths = paths;
  }

  @Override
  public int a() {
    return paths.size();
  }

  @Override
  public RecyclerView.z e(ViewGroup parent, int viewType) {
    ImageItemBinding binding = b.l.f.c(
        LayoutInflater.from(parent.getContext()),
        LayoutIds.gallery_selected_image_list,
        parent,
        false
    );
    return new SelectedImageViewHolder(binding);
  }

  @Override
  public void d(RecyclerView.z holder, int position) {
    SelectedImageViewHolder h = (SelectedImageViewHolder) holder;
    c.c.a.b_2
        .d(context)
        .j(paths.get(position))
        .h(ThemeIds.themeIconBackground)
        .p(c.c.a.n.w.c.l.c_4, new c.c.a.n.w.c.i())
        .y(h.binding.image);
    h.a.setOnClickListener(new ImagePreviewClickListener(this, position));
  }

  public class SelectedImageViewHolder extends RecyclerView.z {
    public ImageItemBinding binding;

    public SelectedImageViewHolder(ImageItemBinding binding) {
      super(binding.f_3);
      this.binding = binding;
    }
  }
}
