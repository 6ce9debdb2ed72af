package app.imageloader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey

/**
 * Loads a [Bitmap] synchronously from the given [url], respecting the screen width.
 *
 * This is a **blocking** call – do NOT call it from the main thread.
 *
 * @param url   The image URL to load.
 * @param limit Upper bound for the requested width; the screen width is used when it is smaller.
 * @return The loaded bitmap, or `null` if loading failed.
 */
fun Context.loadImage(url: String, limit: Int): Bitmap? {
    // Uses the application context so the request is not tied to an activity lifecycle.
    val with = Glide.with(applicationContext)

    // Any failure, including interruption or a load error from get(), becomes a null result
    // instead of an exception.
    return runCatching {
        val screenWidth = resources.displayMetrics.widthPixels
        // Width is the smaller of screen width and limit, e.g. screen 1080 and limit 720 requests
        // 720.
        val coerceAtMost = screenWidth.coerceAtMost(limit)

        val futureTarget = with.asBitmap()
            .load(url)
            .submit(coerceAtMost, 0)

        // Blocks until the bitmap is ready; the target is cleared whether or not loading succeeds.
        try {
            futureTarget.get()
        } finally {
            with.clear(futureTarget)
        }
    }.getOrNull()
}


/**
 * Loads an image from any [model] (URL string, Uri, resource id, …) into a
 * regular [android.widget.ImageView] using Glide.
 *
 * @param source               [ImageSource] to use for loading (default: context source).
 * @param model                Any Glide-compatible model (URL String, Uri, resource Int, …).
 * @param width                Desired width in pixels (-1 = no override).
 * @param height               Desired height in pixels (-1 = no override).
 * @param placeholderRes       Drawable resource shown directly when [model] is null,
 *                             otherwise set on the request options.
 * @param errorRes             Drawable resource set on the request options.
 * @param centerCrop           Whether to apply a center-crop transformation.
 * @param crossFade            Whether to apply a cross-fade transition.
 * @param skipMemoryCache      Whether to skip the in-memory cache.
 * @param diskCacheStrategy    [UpdateMode] indicating the disk-cache behaviour.
 * @param skipSignature        When false, applies the app-wide cache signature
 *                             stored in [AppSettings]; when true, caching is
 *                             independent of app settings.
 * @param callbacks            Optional [LoadCallbacks] for load outcomes.
 * @param transformations      Vararg list of Glide [Transformation]s to apply.
 * @param originalSize         Whether to load the image at its original size.
 */
@SuppressLint("CheckResult")
fun ImageView.loadImage(
    source: ImageSource = ImageSource.ContextSource,
    model: Any?,
    @Px width: Int = -1,
    @Px height: Int = -1,
    @DrawableRes placeholderRes: Int = 0,
    @DrawableRes errorRes: Int = 0,
    centerCrop: Boolean = true,
    crossFade: Boolean = false,
    skipMemoryCache: Boolean = false,
    diskCacheStrategy: UpdateMode = UpdateMode.AUTOMATIC,
    skipSignature: Boolean = true,
    callbacks: LoadCallbacks? = null,
    vararg transformations: Transformation<Bitmap>,
    originalSize: Boolean = false,
) {
    val placeholderSpec: PlaceholderSpec = PlaceholderSpec.ResourcePlaceholder(placeholderRes)
    val errorSpec: PlaceholderSpec = PlaceholderSpec.ResourcePlaceholder(errorRes)
    // A null model never starts a request; only the placeholder resource is shown.
    if (model == null) {
        when (placeholderSpec) {
            is Drawable -> setImageDrawable(placeholderSpec)
            is PlaceholderSpec.ResourcePlaceholder -> setImageResource(placeholderSpec.resId)
        }
        return
    }

    // Each source selects the lifecycle scope the request is attached to.
    val requestManager = when (source) {
        is ImageSource.ContextSource -> Glide.with(this)
        is ImageSource.ActivitySource -> Glide.with(source.activity!!)
        is ImageSource.FragmentSource -> Glide.with(source.fragment!!)
    }

    // Created before the options because the crossFade and originalSize branches act on the
    // request itself.
    val request = requestManager.asBitmap().load(model)

    val options = RequestOptions().apply {
        when (placeholderSpec) {
            is Drawable -> placeholder(placeholderSpec)
            is PlaceholderSpec.ResourcePlaceholder -> placeholder(placeholderSpec.resId)
        }
        when (errorSpec) {
            is Drawable -> error(errorSpec)
            is PlaceholderSpec.ResourcePlaceholder -> error(errorSpec.resId)
        }

        fitCenter()
        // Center crop runs first in the chain, so caller transformations act on the cropped
        // bitmap.
        if (centerCrop && transformations.isEmpty()) centerCrop()
        else if (centerCrop && transformations.isNotEmpty()) transform(MultiTransformation(CenterCrop(), *transformations))
        else if (transformations.isNotEmpty()) transform(MultiTransformation(*transformations))

        if (crossFade) request.transition(BitmapTransitionOptions.withCrossFade())
        else dontAnimate()

        when {
            // originalSize wins over an explicit width and height.
            originalSize -> request.override(Target.SIZE_ORIGINAL)
            // An override applies only when both dimensions are given; a single one is ignored.
            width != -1 && height != -1 -> override(width, height)
        }
        if (skipMemoryCache) skipMemoryCache(true)
        diskCacheStrategy(diskCacheStrategy.toGlideStrategy())

        // Adds the app-wide label to the cache key, so changing the label makes previously cached
        // entries miss.
        if (!skipSignature) {
            signature(ObjectKey(AppSettings.instance.label))
        }
    }

    // Callbacks are optional; with none, outcomes are only seen by the target.
    request.listener(object : RequestListener<Bitmap> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
            callbacks?.onLoadFailed?.invoke(e?.localizedMessage ?: "undefined exception")
            // Returning false lets the target still receive the failure and show the error drawable.
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            callbacks?.onResourceReady?.invoke(resource)
            // Returning false lets the target still receive and display the bitmap.
            return false
        }
    })

    // Options are applied last, after the listener and transition are set on the request.
    request.apply(options).into(this)
}

/**
 * Loads an image as a **circle-cropped** Glide request into a regular
 * [android.widget.ImageView].  Applies a [CircleCrop] after any
 * caller-provided transformations.
 *
 * All parameters are identical in meaning to those of [ImageView.loadImage].
 */
fun ImageView.loadImageCircle(
    source: ImageSource = ImageSource.ContextSource,
    model: Any?,
    @Px width: Int = -1,
    @Px height: Int = -1,
    @DrawableRes placeholderRes: Int = 0,
    @DrawableRes errorRes: Int = 0,
    crossFade: Boolean = false,
    skipMemoryCache: Boolean = false,
    diskCacheStrategy: UpdateMode = UpdateMode.ALL,
    skipSignature: Boolean = true,
    callbacks: LoadCallbacks? = null,
    vararg transformations: Transformation<Bitmap>,
    originalSize: Boolean = false,
) {
    // Center crop is turned off and CircleCrop is appended, so the circle is cut after every
    // caller transformation.
    loadImage(
        source = source,
        model = model,
        width = width,
        height = height,
        placeholderRes = placeholderRes,
        errorRes = errorRes,
        centerCrop = false,
        crossFade = crossFade,
        skipMemoryCache = skipMemoryCache,
        diskCacheStrategy = diskCacheStrategy,
        skipSignature = skipSignature,
        callbacks = callbacks,
        transformations = *arrayOf<Transformation<Bitmap>>(*transformations, CircleCrop()),
        originalSize = originalSize
    )
}
