// Stand-in for AndroidX ConstraintLayout: a RelativeLayout whose children's LayoutParams may carry
// a dimensionRatio "W:H"; such a child's height follows its width when measuring.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // This stub reads only the "W:H" form and always derives the height from the width,
            // overwriting any set height. ConstraintLayout also accepts a plain number or a
            // leading W/H side, and applies the ratio only to a 0dp side.
            if (params.dimensionRatio != null) {
                String[] ratio = params.dimensionRatio.split(":");
                int width = params.width > 0 ? params.width
                        : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()
                        - params.leftMargin - params.rightMargin;
                params.height = (int) (width * Float.parseFloat(ratio[1]) / Float.parseFloat(ratio[0]));
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params.width, params.height);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        /** "W:H", or null to leave the height as it is. */
        public String dimensionRatio;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
