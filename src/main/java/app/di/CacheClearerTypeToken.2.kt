package app.di

import app.geo2.CacheClearer
import di.core.TypeToken

/**
 * The subclass keeps CacheClearer in its superclass signature, where erasure leaves it.
 */
class CacheClearerTypeToken : TypeToken<CacheClearer>()
