/*
 * Builds a map marker bitmap for a car by stacking several layer bitmaps for its car type and
 * tinting some of them with colours looked up from the vehicle colour name. `execute` loads the
 * shadow, bottom, over-bottom, before-top and top layers, builds a tinting `Paint` for each
 * coloured layer, and passes all layers to `composeLayers` in drawing order. The last parameter
 * set and its result are remembered, so an equal `Param` returns the same bitmap without
 * redrawing.
 */
package ua.com.renritra.usecase.order

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.core.content.ContextCompat

import io.reactivex.Single

import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.util.VehicleColor
import ua.com.renritra.util.getCarBottomShadow
import ua.com.renritra.util.getCarIconBeforeTop
import ua.com.renritra.util.getCarIconBottom
import ua.com.renritra.util.getCarIconOverBottom
import ua.com.renritra.util.getCarIconTop

class GetCarMapIconUseCase(private val context: Context) : UseCase.SingleUseCaseWithParams<GetCarMapIconUseCase.Param, Bitmap> {

    /**
     * Holds a single cache entry: only the most recent `Param` and its bitmap are kept, and both
     * are replaced together after each new composition.
     */
    private var cachedParam: Param? = null
    private var cachedBitmap: Bitmap? = null

    /**
     * Takes the size and config from the first layer and draws each layer at the origin in
     * argument order, so later layers sit on top; a null paint draws the layer untinted.
     */
    private fun composeLayers(vararg layers: Pair<Bitmap, Paint?>): Bitmap {
        val layout = layers
        val width = layout[0].first.width
        val height = layout[0].first.height
        val result = Bitmap.createBitmap(width, height, layout[0].first.config)
        val canvas = Canvas(result)
        layout.forEach {
            canvas.drawBitmap(it.first, 0f, 0f, it.second)
        }
        return result
    }
    
    private fun resolveTopColor(name: String?): Int {
        // A null name is turned into an empty string before the lookup; the top and sides helpers
        // differ only in which colour resource they read.
        val vehicleColor = VehicleColor.getVehicleColorByName(name.orEmpty())
        return ContextCompat.getColor(context, vehicleColor.colorTopRes)
    }

    private fun resolveSidesColor(name: String?): Int {
        val vehicleColor = VehicleColor.getVehicleColorByName(name.orEmpty())
        return ContextCompat.getColor(context, vehicleColor.colorSidesRes)
    }

    override fun execute(param: Param): Single<Bitmap> {
        val bitmapCache = cachedBitmap
        // `Param` is a data class, so this compares colour and type by value; the whole
        // composition also runs eagerly here, not on subscription.
        if (cachedParam == param && bitmapCache != null) {
            return Single.just(bitmapCache)
        }

        val res = context.resources
        val bottomShadowIcon = getCarBottomShadow(res)
        val iconBottom = getCarIconBottom(res, param.carType)
        val iconOverBottom = getCarIconOverBottom(res, param.carType)
        val iconBeforeTop = getCarIconBeforeTop(res, param.carType)
        val iconTop = getCarIconTop(res, param.carType)
  
        val isMiniBus = param.carType == "minivan"

        // A minivan tints the over-bottom layer, other cars tint the before-top layer
        val overBottomPaint = when {
            isMiniBus -> Paint().apply {
                isAntiAlias = true
                colorFilter = PorterDuffColorFilter(resolveSidesColor(param.vehicleColor), PorterDuff.Mode.SRC_IN)
            }
            else -> null
        }
        
        val beforeTopPaint = when {
            !isMiniBus -> Paint().apply {
                isAntiAlias = true
                colorFilter = PorterDuffColorFilter(resolveTopColor(param.vehicleColor), PorterDuff.Mode.SRC_IN)
            }
            else -> null
        }
        

        // `SRC_IN` keeps the layer's alpha shape but replaces its pixels with the sides colour, so
        // the bottom layer is always tinted whatever the car type.
        val bottomPaint = Paint().apply {
            isAntiAlias = true
            colorFilter = PorterDuffColorFilter(resolveSidesColor(param.vehicleColor), PorterDuff.Mode.SRC_IN)
        }


        // Drawing order is shadow, bottom, over-bottom, before-top, then top, which stays untinted
        // and is drawn last over everything.
        val bitmap = composeLayers(bottomShadowIcon to null,
            iconBottom to bottomPaint, iconOverBottom to overBottomPaint,
            iconBeforeTop to beforeTopPaint, iconTop to null)

        cachedParam = param
        cachedBitmap = bitmap

        return Single.just(bitmap)
    }

    data class Param(
        val vehicleColor: String,
        val carType: String
    )

}
