package app.di

import app.geo2.CacheClearer
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps CacheClearer as its superclass type argument.
 */
public class CacheClearerTypeToken : TypeToken<CacheClearer>()
