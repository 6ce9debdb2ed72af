package app.carclass2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import app.holiday.HolidayResourceHelper
import app.holiday.HolidayTheme
import ua.com.renritra.util.VehicleColor
import app.mapping.CarImageHelper
import app.mapping.ThemeMode
import app.mapping.ThemeUtils
import app.payment.model.AppRepository
import app.ui.ext.getColorCompat
import easteregg2.GetHolidayUseCase
import io.reactivex.rxjava3.core.Single

/**
 * Renders a Bitmap of the car icon for the specified car class and color.
 *
 * @see ThemeUtils
 */
class CarIconRenderer(
    private val context: Context,
    private val getHolidayUseCase: GetHolidayUseCase,
    private val resourceHelper: HolidayResourceHelper,
    private val authSection: AppRepository.TokenRepository
) {

    /**
     * Desired render state.
     *
     * @param vehicleColor color name of the car body.
     * @param carType identifier of the car icon.
     * @param isOrderRunning whether the order is in progress.
     */
    data class Param(
        val vehicleColor: String,
        val carType: String,
        val isOrderRunning: Boolean
    )

    /**
     * Cache state for render; these fields are read and written without synchronization, so calls
     * are expected on one thread.
     */
    private var cachedBitmap: Bitmap? = null
    private var lastParam: Param? = null
    private var cachedTheme: ThemeMode? = null
    private var lastAuthState: Boolean? = null
    private var cachedHoliday: HolidayTheme? = null

    private fun getVehicleColorRes(colorCode: String): Int {
        val info = VehicleColor.getVehicleColorByName(colorCode)
        return context.getColorCompat(info.colorTopRes)
    }

    private fun getOutlineColorRes(colorCode: String): Int {
        val info = VehicleColor.getVehicleColorByName(colorCode)
        return context.getColorCompat(info.colorSidesRes)
    }

    /**
     * Renders the [param] into a bitmap. Results are cached, and automatically
     * invalidated whenever [param] or the theme mode changes.
     *
     * Additionally, the cache is not used while an order is running, after the auth state
     * changes or while the default holiday theme is active.
     *
     * @param param the render state to render.
     */
    fun render(param: Param): Single<Bitmap> {
        val cachedBitmap = cachedBitmap
        val holiday = getHolidayUseCase.currentState()
        val resources = context.resources
        val darkMode = ThemeUtils.getThemeMode(context)
        val hasTokenNow = authSection.hasToken()
        // The default holiday theme is folded into this flag, so while it is active the cache is
        // never reused, not only when the auth state changes.
        val hasTokenChanged = lastAuthState != hasTokenNow || holiday is HolidayTheme.DefaultTheme
        // A running order always forces a fresh render, although the result is still stored below.
        val cacheValid = lastParam == param
                && cachedBitmap != null
                && cachedTheme == darkMode
                && cachedHoliday == holiday
                && !param.isOrderRunning
                && !hasTokenChanged

        // Recorded before the cache check, so a token change invalidates the cache for one call
        // only; the next identical call can hit it again.
        lastAuthState = authSection.hasToken()
        if (cacheValid) return Single.just(cachedBitmap)

        val carClass = param.carType
        // to display red car during holidays
        val vehicleColor = if (holiday is HolidayTheme.NewYear2023Theme && !param.isOrderRunning) {
            // Holiday red is skipped during an order so the car shown matches the real vehicle
            // color.
            VehicleColor.RED.value
        } else {
            param.vehicleColor
        }

        // Offsets are applied to every car layer but not to the class bonus image, which stays at
        // the origin.
        val (dx, dy) = offsetsFor(holiday)

        val carShadow = CarImageHelper.getCarBottomShadowBitmap(resources)
        val carNightLight = CarImageHelper.getCarLightBitmap(resources)

        val carBottom = CarImageHelper.getCarBottomBitmap(resources, carClass)
        val carOverBottom = CarImageHelper.getCarOverBottomBitmap(resources, carClass)
        val carTopOutline = CarImageHelper.getCarTopHalfBitmap(resources, carClass)
        val carTopGlass = CarImageHelper.getCarTopBitmap(resources, carClass)

        // Class bonus images are hidden while an order is running.
        val holidayCarClassBonusOrNull =
            if (!param.isOrderRunning) resourceHelper.getClassBonusOrNull(carClass) else null
        val classBonusImage = holidayCarClassBonusOrNull?.let {
            BitmapFactory.decodeResource(resources, it)
        }

        // Minivan tints the over-bottom layer with the body color and gets no outline tint.
        val needTintWhite = carClass == "minivan"
        val vehicleColorPaint = if (needTintWhite) {
            Paint().apply {
                isAntiAlias = true
                colorFilter = PorterDuffColorFilter(
                    getVehicleColorRes(vehicleColor),
                    PorterDuff.Mode.SRC_IN
                )
            }
        } else null

        // "army_forces_day" keeps its drawn outline and accent colors untinted.
        val outlineColorPaint = if (needTintWhite || carClass == "army_forces_day") {
            null
        } else {
            Paint().apply {
                isAntiAlias = true
                colorFilter = PorterDuffColorFilter(
                    getOutlineColorRes(vehicleColor),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }

        val carAccentColorPaint = if (carClass != "army_forces_day") {
            Paint().apply {
                isAntiAlias = true
                colorFilter = PorterDuffColorFilter(
                    getVehicleColorRes(vehicleColor),
                    PorterDuff.Mode.SRC_IN
                )
            }
        } else null

        // Layer order is draw order: shadow, optional night light, body layers, glass, then bonus
        // on top. The first layer sets the output size.
        val bitmapLayers = mutableListOf<BitmapLayer>().apply {
            add(BitmapLayer(carShadow, null, dx, dy))

            // light layer, drawn only in dark mode
            if (ThemeUtils.isDarkMode(context)) {
                add(BitmapLayer(carNightLight, null, dx, dy))
            }

            add(BitmapLayer(carBottom, carAccentColorPaint, dx, dy))
            add(BitmapLayer(carOverBottom, vehicleColorPaint, dx, dy))
            add(BitmapLayer(carTopOutline, outlineColorPaint, dx, dy))
            add(BitmapLayer(carTopGlass, null, dx, dy))

            if (classBonusImage != null) {
                add(BitmapLayer(classBonusImage, null))
            }
        }

        val result = mergeLayers(bitmapLayers)
        lastParam = param
        this.cachedBitmap = result
        this.cachedTheme = darkMode
        this.cachedHoliday = holiday

        return Single.just(result)
    }

    private fun mergeLayers(layers: List<BitmapLayer>): Bitmap {
        // The shadow bitmap defines the canvas size and config, so larger layers are clipped to
        // it.
        val referenceBitmap = layers[0].bitmap
        val result =
            Bitmap.createBitmap(referenceBitmap.width, referenceBitmap.height, referenceBitmap.config)
        val canvas = Canvas(result)
        layers.forEach {
            canvas.drawBitmap(it.bitmap, it.leftOffset, it.topOffset, it.paint)
        }
        return result
    }

    /**
     * Offsets of the car layers for the given holiday. Currently a zero-offset is always applied.
     *
     * @param holiday current state of the holiday.
     * @return pair of offset for cars when rendering.
     */
    private fun offsetsFor(holiday: HolidayTheme): Pair<Float, Float> =
        0f to 0f


    /** Helper used for drawing the icon. */
    private data class BitmapLayer(
        val bitmap: Bitmap,
        val paint: Paint?,
        val leftOffset: Float = 0f,
        val topOffset: Float = 0f
    )
}
