package app.di

import app.payment.model.AppLocaleProvider
import org.kodein.di.TypeReference

/**
 * Type token for [AppLocaleProvider].
 **/
class BindingKeyNe : TypeReference<AppLocaleProvider>()
