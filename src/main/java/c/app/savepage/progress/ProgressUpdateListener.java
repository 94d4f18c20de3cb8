/*
 * Called on each animation frame; the animator must produce Float values or the cast throws, and
 * the redraw shows the new fill.
 */
package c.app.savepage.progress;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Moves the bar's fill to the animated value.
 */
public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public ProgressView view;

	public ProgressUpdateListener(ProgressView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		view.progress = (Float) animation.getAnimatedValue();
		view.invalidate();
	}
}
