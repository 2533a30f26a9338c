/*
 * Sends every touch event to a GestureDetector and returns its result, so the view consumes a
 * touch only when the detector handles it. onDown always returns true, which the detector needs in
 * order to follow the gesture through to a fling. onFling sorts the move by its larger axis: a
 * mostly horizontal move fires left or right, and a mostly vertical one fires only when it goes
 * upward.
 */
package gestures;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the call screens' answer and reject controls: a horizontal fling calls
 * onSwipeLeft() or onSwipeRight(), an upward one onSlideComplete(). Screens override the ones
 * they use.
 */
public class SlideListener implements View.OnTouchListener {
    /**
     * Both thresholds are raw pixels and pixels per second, not dp, so the same physical swipe
     * passes them more easily on denser screens.
     */
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector detector;

    public SlideListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The detector can pass a null first event when it never saw the down event; such
                // a fling is ignored.
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Example: dx -150, dy 40 and velocityX -400 is horizontal, far enough and fast
                // enough, so onSwipeLeft runs. When |dx| equals |dy|, the move goes to the
                // vertical branch.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (Math.abs(dx) > SWIPE_DISTANCE && Math.abs(velocityX) > SWIPE_VELOCITY) {
                        if (dx > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        return true;
                    }
                } else if (-dy > SWIPE_DISTANCE && -velocityY > SWIPE_VELOCITY) {
                    // Moving up the screen makes y fall, hence the negated dy and velocityY; a
                    // downward fling fires nothing.
                    onSlideComplete();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    /**
     * The three hooks are empty by default, and a fling that passes the checks is still consumed
     * when a screen overrides none of them.
     */
    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSlideComplete() {
    }
}
