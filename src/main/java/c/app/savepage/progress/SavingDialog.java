package c.app.savepage.progress;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * A progress bar laid over the activity's content while the image is being saved.
 */
public class SavingDialog {
	public Context context;
	public ProgressView progressView;
	public String message;
	// translationY the bar is shown at
	public int offset;
	public boolean started;
	public boolean showing;
	// set once the fade-in has ended
	public boolean ready;
	// set when dismissal was asked for before the fade-in ended
	public boolean dismissRequested;
	public ViewGroup container;

	public SavingDialog(Context context) {
		this.context = context;
		progressView = new ProgressView(context);
	}

	public void prepare() {
		container = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
	}
}
