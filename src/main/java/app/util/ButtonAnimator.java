/*
 * Slides an image button horizontally to an absolute translationX over 250 ms with the platform
 * accelerate-decelerate interpolator, reporting animation events to the given listener.
 */
package app.util;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

public final class ButtonAnimator {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void slideButton(ImageButton view, float xPos, Animator.AnimatorListener listener) {
        // translationX is measured from the layout position, so a repeat call with the same xPos
        // does not move the button further.
        view.animate()
                .translationX(xPos)
                .setDuration(250)
                .setInterpolator(AnimationUtils.loadInterpolator(
                        view.getContext(), android.R.interpolator.accelerate_decelerate))
                .setListener(listener)
                .start();
    }
}
