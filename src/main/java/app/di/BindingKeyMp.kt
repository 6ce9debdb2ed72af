package app.di

import ua.com.renritra.domain.contract.AppLocaleProvider
import org.kodein.di.TypeReference

/**
 * Type token for [AppLocaleProvider].
 **/
class BindingKeyMp : TypeReference<AppLocaleProvider>()
