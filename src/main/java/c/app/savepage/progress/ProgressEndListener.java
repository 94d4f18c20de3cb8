package c.app.savepage.progress;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Ends the completing state when the bar has filled.
 */
public class ProgressEndListener extends AnimatorListenerAdapter {
	public ProgressView view;

	public ProgressEndListener(ProgressView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.completing = false;
	}
}
