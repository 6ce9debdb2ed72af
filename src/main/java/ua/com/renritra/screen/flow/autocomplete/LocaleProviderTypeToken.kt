package ua.com.renritra.screen.flow.autocomplete

import app.payment.model.AppLocaleProvider
import di.core.e0_2

internal class LocaleProviderTypeToken : e0_2<AppLocaleProvider>()
