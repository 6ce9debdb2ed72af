/*
 * Supplies request managers whose builders and stored options use this package's narrowed
 * subclasses. as() builds a GlideRequestBuilder directly, asBitmap narrows the superclass result,
 * and setRequestOptions converts other option types before storing them.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import l0.q_2;

import o0.h_2;

/**
 * Request manager that creates GlideRequestBuilder instances and wraps
 * foreign request options into GlideRequestOptions.
 */
public class GlideRequests extends RequestManager {

    @Override
    protected void setRequestOptions(@NonNull h_2 requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // A fresh GlideRequestOptions takes in the foreign options through a(), whose override
            // returns GlideRequestOptions; options already of that type are stored as given.
            super.setRequestOptions(new GlideRequestOptions().a(requestOptions));
        }
    }

    public GlideRequests(@NonNull Glide glide, @NonNull l0.l_2 lifecycle,
                         @NonNull q_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The cast holds only if super.asBitmap builds its request through the overridden as().
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }
}
