package app.di

import app.notifications.PromoCountSource
import di.core.e0_2

/**
 * Type token for looking up PromoCountSource.
 */
class PromoCountSourceTypeToken : e0_2<PromoCountSource>()
