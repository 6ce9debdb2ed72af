/*
 * Captures CacheClearer as a TypeReference superclass argument, giving Kodein a runtime type key.
 */
package app.di

import app.geo2.CacheClearer
import org.kodein.di.TypeReference

public class CacheClearerTypeToken : TypeReference<CacheClearer>()
