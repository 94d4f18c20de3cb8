/*
 * Runs at the end of a fade-out, or directly from ShowRunnable when dismissal was asked for during
 * the fade-in; it needs the container that prepare sets.
 */
package c.app.savepage.progress;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Removes the progress view once it has faded out.
 */
public class HideListener extends AnimatorListenerAdapter {
	public SavingDialog dialog;

	public HideListener(SavingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		dialog.container.removeView(dialog.progressView);
		dialog.showing = false;
	}
}
