package app.di

import app.carclass2.PreorderTimeLoader
import di.core.TypeToken

/**
 * Key for PreorderTimeLoader; PreorderTimeLoaderAltToken names the same type.
 */
class PreorderTimeLoaderToken : TypeToken<PreorderTimeLoader>()
