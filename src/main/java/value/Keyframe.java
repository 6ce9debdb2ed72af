/*
 * One animation segment from startValue to endValue over startFrame to endFrame, driven either by
 * one interpolator or by separate x and y interpolators. Frames become progress fractions of the
 * owning Composition's duration; these are computed lazily and cached, with Float.MIN_VALUE
 * meaning not yet computed. The typed value getters likewise unbox once and cache behind fixed
 * starting numbers. Without a Composition, as in the single-value constructor, the segment spans
 * progress 0 to 1.
 */
package value;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import composition.Composition;

public class Keyframe<T> {
    @Nullable
    private final Composition animation;
    @Nullable
    public final Interpolator interpolator;
    public final float startFrame;
    @Nullable
    public Float endFrame;
    @Nullable
    public T endValue;
    /**
     * Unboxed caches for endValue and, further down, startValue; the getters treat these starting
     * numbers as not yet read, so a real value equal to one is simply unboxed again on each call,
     * with the same result.
     */
    private float endValueFloat = -3.9876458E6f;
    private int endValueInt = 784923401;

    @Nullable
    public final T startValue;
    private float startValueFloat = -3.9876458E6f;
    private int startValueInt = 784923401;
    @Nullable
    public final Interpolator xInterpolator;
    @Nullable
    public final Interpolator yInterpolator;

    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative, and marks these
     * caches unset; with a null Composition they are never filled because the getters return
     * early.
     */
    private float startProgress = Float.MIN_VALUE;

    private float endProgress = Float.MIN_VALUE;
    public PointF controlPoint1 = null;
    public PointF controlPoint2 = null;

    /**
     * Single-interpolator form: x and y interpolators stay null, and a null endFrame makes
     * getEndProgress report 1.
     */
    public Keyframe(Composition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.animation = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Start progress plus the segment's length as a fraction of the composition. Example:
     * composition start frame 0, duration 80, startFrame 10, endFrame 30 gives 0.125 + 20 / 80 =
     * 0.375.
     */
    public float getEndProgress() {
        if (this.animation == null) {
            return 1.0F;
        } else {
            if (this.endProgress == Float.MIN_VALUE) {
                if (this.endFrame == null) {
                    this.endProgress = 1.0F;
                } else {
                    this.endProgress = this.getStartProgress() + (this.endFrame - this.startFrame) / this.animation.getDurationFrames();
                }
            }

            return this.endProgress;
        }
    }

    public float getEndValueFloat() {
        if (this.endValueFloat == -3.9876458E6F) {
            // Unboxing throws ClassCastException if endValue is not a Float, and
            // NullPointerException if it is null.
            this.endValueFloat = (Float)this.endValue;
        }

        return this.endValueFloat;
    }

    public int getEndValueInt() {
        if (this.endValueInt == 784923401) {
            this.endValueInt = (Integer)this.endValue;
        }

        return this.endValueInt;
    }

    public float getStartProgress() {
        if (this.animation == null) {
            return 0.0F;
        } else {
            if (this.startProgress == Float.MIN_VALUE) {
                // Example: composition start frame 0, duration 80, startFrame 10 gives (10 - 0) /
                // 80 = 0.125.
                this.startProgress = (this.startFrame - this.animation.getStartFrame()) / this.animation.getDurationFrames();
            }

            return this.startProgress;
        }
    }

    public float getStartValueFloat() {
        if (this.startValueFloat == -3.9876458E6F) {
            this.startValueFloat = (Float)this.startValue;
        }

        return this.startValueFloat;
    }

    public int getStartValueInt() {
        if (this.startValueInt == 784923401) {
            this.startValueInt = (Integer)this.startValue;
        }

        return this.startValueInt;
    }

    /**
     * Per-axis form: interpolator stays null and xInterpolator and yInterpolator are set instead.
     */
    public Keyframe(Composition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.animation = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    protected Keyframe(Composition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.animation = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant keyframe: the same value at both ends, no Composition and no interpolators, so
     * isHold is true and progress spans 0 to 1. The extreme frame values are never read for
     * progress because the getters return before using them.
     */
    public Keyframe(T value) {
        this.animation = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(@FloatRange(
        from = 0.0D,
        to = 1.0D
    ) float progress) {
        // Half-open range, so adjacent keyframes sharing a boundary never both claim it; with the
        // constant constructor, progress exactly 1 is outside.
        return progress >= this.getStartProgress() && progress < this.getEndProgress();
    }

    /**
     * True only when all three interpolators are null, as with the constant-value constructor.
     */
    public boolean isHold() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public String toString() {
        // Leaves out the x and y interpolators, so per-axis keyframes print interpolator=null.
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }

}
