package app.di

import app.push.PushRegistry
import di.core.TypeToken

/**
 * PushServiceFactory uses this token as its third dependency.
 */
class PushRegistryTypeToken : TypeToken<PushRegistry>()
