package app.di

import app.drawer.BusinessLinkProvider
import org.kodein.di.TypeReference

/**
 * Type token for [BusinessLinkProvider].
 **/
class BindingKeyMm : TypeReference<BusinessLinkProvider>()
