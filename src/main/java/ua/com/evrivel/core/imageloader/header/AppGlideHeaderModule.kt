package ua.com.evrivel.core.imageloader.header

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import m0.a_2

/**
 * Adds no behaviour of its own; component registration is left entirely to a_2.
 */
class AppGlideHeaderModule : a_2()
{
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) =
        super.registerComponents(context, glide, registry)
}
