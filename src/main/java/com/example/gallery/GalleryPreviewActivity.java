/*
 * Displays one image chosen in the gallery at full size. onCreate inflates the data-bound layout
 * and hands it a presenter holding this activity. It then decodes the file whose path arrives in
 * the "image" extra and puts the resulting bitmap into the layout's image view.
 */
package com.example.gallery;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.GalleryPreviewBinding;

import com.zalmera.facewarp.R;

/**
 * Shows one picked image (the path in the extra "image"); a tap goes back.
 */
public class GalleryPreviewActivity extends AppCompatActivity {
  /**
   * Assigned in onCreate; gives access to the inflated layout's views, such as image.
   */
  public GalleryPreviewBinding binding;

  public static class PreviewPresenter {
    public GalleryPreviewActivity activity;

    public PreviewPresenter(GalleryPreviewActivity activity) {
      this.activity = activity;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.gallery_activity_preview);
    binding.setPresenter(new PreviewPresenter(this));
    // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves the image
    // view empty.
    binding.image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("image")));
  }
}
