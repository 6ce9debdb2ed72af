/*
 * Exposes the build's debug flag and version code from BuildConfig.
 */
package ua.com.renritra.core

import ua.com.renritra.BuildConfig

object EvrivelEnvironments {
    val DEBUG = BuildConfig.DEBUG
    const val VERSION_CODE = BuildConfig.VERSION_CODE
}
