package ua.com.renritra.screen.flow.autocomplete

import ua.com.renritra.domain.contract.AppLocaleProvider
import di.core.e0_2

internal class LocaleProviderTypeToken : e0_2<AppLocaleProvider>()
