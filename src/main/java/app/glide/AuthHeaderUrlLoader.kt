/*
 * Turns a String image model into a Glide URL load carrying an Authorization header. The Factory
 * wraps the loader Glide has registered for GlideUrl to InputStream. BaseGlideUrlLoader then asks
 * getUrl and getHeaders for the URL and headers, builds a GlideUrl from them and hands it to that
 * wrapped loader.
 */
package app.glide

import app.imageloader.AppSettings
import java.io.InputStream
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader

class AuthHeaderUrlLoader(
    concreteLoader: ModelLoader<GlideUrl, InputStream>
) : BaseGlideUrlLoader<String>(concreteLoader) {

    override fun getUrl(model: String, width: Int, height: Int, options: Options): String = model
    /**
     * Claims every String model, so none falls through to another String loader.
     */
    override fun handles(model: String): Boolean = true

    override fun getHeaders(model: String, width: Int, height: Int, options: Options): Headers {
        return buildHeaders()
    }

    // Every image request carries the current authorization value.
    private fun buildHeaders(): LazyHeaders {
        // The value is read from AppSettings.instance.label on each getHeaders call, so a changed
        // value applies to later requests.
        return LazyHeaders.Builder()
                .addHeader("Authorization", AppSettings.instance.label)
                .build()
    }

    class Factory : ModelLoaderFactory<String, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            // The wrapped loader performs the actual fetch for the GlideUrl built from the string.
            return AuthHeaderUrlLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java))
        }

        override fun teardown() {
            // Don't do anything.
        }
    }
}
