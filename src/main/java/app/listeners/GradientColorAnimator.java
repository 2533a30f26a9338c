/*
 * Animates a three-stop GradientDrawable from a ValueAnimator. On each frame, every stop is
 * blended between two of the three colors, so over the whole animation the colors rotate one
 * position along the gradient.
 */
package app.listeners;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;

public final class GradientColorAnimator implements ValueAnimator.AnimatorUpdateListener {

    private final GradientDrawable gradient;
    private final ArgbEvaluator evaluator;
    private final int startColor;
    private final int endColor;
    private final int midColor;

    public GradientColorAnimator(GradientDrawable gradient, ArgbEvaluator evaluator, int startColor, int endColor, int midColor) {
        this.gradient = gradient;
        this.evaluator = evaluator;
        this.startColor = startColor;
        this.endColor = endColor;
        this.midColor = midColor;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        // At fraction 0 the stops are start, mid, end, and at fraction 1 they are end, start, mid.
        // At 0.5 each stop is the midpoint of its pair.
        float f = animation.getAnimatedFraction();
        Object first = evaluator.evaluate(f, startColor, endColor);
        Object second = evaluator.evaluate(f, midColor, startColor);
        Object third = evaluator.evaluate(f, endColor, midColor);
        // ArgbEvaluator returns boxed Integers, which are unboxed here, and a new color array is
        // passed on every frame.
        gradient.setColors(new int[] {((Integer) first).intValue(), ((Integer) second).intValue(), ((Integer) third).intValue()});
    }
}
