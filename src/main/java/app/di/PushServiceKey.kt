package app.di

import push.PushService
import di.core.TypeToken

/**
 * Type key used to look up the PushService binding in the container.
 */
class PushServiceKey : TypeToken<PushService>()
