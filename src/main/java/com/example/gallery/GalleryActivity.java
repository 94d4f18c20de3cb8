/*
 * Builds its grid once in onCreate: the camera at position 0, the system picker at 1, then
 * MediaStore image paths, newest first. Taps on 0 or 1 start another activity whose result returns
 * through onActivityResult. Other taps toggle selection until maxSelection paths are picked. Every
 * route ends in finishWithPaths, which reads the static resultClass, so callers must set the
 * statics before starting the activity.
 */
package com.example.gallery;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.GalleryActivityBinding;
import app.resources.GalleryBaseAdapter;
import app.resources.GalleryItem;
import app.resources.SelectedImageAdapter;

import com.zalmera.facewarp.R;

import java.util.ArrayList;

/**
 * Image picker: a camera entry, a system-gallery entry, then the device's images. Ends with result
 * code 302 and the picked paths as the String[] extra "Image", or starts resultClass with them.
 */
public class GalleryActivity extends AppCompatActivity {
  /**
   * These are static, so values set for one launch stay in place for later launches until changed.
   */
  public static boolean multiSelect = false;
  public static int maxSelection = 1;
  public static Class<?> resultClass = null;

  public GalleryActivityBinding binding;
  /**
   * The two fixed entries are added first, so list index equals adapter position and positions 0
   * and 1 always mean camera and gallery.
   */
  public ArrayList<GalleryItem> items = new ArrayList<GalleryItem>();
  /**
   * Paths in tap order; the list's size drives the count text and the finish check.
   */
  public ArrayList<String> selectedPaths = new ArrayList<String>();
  // where the camera writes its photo
  public Uri cameraUri;

  public static class GalleryPresenter {
    public GalleryActivity activity;

    public GalleryPresenter(GalleryActivity activity) {
      this.activity = activity;
    }
  }

  // the system picker; its result comes back with request code 102
  public static void openGallery(Activity activity) {
    activity.startActivityForResult(
        new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 102);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.gallery_activity);
    binding.setPresenter(new GalleryPresenter(this));

    GalleryItem camera = new GalleryItem();
    camera.title = getString(R.string.camera);
    camera.iconResId = R.drawable.ic_camera;
    items.add(camera);
    GalleryItem gallery = new GalleryItem();
    gallery.title = getString(R.string.gallery);
    gallery.iconResId = R.drawable.ic_gallery;
    items.add(gallery);

    // Only the DATA column is read; a null cursor leaves just the two fixed entries.
    Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        new String[]{MediaStore.Images.Media.DATA}, null, null,
        MediaStore.Images.Media.DATE_ADDED + " DESC");
    if (cursor != null) {
      while (cursor.moveToNext()) {
        GalleryItem image = new GalleryItem();
        image.path = cursor.getString(0);
        items.add(image);
      }
      cursor.close();
    }

    // Shows the picked count over the limit, for example 0/1 with the defaults.
    binding.countText.setText(selectedPaths.size() + "/" + maxSelection);
    binding.selectedRecyclerView.setAdapter(new SelectedImageAdapter(this, selectedPaths));
    binding.recyclerView.setAdapter(new GalleryBaseAdapter(items, this) {
      @Override
      public void onItemClick(int position, View clicked) {
        if (position == 0) {
          ContentValues values = new ContentValues();
          values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
          // Inserting first gives the camera an empty MediaStore row to write into; cameraUri is
          // kept so the 101 result can look up its path.
          cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
          startActivityForResult(
              new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), 101);
        } else if (position == 1) {
          openGallery(GalleryActivity.this);
        } else {
          GalleryItem item = items.get(position);
          item.selected = !item.selected;
          if (item.selected) {
            selectedPaths.add(item.path);
          } else {
            // remove(Object) drops the first equal path, which matches the one added when this
            // item was selected.
            selectedPaths.remove(item.path);
          }
          binding.countText.setText(selectedPaths.size() + "/" + maxSelection);
          binding.selectedRecyclerView.getAdapter().notifyDataSetChanged();
          // This is the grid adapter's own notify, since this code runs inside it.
          notifyDataSetChanged();
          // Deselecting only shrinks the list, so the limit is reached only by a selection; with
          // maxSelection 1 the first picked image finishes at once.
          if (selectedPaths.size() >= maxSelection) {
            finishWithPaths(selectedPaths.toArray(new String[0]));
          }
        }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // a cancelled camera or picker leaves the grid open
    if (resultCode != RESULT_OK) {
      return;
    }
    // 101 and 102 are the camera and picker requests; a path lookup that finds no row passes null
    // on inside the array.
    if (requestCode == 101) {
      finishWithPaths(new String[]{pathOf(cameraUri)});
    } else if (requestCode == 102) {
      finishWithPaths(new String[]{pathOf(data.getData())});
    }
  }

  // the file path MediaStore holds for a content Uri
  public String pathOf(Uri uri) {
    // Null when the query gives no cursor or no row.
    String path = null;
    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        path = cursor.getString(0);
      }
      cursor.close();
    }
    return path;
  }

  public void finishWithPaths(String[] paths) {
    // finish runs on both branches; when resultClass is set, no result is set here.
    if (resultClass != null) {
      startActivity(new Intent(this, resultClass).putExtra("Image", paths));
    } else {
      setResult(302, new Intent().putExtra("Image", paths));
    }
    finish();
  }
}
