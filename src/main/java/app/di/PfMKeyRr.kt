/*
 * Fixes UserDataManager as the generic supertype so it can serve as a type key.
 */
package app.di

import app.payment.model.UserDataManager
import org.kodein.di.TypeReference

internal class PfMKeyRr : TypeReference<UserDataManager>()
