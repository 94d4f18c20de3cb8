/*
 * Shows a list of aspect-ratio choices, each row an icon and a label, and tints the selected row.
 * Three parallel arrays, indexed by adapter position, hold each row's icon, label and width:height
 * pair. onBindViewHolder reads the first two and attaches an AspectRatioClickListener. On a tap,
 * the listener reads the pair, updates selectedPosition and rebinds the whole list. The class is
 * abstract; the listener casts it to IxroRixActivity.RatioAdapter to apply the ratio.
 */
package app.ixrorix.databinding;

import static app.ixrorix.databinding.DrawableIds.*;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ixrorix.binding.IxroRixItemBinding;

public abstract class IxroRixAdapter extends RecyclerView.Adapter<IxroRixAdapter.RatioViewHolder> {

    /**
     * iconIds, labels and ratios must stay the same length (17 entries) and in the same order.
     * getItemCount counts only iconIds, so a shorter labels or ratios array throws
     * ArrayIndexOutOfBoundsException when that row is bound or tapped.
     */
    public int[] iconIds = {
            icon_crop_free,
            icon_crop_square,
            icon_crop_3_4,
            icon_crop_4_3,
            icon_crop_3_2,
            icon_crop_2_3,
            icon_crop_16_9,
            icon_crop_9_16,

            icon_crop_insta_square,
            icon_crop_insta_post,
            icon_crop_insta_story,
            icon_crop_facebook_post,
            icon_crop_facebook_cover,
            icon_crop_pinterest_post,

            icon_crop_twitter_post,
            icon_crop_twitter_header,
            icon_crop_youtube
    };
    public String[] labels = {
            "Free",
            "Square",
            "3:4",
            "4:3",
            "3:2",
            "2:3",
            "16:9",
            "9:16",

            "Square",
            "Post",
            "Story",

            "Post",
            "Cover",

            "Post",
            "Post",
            "Header",
            "YouTube"
    };

    /**
     * Each entry is {x, y}, and the listener forwards it unchanged. For example, position 9 sends
     * 4 and 5.
     */
    public int[][] ratios = {
            {0, 0},
            {1, 1},
            {3, 4},
            {4, 3},
            {3, 2},
            {2, 3},
            {16, 9},
            {9, 16},

            {1, 1},
            {4, 5},
            {9, 16},

            {4, 3},
            {16, 9},

            {2, 3},
            {2, 1},
            {3, 1},
            {16, 9},
    };
    // our selected position
    public int selectedPosition = 0;
    /**
     * Used only to look up the two tint colours during binding.
     */
    public Context context;

    public IxroRixAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RatioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        IxroRixItemBinding binding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, LayoutIds.ratio_crop_adapter, parent, false);

        return new RatioViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RatioViewHolder holder, int position) {
        holder.binding.itemImage.setImageResource(iconIds[position]);
        holder.binding.itemText.setText(labels[position]);

        // Each holder is marked as not recyclable, so RecyclerView does not hand its view to
        // another position while it stays in this state.
        holder.setIsRecyclable(false);

        // A new listener is created on each bind and captures this row's position, so a tap always
        // reports the index that was bound here.
        holder.itemView.setOnClickListener(new AspectRatioClickListener(this, position));

        // SRC_IN replaces the icon's colour but keeps its alpha. After row 3 is tapped, only row 3
        // matches selectedPosition and gets themeSelectionColor.
        if (position == selectedPosition)
            holder.binding.itemImage.setColorFilter(context.getResources().getColor(ColorIds.themeSelectionColor), PorterDuff.Mode.SRC_IN);
        else
            holder.binding.itemImage.setColorFilter(context.getResources().getColor(ColorIds.themeIconTextColor), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public int getItemCount() {
        return iconIds.length;
    }

    public class RatioViewHolder extends RecyclerView.ViewHolder {
        public IxroRixItemBinding binding;

        public RatioViewHolder(IxroRixItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
