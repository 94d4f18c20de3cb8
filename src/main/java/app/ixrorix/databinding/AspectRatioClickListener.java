/*
 * Handles a tap on one aspect-ratio row: it records the row as selected, redraws the list so the
 * new row gets the selection tint, and passes the row's width:height pair to the concrete adapter.
 */
package app.ixrorix.databinding;

import android.view.View;

import com.example.ixrorix.IxroRixActivity;

public class AspectRatioClickListener implements View.OnClickListener {

    public final IxroRixAdapter adapter;
    public final int position;

    public AspectRatioClickListener(IxroRixAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        adapter.selectedPosition = position;

        // Rebinding every row is what clears the tint on the previous choice, because each row's
        // colour is set only during binding.
        adapter.notifyDataSetChanged();

        int aspectRatioX = adapter.ratios[position][0];
        int aspectRatioY = adapter.ratios[position][1];

        // the activity's adapter applies the chosen ratio to its crop view; position 0 is free cropping
        ((IxroRixActivity.RatioAdapter) adapter).setAspectRatio(position, aspectRatioX, aspectRatioY);
    }
}
