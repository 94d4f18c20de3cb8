package c.app.savepage.progress;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * Fades the progress view in at the dialog's offset. When it ends the dialog is ready; if
 * dismissal was asked for meanwhile, the view goes at once.
 */
public class ShowRunnable implements Runnable {
	public SavingDialog dialog;

	public ShowRunnable(SavingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		ViewPropertyAnimator.animate(dialog.progressView).translationY(dialog.offset).alpha(1.0F).setDuration(300L)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						dialog.ready = true;
						if (dialog.dismissRequested) {
							new HideListener(dialog).onAnimationEnd(animation);
						}
					}
				}).start();
	}
}
