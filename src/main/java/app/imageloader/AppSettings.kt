/*
 * Keeps one shared settings instance whose label becomes the Glide cache signature when loadImage
 * gets skipSignature false.
 */
package app.imageloader

internal class AppSettings {

    // *******************************************************************************************
    // Static object
    // *******************************************************************************************

    companion object {

        @JvmStatic
        val instance: AppSettings = AppSettings()
    }

    /**
     * Only this class can change it.
     */
    var label: String = ""
        private set
}
