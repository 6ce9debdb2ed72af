package app.di

import app.drawer.BusinessLinkProvider
import di.core.e0_2

/**
 * Type token for [BusinessLinkProvider].
 **/
class BindingKeyMm : e0_2<BusinessLinkProvider>()
