/*
 * Shows a camera preview inside a FrameLayout and keeps it sized to the preview aspect ratio.
 * Construction wires a CameraPreview, a shared callback adapter and a PrimaryCamera controller,
 * plus an orientation listener that forwards display rotation to whichever controller is current.
 * restartCamera starts the controller and, if that start fails, swaps in a FallbackCamera on the
 * same adapter. Measuring before the camera opens flags a pending layout that the adapter replays
 * when the camera starts. Detaching disables orientation tracking, drops the listener and stops
 * the camera.
 */
package com.lorrovia.sdk.ubform.screenshot.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import camera.AspectRatio
import camera.CameraController
import fallback.FallbackCamera
import preview.CameraPreview
import preview.OrientationListener
import primary.PrimaryCamera
import kotlin.math.min

class UbCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set once from the controller default and never reassigned here, so every measurement uses
     * the same ratio.
     */
    private val previewSize: AspectRatio = CameraController.defaultAspectRatio

    /**
     * A var because restartCamera can replace it; the orientation callback reads this field at
     * call time, so it reaches the replacement too.
     */
    private var cameraController: CameraController
    private val cameraCallback: CameraCallbackAdapter
    private val orientationListener: OrientationListener

    init {
        val cameraProxy: CameraPreview = CameraPreview(context, this)
        // Built before either controller so PrimaryCamera and FallbackCamera report to the same
        // adapter, and a listener set earlier survives the swap.
        cameraCallback = CameraCallbackAdapter(this)
        cameraController = PrimaryCamera(cameraCallback, cameraProxy)
        orientationListener = object : OrientationListener(context) {
            override fun onDisplayOrientationChanged(displayOrientation: Int) {
                cameraController.setDisplayOrientation(displayOrientation)
            }
        }
    }

    interface CameraListener {
        fun onCameraStarted(cameraView: UbCameraView)
        fun onLayoutChanged(cameraView: UbCameraView)
        fun onPictureTaken(cameraView: UbCameraView, imageData: ByteArray)
    }

    /**
     * Holds a nullable view reference so that clearListener can cut it; once it is null, every
     * callback does nothing.
     */
    private class CameraCallbackAdapter(
        private var cameraView: UbCameraView?
    ) : CameraController.Callback {

        private var listener: CameraListener? = null
        private var layoutPending = false

        override fun onCameraStarted() {
            // The flag is set by onMeasure while the camera was closed; requesting layout here
            // makes the view measure again, now taking the aspect-ratio path.
            if (layoutPending) {
                layoutPending = false
                cameraView?.requestLayout()
            }
            cameraView?.let { view ->
                listener?.onCameraStarted(view)
            }
        }

        /**
         * A stop is reported to the listener as onLayoutChanged, not as a separate stop event.
         */
        override fun onCameraStopped() {
            cameraView?.let { view ->
                listener?.onLayoutChanged(view)
            }
        }

        override fun onPictureTaken(imageData: ByteArray) {
            cameraView?.let { view ->
                listener?.onPictureTaken(view, imageData)
            }
        }

        fun setListener(newListener: CameraListener) {
            listener = newListener
        }

        /**
         * setListener restores only the listener, not the view reference, so after a detach the
         * adapter stays silent.
         */
        fun clearListener() {
            listener = null
            cameraView = null
        }

        fun markLayoutPending() {
            layoutPending = true
        }
    }

    /**
     * Sizes the preview child so it covers the whole container at the current ratio, letting one
     * side overflow. With x=3, y=4 after any inversion and a 1080x1920 container, 1080*4/3 = 1440
     * is not above 1920, so the child is measured 1920*3/4 = 1440 wide by 1920 high. Reads
     * measuredWidth and measuredHeight, so it must run after super.onMeasure. Integer division
     * truncates.
     */
    private fun adjustPreviewSize() {
        val containerWidth = measuredWidth
        val containerHeight = measuredHeight
        var currentRatio = previewSize
        // Display orientations 0 and 180 use the inverted ratio; 90 and 270 use it as stored.
        if (orientationListener.lastKnownDisplayOrientation % 180 == 0) {
            currentRatio = currentRatio.inverse()
        }
        if (containerHeight < containerWidth * currentRatio.y / currentRatio.x) {
            cameraController.view.measure(
                MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(
                    containerWidth * currentRatio.y / currentRatio.x,
                    MeasureSpec.EXACTLY
                )
            )
        } else {
            cameraController.view.measure(
                MeasureSpec.makeMeasureSpec(
                    containerHeight * currentRatio.x / currentRatio.y,
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(containerHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    // Falls back to the other camera implementation when the current one fails to start.
    fun restartCamera() {
        // A false start triggers one swap; the view state is saved before and restored after the
        // controller changes, and the fallback start result is not checked.
        if (!cameraController.start(context)) {
            val savedState = onSaveInstanceState()
            cameraController = FallbackCamera(cameraCallback, CameraPreview(context, this))
            onRestoreInstanceState(savedState)
            cameraController.start(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor; tracking is enabled only when a display is available.
        if (!isInEditMode) {
            val display = ViewCompat.getDisplay(this)
            if (display != null) {
                orientationListener.enable(display)
            }
        }
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            orientationListener.disable()
        }
        // The listener is cleared before stop, so onCameraStopped raised by stopping no longer
        // reaches it.
        cameraCallback.clearListener()
        cameraController.stop()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Before the camera opens, the view measures as a plain FrameLayout and the adapter is
        // told to request a new layout once the camera starts.
        if (!cameraController.isCameraOpened()) {
            cameraCallback.markLayoutPending()
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Only one side is fixed: the other is derived from it. If previewSize.toFloat() were 1.5,
        // a width of 1080 gives 1620, then an AT_MOST height of 1500 caps it to 1500.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            var calculatedHeight = (MeasureSpec.getSize(widthMeasureSpec) * previewSize.toFloat()).toInt()
            if (heightMode == MeasureSpec.AT_MOST) {
                calculatedHeight = min(calculatedHeight, MeasureSpec.getSize(heightMeasureSpec))
            }
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY)
            )
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // The width is the exact height times the same factor used for the height branch,
            // capped the same way under AT_MOST.
            var calculatedWidth = (MeasureSpec.getSize(heightMeasureSpec) * previewSize.toFloat()).toInt()
            if (widthMode == MeasureSpec.AT_MOST) {
                calculatedWidth = min(calculatedWidth, MeasureSpec.getSize(widthMeasureSpec))
            }
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        } else {
            // Both sides exact, or neither, keeps the incoming specs unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        adjustPreviewSize()
    }

    fun setCallback(callback: CameraListener) {
        cameraCallback.setListener(callback)
    }

    /**
     * Pause and resume act on whichever controller is current, including a fallback swapped in by
     * restartCamera.
     */
    fun pauseCamera() {
        cameraController.pause()
    }

    fun resumeCamera() {
        cameraController.resume()
    }
}
