/*
 * Gives an animated property its value. getValue passes its frame and progress arguments to
 * keyframesWrapper.interpolate and hands the result to getValueInternal. That method is public and
 * not final, so a subclass can compute from the wrapper; the base version ignores it and returns
 * the stored value, which may be null.
 */
package value;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import animation.ValueCallback;

public class ValueAnimation<T> {
   private final KeyframesWrapper<T> keyframesWrapper;
   @Nullable
   protected T value;
   @Nullable
   private ValueCallback<?, ?> callback;

   public ValueAnimation() {
      this.keyframesWrapper = new KeyframesWrapper<T>();
      this.value = null;
   }

   public ValueAnimation(@Nullable T value) {
      this.keyframesWrapper = new KeyframesWrapper<T>();
      this.value = value;
   }

   @Nullable
   @RestrictTo(RestrictTo.Scope.LIBRARY)
   public final T getValue(float startFrame, float endFrame, T startValue, T endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
      return this.getValueInternal(this.keyframesWrapper.interpolate(startFrame, endFrame, startValue, endValue, linearProgress, interpolatedProgress, overallProgress));
   }

   @Nullable
   public T getValueInternal(KeyframesWrapper<T> keyframes) {
      return this.value;
   }

   @RestrictTo(RestrictTo.Scope.LIBRARY)
   public final void setValueCallback(@Nullable ValueCallback<?, ?> callback) {
      // The callback is only stored here; no code in this class reads it.
      this.callback = callback;
   }
}
