/*
 * Fixes DialCodeSaver as the generic supertype so it can serve as a type key.
 */
package app.di

import app.auth.dialcode.DialCodeSaver
import org.kodein.di.TypeReference

internal class CpEKeySb : TypeReference<DialCodeSaver>()
