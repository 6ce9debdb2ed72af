/*
 * Draws an ETA marker off-screen and turns it into a bitmap. The inflated layout is never
 * attached, so this class measures and lays it out by hand at fixed dimension sizes before
 * drawToBitmap can render it. bindEtaText must run at least once before toBitmap, since it is the
 * only path to layoutMarker. setMarkerType can come before or after, because it only swaps the
 * drawable and the colours.
 */
package eta.marker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.drawToBitmap
import app.di2.ColorResources
import app.resources.DimenIds as DimenResources
import app.di2.DrawableIds
import app.di2.LayoutIds
import app.di.ViewIds
import app.ui.ext.getDimenPixelSize
import app.ui.ext.setTextColorResource

class EtaMarkerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Pairs the background drawable with the text colour that is applied to both labels; the
     * companion holds the two preset pairs.
     */
    data class EtaMarkerType(@DrawableRes val drawableRes: Int, @ColorRes val textColorRes: Int) {
        companion object {
            val defaultType = EtaMarkerType(DrawableIds.bg_eta_marker_default, ColorResources.eta_marker_default_text)
            val alternateType = EtaMarkerType(DrawableIds.bg_eta_marker_alternate, ColorResources.eta_marker_alternate_text)
        }
    }

    /**
     * Inflated with no parent, so it is never a child of this FrameLayout and shows up only
     * through toBitmap.
     */
    val markerView: View = inflate(context, LayoutIds.layout_eta_marker, null)

    private fun layoutMarker() {
        // The root is measured as a square but laid out taller; for example, a size of 48 px and
        // an extra height of 8 px give a 48×56 bitmap.
        val markerSize = context.getDimenPixelSize(DimenResources.eta_marker_size)
        val markerHeight = markerSize + context.getDimenPixelSize(DimenResources.eta_marker_extra_height)

        markerView.measure(
            MeasureSpec.makeMeasureSpec(markerSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(markerSize, MeasureSpec.EXACTLY)
        )
        markerView.layout(0, 0, markerSize, markerHeight)

        val markerBackground = markerView.findViewById<FrameLayout>(ViewIds.markerBackground)
        // The background covers only the top square, leaving the extra height below it.
        markerBackground.layout(0, 0, markerSize, markerSize)
        markerBackground.measure(
            MeasureSpec.makeMeasureSpec(markerSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(markerSize, MeasureSpec.EXACTLY)
        )

        val etaTextContainer = markerView.findViewById<LinearLayout>(ViewIds.etaTextContainer)
        // The container is shifted down by this offset while its bottom stays at markerSize, so
        // its laid-out height is markerSize minus the offset.
        val textConatainerTopOffset = etaTextContainer.context.getDimenPixelSize(DimenResources.eta_text_top_offset)
        etaTextContainer.layout(0, textConatainerTopOffset, markerSize, markerSize)
        etaTextContainer.measure(
            MeasureSpec.makeMeasureSpec(markerSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(markerSize, MeasureSpec.EXACTLY)
        )
    }

    fun bindEtaText(duration: String, timeUnit: String) {
        markerView.findViewById<TextView>(ViewIds.tvDuration).text = duration
        markerView.findViewById<TextView>(ViewIds.tvTimeUnit).text = timeUnit
        // Re-lays out the marker after the text changes so the next bitmap uses the new bounds.
        layoutMarker()
    }

    fun setMarkerType(markerType: EtaMarkerType) {
        markerView.findViewById<FrameLayout>(ViewIds.markerBackground)
            .setBackgroundResource(markerType.drawableRes)
        markerView.findViewById<TextView>(ViewIds.tvDuration)
            .setTextColorResource(markerType.textColorRes)
        markerView.findViewById<TextView>(ViewIds.tvTimeUnit)
            .setTextColorResource(markerType.textColorRes)
    }

    /**
     * drawToBitmap throws if the view was never laid out, so bindEtaText must have been called
     * first.
     */
    fun toBitmap() = markerView.drawToBitmap()
}
