/*
 * Opens GalleryPreviewActivity for one image of a SelectedImageAdapter when its row is tapped.
 */
package app.resources;

import android.content.Intent;
import android.view.View;

import com.example.gallery.GalleryPreviewActivity;

public class ImagePreviewClickListener implements View.OnClickListener {
  public final SelectedImageAdapter adapter;
  public final int position;

  public ImagePreviewClickListener(SelectedImageAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The path is fetched from adapter.paths at click time, using the position captured at bind
    // time. It is sent under the "image" extra key.
    adapter
        .context
        .startActivity(
            new Intent(adapter.context, GalleryPreviewActivity.class)
                .putExtra("image", adapter.paths.get(position))
        );
  }
}
