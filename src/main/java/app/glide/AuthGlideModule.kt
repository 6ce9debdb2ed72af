/*
 * Registers a Glide loader factory so that String models loaded as InputStream go through
 * AuthHeaderUrlLoader.
 */
package app.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import java.io.InputStream
import com.bumptech.glide.module.AppGlideModule

class AuthGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // replace drops the loaders already registered for String to InputStream, so String models
        // reach only this factory's loader.
        registry.replace(String::class.java, InputStream::class.java, AuthHeaderUrlLoader.Factory())
    }
}
