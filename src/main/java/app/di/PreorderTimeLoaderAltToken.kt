package app.di

import app.carclass2.PreorderTimeLoader
import di.core.TypeToken

/**
 * Same type as PreorderTimeLoaderToken, but kept as a distinct key class.
 */
class PreorderTimeLoaderAltToken : TypeToken<PreorderTimeLoader>()
