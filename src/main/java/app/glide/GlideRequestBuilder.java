/*
 * Narrows the return type of RequestBuilder's chaining methods, so a chain started on a
 * GlideRequestBuilder keeps that type and needs no casts. Each override passes its arguments
 * unchanged to the superclass method of the same name and casts the result. The cast holds only
 * when the superclass returns this builder, or a copy that keeps the runtime class; otherwise it
 * throws ClassCastException. Builders are created inside app.glide, as GlideRequests.as does, and
 * keep the Glide, RequestManager, transcode class and Context given there.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import f0.n_2;

import o0.g_2;

import w.m_2;

import y.j_2;

/**
 * Request builder whose option methods return this subclass.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so code outside app.glide gets builders from GlideRequests.as instead of
     * constructing them; all four arguments go unchanged to RequestBuilder.
     */
    GlideRequestBuilder(@NonNull Glide glide,
                        @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transcodeClass,
                        @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * u0 and H0 take the same listener parameter type but forward to different superclass methods,
     * so each must stay paired with its own super call.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> u0(
            @Nullable g_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.u0(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> a(@NonNull o0.a_2<?> requestOptions) {
            return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    /**
     * The cast relies on the superclass copy keeping the runtime class, as Object.clone does, so a
     * cloned builder is still a GlideRequestBuilder.
     */
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
            return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> e(@NonNull Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.e(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> f(@NonNull j_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.f(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> h(@NonNull n_2 transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.h(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> j(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.j(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> k(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.k(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> H0(
            @Nullable g_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.H0(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> I0(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.I0(model);
    }

    /**
     * Forwards a possibly null string model to Glide's load(String) and narrows the result, so a
     * string load can keep chaining subclass methods.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable String s) {
        return (GlideRequestBuilder<TranscodeType>) super.load(s);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> W() {
        return (GlideRequestBuilder<TranscodeType>) super.W();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> X() {
        return (GlideRequestBuilder<TranscodeType>) super.X();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> Y() {
        return (GlideRequestBuilder<TranscodeType>) super.Y();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> Z() {
        return (GlideRequestBuilder<TranscodeType>) super.Z();
    }

    /**
     * Not an override: it adds a new name that forwards to super.c0, so c0 itself is not narrowed
     * and still returns the superclass type when called directly.
     */
    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> thumbnailSizeRes(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.c0(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> d0(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.d0(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> e0(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.e0(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> f0(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.f0(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> g0(@NonNull Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.g0(priority);
    }

    /**
     * The method type parameter Y ties value to the option's type argument, so a mismatched value
     * does not compile; it is unrelated to the no-argument method Y.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequestBuilder<TranscodeType> l0(
            @NonNull w.h_2<Y> option, @NonNull Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.l0(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> m0(@NonNull w.f_2 signature) {
        return (GlideRequestBuilder<TranscodeType>) super.m0(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> n0(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.n0(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> o0(boolean useAnimationPool) {
        return (GlideRequestBuilder<TranscodeType>) super.o0(useAnimationPool);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> r0(@NonNull m_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.r0(transformation);
    }

    /**
     * "? super TranscodeType" accepts a transition declared for a supertype, for example
     * TransitionOptions typed for Drawable on a GlideRequestBuilder<BitmapDrawable>.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> t0(boolean skipCache) {
        return (GlideRequestBuilder<TranscodeType>) super.t0(skipCache);
    }

}
