/*
 * Captures UserDataManager as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.payment.model.UserDataManager
import org.kodein.di.TypeReference

class TypeTokenGw : TypeReference<UserDataManager>()
