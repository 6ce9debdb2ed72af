/*
 * Kodein type token capturing PushService for binding or resolving by type.
 */
package app.di

import push.PushService
import org.kodein.di.TypeReference

class PushServiceKey : TypeReference<PushService>()
