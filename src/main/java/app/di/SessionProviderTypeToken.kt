/*
 * Kodein type key that binds or retrieves SessionProvider by its type.
 */
package app.di

import app.payment.model.SessionProvider
import org.kodein.di.TypeReference

class SessionProviderTypeToken : TypeReference<SessionProvider>()
