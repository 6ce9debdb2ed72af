/*
 * Shows a Glide-loaded bitmap from a URL in Compose, drawing a placeholder drawable until the load
 * succeeds. A remembered ImageState moves from Empty to Loaded inside the Glide target callback,
 * and a derived value turns whichever bitmap applies into the ImageBitmap for Image. Glide caches
 * the fetched source data on disk.
 */
package app.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import app.ui.ext.getDrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

@Composable
fun GlideImage(
    modifier: Modifier = Modifier,
    @DrawableRes placeholderRes: Int,
    url: String
) {
    val ctx = LocalContext.current
    // The state is not keyed on url, so after a url change the previous bitmap stays visible until
    // the new one arrives.
    val uiState = remember { mutableStateOf<ImageState>(ImageState.Empty) }
    // This runs on every recomposition, and it must resolve to a drawable because the Empty branch
    // below force-unwraps it.
    val placeholder = ctx.getDrawableCompat(placeholderRes)
    // Shows the loaded bitmap once available, otherwise the placeholder drawable
    val bitmap by derivedStateOf {
        if (uiState.value is ImageState.Loaded) {
            (uiState.value as ImageState.Loaded).bitmap.asImageBitmap()
        } else {
            placeholder!!.toBitmap().asImageBitmap()
        }
    }
    // The request is started when the composable enters the tree and again only when the url
    // changes.
    LaunchedEffect(url) {
    Glide
        .with(ctx)
        .asBitmap()
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(placeholder)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Writing the state recomposes the caller, and the derived bitmap switches from
                // the placeholder to this resource.
                uiState.value = ImageState.Loaded(resource)
            }

            // Nothing is reset here, so the last loaded bitmap stays in state after Glide clears
            // the target.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // FillBounds stretches the bitmap to the Box's size and ignores its aspect ratio.
        Image(
            bitmap = bitmap,
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.FillBounds
        )
    }
}
