package app.di

import app.payment.model.AppLocaleProvider
import org.kodein.di.TypeReference

/**
 * Type token for [AppLocaleProvider].
 **/
class BindingKeyMp : TypeReference<AppLocaleProvider>()
