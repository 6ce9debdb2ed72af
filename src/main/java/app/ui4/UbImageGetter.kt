/*
 * Supplies placeholder drawables for HTML images and fills them in asynchronously through Volley.
 * getDrawable returns an empty DelegatingDrawable at once and queues an ImageRequest for the
 * source URL. On success, the callback receives that same placeholder along with the decoded
 * bitmap, so it can wrap the bitmap and pass it to setDrawable. Load failures are only logged
 * through UbLogger.
 */
package app.ui4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.ImageView
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.ImageRequest

internal data class UbImageGetter(
        private val requestQueue: RequestQueue?,
        private val onImageLoadedCallback: (DelegatingDrawable, Bitmap) -> Unit) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable = DelegatingDrawable().apply {
        if (source != null)
            // With a null source or a null queue, no request is made and the placeholder stays
            // empty. Zero max width and height ask Volley to decode the bitmap at full size.
            requestQueue?.add(ImageRequest(
                    source,
                    object : Response.Listener<Bitmap> {
                        // this@apply is the placeholder returned above, so the callback updates
                        // the object the text already holds.
                        override fun onResponse(response: Bitmap) = onImageLoadedCallback(this@apply, response)
                    },
                    0,
                    0,
                    ImageView.ScaleType.CENTER_CROP,
                    Bitmap.Config.ARGB_8888,
                    Response.ErrorListener { UbLogger.logError("error loading image ${it.localizedMessage}") }))
    }

    class DelegatingDrawable : Drawable() {

        private var drawable: Drawable? = null

        /**
         * Bounds follow the delegate's intrinsic size, and a null delegate resets them to 0x0.
         */
        fun setDrawable(drawable: Drawable?) {
            this.drawable = drawable
            val width = this.drawable?.intrinsicWidth ?: 0
            val height = this.drawable?.intrinsicHeight ?: 0
            this.setBounds(0, 0, width, height)
        }

        /**
         * Draws nothing until setDrawable has supplied a delegate.
         */
        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun getOpacity() = PixelFormat.OPAQUE

        /**
         * Alpha and color filter reach only the current delegate, so values set before setDrawable
         * are not kept.
         */
        override fun setAlpha(alpha: Int) {
            drawable?.alpha = alpha
        }

        override fun setColorFilter(cf: ColorFilter?) {
            drawable?.colorFilter = cf
        }
    }
}
