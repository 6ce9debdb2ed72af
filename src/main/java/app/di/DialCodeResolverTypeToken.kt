/*
 * Captures DialCodeResolver as a TypeReference superclass argument, giving Kodein a runtime type
 * key.
 */
package app.di

import app.auth.verification.DialCodeResolver
import org.kodein.di.TypeReference

public class DialCodeResolverTypeToken : TypeReference<DialCodeResolver>()
