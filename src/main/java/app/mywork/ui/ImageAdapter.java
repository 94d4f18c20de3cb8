/*
 * Supplies image rows to a RecyclerView from the public images list, which callers fill and may
 * leave null. Each row is inflated with data binding and shows its bitmap at the bitmap's own
 * aspect ratio. Tapping a row opens the share/delete bottom sheet for that position.
 */
package app.mywork.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.mywork.databinding.AbstractItemImageBinding;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter {

    public ArrayList<ImageItem> images;

    public Context context;
    public ImageAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before images is assigned.
        if(images!= null)
            return images.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        imageViewHolder.binding.imageItem.setImageBitmap(images.get(position).bitmap);

        ConstraintLayout.LayoutParams params =  (ConstraintLayout.LayoutParams)imageViewHolder.binding.imageItem.getLayoutParams();
        // Sets the ConstraintLayout ratio from the bitmap's pixel size so the row keeps that
        // shape; for example, a 1080 by 1920 bitmap gives "1080:1920".
        params.dimensionRatio = images.get(position).bitmap.getWidth() + ":" + images.get(position).bitmap.getHeight();

        imageViewHolder.binding.imageItem.setLayoutParams(params);

        // Holders are marked non-recyclable, so RecyclerView does not reuse them for other
        // positions.
        imageViewHolder.setIsRecyclable(false);

        // The listener keeps the position as it was at bind time.
        holder.itemView.setOnClickListener(new BottomSheetClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        AbstractItemImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                ,LayoutIds.mywork_adapter, parent, false);
        return new ImageViewHolder(binding);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public AbstractItemImageBinding binding;

        public ImageViewHolder(AbstractItemImageBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
