/*
 * Maps each UpdateMode onto the Glide DiskCacheStrategy of the same name, so loadImage can set
 * disk caching.
 */
package app.imageloader

import com.bumptech.glide.load.engine.DiskCacheStrategy

internal fun UpdateMode.toGlideStrategy(): DiskCacheStrategy = when (this) {
    UpdateMode.ALL -> DiskCacheStrategy.ALL
    UpdateMode.AUTOMATIC -> DiskCacheStrategy.AUTOMATIC
    UpdateMode.DATA -> DiskCacheStrategy.DATA
    UpdateMode.NONE -> DiskCacheStrategy.NONE
}
