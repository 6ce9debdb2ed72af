package app.di

import app.push.PushRegistry
import org.kodein.di.TypeReference

/**
 * PushServiceFactory uses this token as its third dependency.
 */
class PushRegistryTypeToken : TypeReference<PushRegistry>()
