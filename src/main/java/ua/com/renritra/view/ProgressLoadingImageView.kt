/*
 * Image view with an overlaid progress spinner. loadImage starts a load through the app image
 * loader and hides the spinner once the image arrives or fails. It then passes the result to any
 * callbacks the caller supplied.
 */
package ua.com.renritra.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.imageloader.LoadCallbacks
import app.imageloader.UpdateMode
import app.imageloader.loadImage
import ua.com.renritra.R

class ProgressLoadingImageView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var ivImage: ImageView
    private lateinit var progressView: ProgressBar

    init {
        initViews()
    }

    /**
     * Runs from init, before any loadImage call, because both child fields are lateinit.
     */
    private fun initViews() {
        inflate(context, R.layout.loading_image_view, this)
        ivImage = findViewById(R.id.imageView)
        progressView = findViewById(R.id.progressView)
    }

    fun loadImage(
        link: String?,
        showProgress: Boolean = true,
        animate: Boolean = false,
        callbacks: LoadCallbacks? = null
    ) {
        // With showProgress false the spinner is gone from the start, and both callbacks still
        // hide it.
        progressView.visibility = if (showProgress) View.VISIBLE else View.GONE
        // A white background under the transparent placeholder makes the area read as white until
        // the image loads.
        ivImage.setBackgroundResource(R.color.white)
        // The loader's callbacks are wrapped so the spinner is hidden first in both outcomes.
        // After that, the caller's matching callback, if any, gets the same argument. The disk
        // cache uses UpdateMode.DATA.
        ivImage.loadImage(
            model = link,
            placeholderRes = android.R.color.transparent,
            crossFade = animate,
            diskCacheStrategy = UpdateMode.DATA,
            callbacks = LoadCallbacks(
                onResourceReady = {
                    progressView.isVisible = false
                    callbacks?.onResourceReady?.invoke(it)
                },
                onLoadFailed = {
                    progressView.isVisible = false
                    callbacks?.onLoadFailed?.invoke(it)
                }
            )
        )
    }
}
