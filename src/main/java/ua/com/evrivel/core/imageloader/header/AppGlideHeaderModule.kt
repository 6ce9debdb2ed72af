package ua.com.evrivel.core.imageloader.header

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule

/**
 * Adds no behaviour of its own; component registration is left entirely to AppGlideModule.
 */
class AppGlideHeaderModule : AppGlideModule()
{
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) =
        super.registerComponents(context, glide, registry)
}
