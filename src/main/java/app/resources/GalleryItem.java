/*
 * Mutable row model: picker rows read title and iconResId, and image rows read path and selected.
 */
package app.resources;

public class GalleryItem {
  public String path = null;
  public String title = null;
  public int iconResId = 0;
  public boolean selected = false;
}
