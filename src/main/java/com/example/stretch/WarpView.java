/*
 * An ImageView that deforms a bitmap by drawing it through a grid of vertices with
 * Canvas.drawBitmapMesh. The constructor sizes the grid from StretchActivity.imageWidth.
 * setWarpBitmap copies the bitmap, and initMesh spreads the vertices evenly over it, keeping a
 * second set in originalVerts. Each touch event turns the view point into bitmap coordinates using
 * the scale and offsets stored by the last onDraw, then moves nearby interior vertices according
 * to mode. Because currentVerts aliases meshVerts, these edits show on the next onDraw and in
 * getWarpBitmap.
 */
package com.example.stretch;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class WarpView extends ImageView {
    public Paint pointPaint;
    /**
     * touchX and touchY keep the last touch for the circle; anchorX, sampleX, sampleY, warpX and
     * warpY are reused as temporaries inside onTouchEvent, with meanings that differ by mode.
     */
    public float touchX;
    public float touchY;
    public float anchorX;
    public float sampleX;
    public float sampleY;
    public float warpX;
    public float warpY;
    public int touchRadius;                  // 触摸半径
    public Bitmap sourceBitmap;              // 原始图像
    public int pointIndex;
    /**
     * 0 pulls vertices toward the touch, 1 pushes them away, 2 drags them along the recent stroke,
     * and 3 moves them back toward originalVerts; any other value leaves the mesh alone.
     */
    public int mode;
    public int cols;                         // 列 数
    public int rows;                         // 行 数
    public int vertexCount;                  // 顶点数
    /**
     * Set equal to cols and rows in the constructor, so initMesh's division by it spaces cols+1
     * vertices from edge to edge.
     */
    public float cellSize = 0;                 // 格 大小
    public float[] meshVerts = null;               // 网格顶点
    public float[] originalVerts = null;           // 原始顶点
    public float[] currentVerts = null;            // 当前顶点

    /**
     * Holds the last ten touch points of the current stroke and is cleared on each ACTION_DOWN;
     * mode 2 derives its drag from them.
     */
    public List<PointF> touchHistory = null;


    // 关于渲染
    public Paint gridPaint, clearPaint;      // 刷
    public Matrix matrix = null;             // 矩阵
    /**
     * Floats per vertex row, 2*(cols+1), because rows equals cols; onTouchEvent uses it to walk
     * the rows and find where each row ends.
     */
    public int stride;
    public boolean showMesh;


    // 关于遮罩
    public RectF rect = null;
    public Paint maskPaint;

    /**
     * Written by each onDraw and read by the next onTouchEvent to turn view coordinates into
     * bitmap coordinates.
     */
    public float scale;
    public float offsetX, offsetY;

    /**
     * While true, onDraw draws the circle and keeps invalidating itself; the animator listeners
     * switch it on and off.
     */
    public boolean showTouch = false;

    public WarpView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int imageWidth = StretchActivity.imageWidth;

        // Integer division happens before the float store. imageWidth 1000 gives 166, so cols and
        // rows are 166, stride is 334, and there are 167*167 = 27889 vertices, or 55778 floats per
        // array.
        cellSize = imageWidth / 6;

        meshVerts = null;
        originalVerts = null;
        currentVerts = null;
        touchHistory = null;
        matrix = null;
        rect = null;

        cols = (int) cellSize;
        rows = (int) cellSize;
        stride = cols + 1 + rows + 1;
        vertexCount = (cols + 1) * (rows + 1);

        mode = 2;

        showMesh = false;

        meshVerts = new float[vertexCount * 2];
        originalVerts = new float[vertexCount * 2];

        matrix = new Matrix();
        offsetX = 0;
        offsetY = 0;
        rect = new RectF();

        touchHistory = new ArrayList<PointF>();
    }

    public void setMode(int mode) { this.mode = mode; }

    /**
     * Must run after sourceBitmap is set; it also creates the paints, and onDraw treats a non-null
     * clearPaint as the sign that this method has run.
     */
    public final void initMesh() {

        this.setFocusable(true);

        gridPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.BLACK);
        gridPaint.setStrokeCap(Paint.Cap.ROUND);
        gridPaint.setStrokeJoin(Paint.Join.ROUND);

        clearPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(0x00000000);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(0xFFFFFFFF);
        maskPaint.setStyle(Paint.Style.FILL);

        pointPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        pointPaint.setStrokeWidth(2f);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setColor(Color.GREEN);
        pointPaint.setAntiAlias(true);



        final float bitmapWidth= sourceBitmap.getWidth();
        final float bitmapHeight = sourceBitmap.getHeight();
        int vertex = 0;

        // Because cellSize equals cols, the last row and column land exactly on the bitmap's
        // height and width; a 600-pixel-wide bitmap with cols 166 puts column 83 at x = 300.
        for(int row = 0; row <= cols; ++row) {
            final float y = (bitmapHeight * row) / cellSize;
            for(int column = 0; column <= cols; ++column) {
                final float x = (bitmapWidth * column) / cellSize;
                meshVerts[vertex * 2 + 0] = x;
                meshVerts[vertex * 2 + 1] = y;
                originalVerts[vertex * 2 + 0] = x;
                originalVerts[vertex * 2 + 1] = y;
                vertex++;
            }
        }

        // An alias, not a copy: touch edits made through currentVerts are what onDraw and
        // getWarpBitmap read through meshVerts.
        currentVerts = meshVerts;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A new stroke starts with an empty history, so mode 2 ignores movement from the previous
        // stroke.
        if(event.getAction() == MotionEvent.ACTION_DOWN)
            touchHistory.clear();

        // 视图坐标换算为图像坐标
        float[] point = new float[] { (-offsetX/scale) + (event.getX()/scale), (-offsetY/scale) + (event.getY()/scale) };
        matrix.mapPoints(point);


        int radius = (int)point[1];

        touchX = point[0];
        touchY = point[1];

        // Also starts a 500 ms animation that grows the touch circle from 0 to radius; each event
        // of a stroke starts another one.
        if(mode == 1) {
            ValueAnimator animator = ValueAnimator.ofInt(0, radius);
            animator.setDuration(500L);
            WarpUpdateListener updateListener = new WarpUpdateListener(this);
            animator.addUpdateListener(updateListener);
            WarpAnimatorListener animatorListener = new WarpAnimatorListener(this);
            animator.addListener(animatorListener);
            animator.start();
            float pointX = point[0];
            float pointY = point[1];
            // Walks interior vertices only. Starting at stride skips row 0, and stopping before
            // stride*cols skips the last row. The modulo test skips each row's first and last
            // vertex, so the image border never moves.
            if(currentVerts != null)
                for(int index = stride; index < stride * cols; index += 2)
                    if((index % stride) != 0 && (index % stride) != rows + cols) {
                        float vertX = currentVerts[index + 0];
                        float vertY = currentVerts[index + 1];
                        float dx = pointX - vertX;
                        float dy = pointY - vertY;
                        double distance = Math.sqrt(dy * dy + dx * dx);
                        // Falloff reaches 0 at cols/2 in integer division, which is 83 for cols
                        // 166. A vertex 40 units away gets a weight of about 0.52, and mode 1 then
                        // moves it about 2.6 percent of its distance away from the touch.
                        float weight = (float)(1.0D - distance / (double)(cols / 2));
                        if(weight < 0.0F)
                            weight = 0.0F;

                        float factor = weight * 0.05F;
                        currentVerts[index + 0] = vertX - dx * factor;
                        currentVerts[index + 1] = vertY - factor * dy;
                    }
        }

        if(mode == 0) {

            float pointX = point[0];
            float pointY = point[1];
            if(currentVerts != null)
                for(int index = stride; index < stride * cols; index += 2)
                    if((index % stride) != 0 && (index % stride) != rows + cols) {
                        // Here anchorX and sampleX hold the vertex's x and y; adding the weighted
                        // offset moves the vertex toward the touch, the mirror of mode 1.
                        anchorX = currentVerts[index + 0];
                        sampleX = currentVerts[index + 1];
                        warpX = pointX - anchorX;
                        float dy = pointY - sampleX;
                        double distance = Math.sqrt(dy * dy + warpX * warpX);
                        float weight = (float)(1.0D - distance / (double)(cols / 2));
                        if(weight < 0.0F)
                            weight = 0.0F;

                        float factor = weight * 0.05F;
                        currentVerts[index + 0] = warpX * factor + anchorX;
                        currentVerts[index + 1] = dy * factor + sampleX;
                    }
        }

        if(mode == 2) {
            warpX = point[0];
            warpY = point[1];
            if(currentVerts != null) {
                touchHistory.add(new PointF(warpX, warpY));
                if(touchHistory.size() > 10)
                    touchHistory.remove(0);


                // A movement needs two points, so the first event of a stroke only records its
                // position.
                if(touchHistory.size() >= 2) {
                    // 计算最近触摸点的平均位移
                    anchorX = touchHistory.get(0).x;
                    float lastY = touchHistory.get(0).y;

                    float moveX = 0.0F;
                    float moveY = 0.0F;
                    // The summed deltas telescope to last minus first and are then divided by the
                    // point count: x values 100, 104 and 110 give 10/3, about 3.33.
                    for(pointIndex = 1; pointIndex < touchHistory.size(); ++pointIndex) {
                        sampleX = touchHistory.get(pointIndex).x;
                        sampleY = touchHistory.get(pointIndex).y;
                        moveX += sampleX - anchorX;
                        moveY += sampleY - lastY;
                        anchorX = sampleX;
                        lastY = sampleY;
                    }

                    moveX /= touchHistory.size();
                    moveY /= touchHistory.size();

                    for(int index = stride; index < stride * cols; index += 2)
                        if((index % stride) != 0 && (index % stride) != rows + cols) {
                            sampleY = currentVerts[index + 0];
                            anchorX = currentVerts[index + 1];
                            float dx = warpX - sampleY;
                            float dy = warpY - anchorX;
                            sampleX = dy;
                            double distance = Math.sqrt(dy * dy + dx * dx);
                            float weight = (float)(1.0D - distance / (double)(cols / 2));
                            if(weight < 0.0F)
                                weight = 0.0F;

                            // Ten times the factor of modes 0 and 1: a vertex right under the
                            // finger (weight 1) moves half of the averaged step.
                            float factor = weight * 0.5F;
                            currentVerts[index + 0] = moveX * factor + sampleY;
                            currentVerts[index + 1] = factor * moveY + anchorX;
                        }
                }
            }

            showTouch = false;
        }

        if(mode == 3) {

            float pointX = point[0];
            float pointY = point[1];
            if(currentVerts != null)
                for(int index = stride; index < stride * cols; index += 2) {
                    int offset = index % stride;
                    if(offset != 0 && offset != rows + cols) {
                        float vertX = currentVerts[index + 0];
                        float vertY = currentVerts[index + 1];
                        float dx = pointX - vertX;
                        float dy = pointY - vertY;
                        // backX and backY point from the vertex to its place in originalVerts;
                        // weight 1 at the touch restores it fully, and the pull fades to nothing
                        // at cols/2.
                        float backX = originalVerts[index + 0] - vertX;
                        float backY = originalVerts[index + 1] - vertY;
                        double distance = Math.sqrt(dy * dy + dx * dx);
                        float weight = (float)(1.0D - distance / (double)(cols / 2));
                        if(weight < 0.0F)
                            weight = 0.0F;

                        currentVerts[index + 0] = backX * weight + vertX;
                        currentVerts[index + 1] = weight * backY + vertY;
                    }
                }

            showTouch = false;
        }

        // Every event redraws and is consumed, including events in modes that change nothing.
        invalidate();

        return true;
    }

    // the source drawn through the current mesh, at the source's size
    public Bitmap getWarpBitmap() {
        // Uses meshVerts with no view transform or masks, so it needs setWarpBitmap first and does
        // not depend on the view's size.
        Bitmap bitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawBitmapMesh(sourceBitmap, cols, cols, meshVerts, 0, null, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 获取视图宽度与高度
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();

        if(sourceBitmap != null && !sourceBitmap.isRecycled() && clearPaint != null) {

            // 获取图像宽度与高度
            int bitmapWidth = sourceBitmap.getWidth();
            int bitmapHeight = sourceBitmap.getHeight();

            // 设置缩放比例
            float scale = (float) Math.max(viewWidth, viewHeight) / (float)Math.max(bitmapWidth, bitmapHeight);
            this.scale = scale;

            // 计算图像中心偏移量
            offsetX = (viewWidth - bitmapWidth*scale)/2;
            offsetY = (viewHeight - bitmapHeight*scale)/2;
            new StringBuilder("mdx = ").append(offsetX).append("mdy = ").append(offsetY);

            // Maps bitmap coordinates to view coordinates; after the concat, the mesh, the masks
            // and the touch circle are all drawn in bitmap coordinates.
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postTranslate(offsetX, offsetY);

            // 应用已计算的变换矩阵(缩放与平移)
            canvas.concat(matrix);

            // 绘制网格
            canvas.drawBitmapMesh(sourceBitmap, cols, cols, meshVerts, 0, null, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

            // 应用逆变换矩阵
            Matrix inverse = new Matrix(matrix);
            // The four strips outside the image are given in view coordinates and mapped back
            // through the inverse, because the canvas already applies matrix; maskPaint fills them
            // in opaque white.
            inverse.invert(inverse);                  // 逆矩阵
            rect.set(0.0F, 0.0F, offsetX, (float)viewHeight);
            inverse.mapRect(rect);
            canvas.drawRect(rect, maskPaint); /*填充左侧掩膜*/
            rect.set((float)viewWidth - offsetX, 0.0F, (float)viewWidth, (float)viewHeight);
            inverse.mapRect(rect);
            canvas.drawRect(rect, maskPaint); /*填充右侧掩膜*/
            rect.set(0.0F, 0.0F, (float)viewWidth, offsetY);
            inverse.mapRect(rect);
            canvas.drawRect(rect, maskPaint);/*填充顶部掩膜*/
            rect.set(0.0F, (float)viewHeight - offsetY, (float)viewWidth, (float)viewHeight);
            inverse.mapRect(rect);
            canvas.drawRect(rect, maskPaint); /*填充底部掩膜*/

            // Drawn only when showMesh is true, and it is false from the constructor on.
            if(showMesh) {
                int step = 1;
                for (int index = 0, k = 1; index < meshVerts.length - 2; index += 2, ++k) {
                    if (k % step != 0)
                        canvas.drawLine(meshVerts[index + 0], meshVerts[index + 1],
                                meshVerts[index + 2], meshVerts[index + 3], gridPaint);
                }

                for (int index = 0; index < (meshVerts.length - 203); index += 2) {
                }
                canvas.drawPoints(meshVerts, gridPaint);//绘制顶点

            }

        }

        // Still under the concatenated matrix, so touchX and touchY in bitmap coordinates land on
        // the finger; invalidate keeps frames coming until the animator listener clears showTouch.
        if(showTouch) {
            canvas.drawCircle(touchX, touchY, (float)touchRadius, pointPaint);
            invalidate();
        }

    }

    /**
     * Keeps its own ARGB_8888 copy as sourceBitmap. initMesh then rebuilds the vertices over it
     * and discards any earlier warp, while the mesh size stays the one fixed in the constructor.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public void setWarpBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888,true);
        bitmap.setHasAlpha(true);

        initMesh();
        this.invalidate();
    }

    /**
     * Each animation frame copies the animated value into touchRadius and turns the circle on.
     */
    public class WarpUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final WarpView warpView;

        public WarpUpdateListener(WarpView warpView) {
            this.warpView = warpView;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animator) {
            warpView.touchRadius = ((Integer)animator.getAnimatedValue()).intValue();
            warpView.showTouch = true;
            warpView.invalidate();
        }
    }

    /**
     * Start shows the circle; end, cancel and repeat hide it, which also stops onDraw from
     * invalidating itself.
     */
    public class WarpAnimatorListener implements Animator.AnimatorListener {
        public final WarpView warpView;

        public WarpAnimatorListener(WarpView warpView) {
            this.warpView = warpView;
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            warpView.showTouch = false;
            warpView.invalidate();
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            warpView.showTouch = false;
            warpView.invalidate();
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
            warpView.showTouch = false;
            warpView.invalidate();
        }

        @Override
        public final void onAnimationStart(Animator animator) {
            warpView.showTouch = true;
            warpView.invalidate();
        }
    }
}
