package imageloader

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.imageloader.loadImageCircle

/** Shows the image at url cut to a circle, the placeholder while it loads or when it fails. */
fun ImageView.displayCircle(url: String?, @DrawableRes placeholderResId: Int) =
    loadImageCircle(model = url, placeholderRes = placeholderResId, errorRes = placeholderResId)

/** Shows only the placeholder, cut to a circle (no photo to load yet). */
fun ImageView.displayCircle(@DrawableRes placeholder: Int) = displayCircle(null, placeholder)
