// Stand-in for GalleryFinal's zoomable PhotoView (not served): an ImageView that zooms with a pinch, pans when zoomed and resets on a double tap.
package cn.finalteam.galleryfinal.widget.zoonview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private float mScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Zoom stops at four times in this stub, while PhotoView's default maximum scale
                // is three.
                float s = Math.max(1f, Math.min(4f, mScale * d.getScaleFactor()));
                applyMatrix(s / mScale, d.getFocusX(), d.getFocusY(), 0, 0);
                mScale = s;
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (mScale > 1f) {
                    applyMatrix(1f, 0, 0, -dx, -dy);
                }
                return mScale > 1f;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap always resets to scale 1 here, whereas PhotoView steps from minimum
                // to middle to maximum scale and back.
                mScale = 1f;
                setScaleType(ScaleType.FIT_CENTER);
                return true;
            }
        });
    }

    private void applyMatrix(float factor, float px, float py, float dx, float dy) {
        Matrix m = new Matrix(getImageMatrix());
        m.postScale(factor, factor, px, py);
        m.postTranslate(dx, dy);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(m);
    }

    public float getScale() {
        return mScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }
}
