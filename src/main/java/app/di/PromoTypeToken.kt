package app.di

import app.userprefs.PreferenceFetcher
import di.core.e0_2

/**
 * Type token naming PreferenceFetcher as the binding to resolve.
 */
class PromoTypeToken : e0_2<PreferenceFetcher>()
