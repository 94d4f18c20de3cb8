/*
 * A fixed-size bar drawn in layers: a white rounded background, a fill clipped to progress, the
 * border, then centred text. Setters change one paint or the text and invalidate;
 * ProgressUpdateListener writes progress directly.
 */
package c.app.savepage.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * A rounded bar with a border, the progress fill and centred text.
 */
public class ProgressView extends View {
	public boolean completing;
	public ValueAnimator progressAnimator;
	// 0..1
	public float progress;
	public String text = "";
	public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public RectF rect = new RectF();

	public ProgressView(Context context) {
		super(context);
		// Sizes are in dp times density, so a 2 dp border is 6 px at density 3.
		float density = getResources().getDisplayMetrics().density;
		backgroundPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2 * density);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(16 * density);
	}

	public void setProgressColor(int color) {
		progressPaint.setColor(color);
		invalidate();
	}

	public void setBorderColor(int color) {
		borderPaint.setColor(color);
		invalidate();
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Ignores the parent's specs and always measures 240 by 48 dp, for example 720 by 144 px
		// at density 3.
		setMeasuredDimension((int) (240 * density), (int) (48 * density));
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Insetting by half the stroke keeps the centred border inside the view; a radius of half
		// the height makes the ends semicircles.
		float inset = borderPaint.getStrokeWidth() / 2;
		float radius = getHeight() / 2f;
		rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
		canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
		if (progress > 0) {
			canvas.save();
			// Clipping, rather than shrinking the rect, keeps the fill's left end rounded; at
			// progress 0.5 on a 720 px view the fill stops at x 360.
			canvas.clipRect(0, 0, getWidth() * progress, getHeight());
			canvas.drawRoundRect(rect, radius, radius, progressPaint);
			canvas.restore();
		}
		canvas.drawRoundRect(rect, radius, radius, borderPaint);
		// Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
		// until the glyphs sit centred.
		float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
		canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
	}
}
