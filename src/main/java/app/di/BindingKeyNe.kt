package app.di

import app.payment.model.AppLocaleProvider
import di.core.e0_2

/**
 * Type token for [AppLocaleProvider].
 **/
class BindingKeyNe : e0_2<AppLocaleProvider>()
