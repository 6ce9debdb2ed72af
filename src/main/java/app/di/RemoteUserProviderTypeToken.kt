package app.di

import app.user.sections.RemoteUserProvider
import di.core.e0_2

/**
 * Type token used to look up the RemoteUserProvider binding.
 */
class RemoteUserProviderTypeToken : e0_2<RemoteUserProvider>()
