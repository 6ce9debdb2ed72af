/*
 * Shows the newest image in the device's media store as a circular, square thumbnail, or a
 * placeholder when none can be read. loadLastCameraImage queries the path through
 * lastCameraImagePath, decodes the full file, crops it to the configured size, passes it through
 * fixOrientationFromPath and wraps it in a circular drawable.
 */
package com.lorrovia.sdk.ubform.screenshot.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.media.util.fixOrientationFromPath
import app.resources.DimenIds
import app.di2.DrawableIds

class UbGalleryThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

  init {
    // FIT_XY stretches the drawable to the view bounds without keeping proportions.
    this.scaleType = ImageView.ScaleType.FIT_XY
  }

  /**
   * Queries on every access. Null when the cursor is null or has no rows. The last row is taken in
   * ascending date-taken order, so it is the most recent image. use closes the cursor.
   */
  private val lastCameraImagePath
    get() = context
        .contentResolver
        .query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.ImageColumns.DATA),
            null,
            null,
            "${MediaStore.Images.ImageColumns.DATE_TAKEN} ASC",
        )
        ?.use { cursor ->
          if (cursor.count == 0) return@use null
          val columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
          cursor.moveToLast()
          return@use cursor.getString(columnIndex)
        }

  fun loadLastCameraImage() {
    // No cursor or no rows means the placeholder is shown and nothing is decoded.
    val imagePath = lastCameraImagePath ?: run {
      setImageResource(DrawableIds.gallery_placeholder)
      return
    }
    // Both thumbnail sides use this one dimension, so the result is square.
    val thumbnailSize = context.resources.getDimensionPixelSize(DimenIds.gallery_thumbnail_size)
    // decodeFile gives null when the file cannot be decoded, which leads to the placeholder
    // branch.
    val bitmapToScale: Bitmap? = BitmapFactory.decodeFile(imagePath)

    if (bitmapToScale != null) {
      // extractThumbnail scales and center-crops to the requested width and height.
      val extractedThumbnail =
          ThumbnailUtils.extractThumbnail(bitmapToScale, thumbnailSize, thumbnailSize)
      val correctlyOriented = fixOrientationFromPath(extractedThumbnail, imagePath)

      RoundedBitmapDrawableFactory.create(context.resources, correctlyOriented)
          .apply {
            // Circular clipping is applied to the drawable before it is set.
            isCircular = true
            setImageDrawable(this)
          }

      // The full-size decoded bitmap is recycled only after the drawable has been built and set.
      bitmapToScale.recycle()
    } else {
      setImageResource(DrawableIds.gallery_placeholder)
    }
  }
}
