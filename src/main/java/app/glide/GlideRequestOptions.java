/*
 * Narrows the return type of the h_2 option methods, so chained calls on a GlideRequestOptions
 * keep that type. Each override forwards its arguments to the superclass method of the same name
 * and casts the result. The cast holds only while the superclass returns this object or a copy
 * that keeps the runtime class. The class is final and declares no constructor, so its implicit
 * public no-argument constructor is the one GlideRequests uses to wrap options of another type.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;

import f0.n_2;

import o0.h_2;

import w.m_2;

import y.j_2;

/**
 * Request options whose methods return this subclass.
 */
public final class GlideRequestOptions extends h_2 {

    /**
     * The cast depends on the superclass copy keeping the runtime class, as Object.clone does; a
     * copy of another class would throw ClassCastException here.
     */
    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions e(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.e(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions f(@NonNull j_2 strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions g() {
        return (GlideRequestOptions) super.g();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions h(@NonNull n_2 transformation) {
        return (GlideRequestOptions) super.h(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions j(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.j(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions k(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.k(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions m() {
        return (GlideRequestOptions) super.m();
    }

    @NonNull
    @Override
    public GlideRequestOptions W() {
        return (GlideRequestOptions) super.W();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions X() {
        return (GlideRequestOptions) super.X();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions Y() {
        return (GlideRequestOptions) super.Y();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions Z() {
        return (GlideRequestOptions) super.Z();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions d0(int width, int height) {
        return (GlideRequestOptions) super.d0(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions e0(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.e0(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions f0(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.f0(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions g0(@NonNull Priority priority) {
        return (GlideRequestOptions) super.g0(priority);
    }

    /**
     * Y binds the value to the option's type argument, so a value of another type is rejected at
     * compile time; it is unrelated to the method Y.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequestOptions l0(@NonNull w.h_2<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.l0(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions m0(@NonNull w.f_2 signature) {
        return (GlideRequestOptions) super.m0(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions n0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions) super.n0(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions o0(boolean useAnimationPool) {
        return (GlideRequestOptions) super.o0(useAnimationPool);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions r0(@NonNull m_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.r0(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions t0(boolean skipCache) {
        return (GlideRequestOptions) super.t0(skipCache);
    }

    /**
     * GlideRequests.setRequestOptions calls this on a fresh instance to take in options of another
     * h_2 type; the cast is what lets it store a GlideRequestOptions.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions a(@NonNull o0.a_2<?> requestOptions) {
        return (GlideRequestOptions) super.a(requestOptions);
    }

    @NonNull
    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }
}
