package app.di

import ua.com.renritra.domain.contract.AppLocaleProvider
import org.kodein.di.TypeReference

/**
 * Type token for [AppLocaleProvider].
 **/
class BindingKeyNe : TypeReference<AppLocaleProvider>()
