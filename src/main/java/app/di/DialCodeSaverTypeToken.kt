/*
 * Kodein type token capturing the DialCodeSaver type for binding lookups.
 */
package app.di

import app.auth.dialcode.DialCodeSaver
import org.kodein.di.TypeReference

class DialCodeSaverTypeToken : TypeReference<DialCodeSaver>()
