/*
 * Fixes SectionTextLookup as the generic supertype so it can serve as a type key.
 */
package app.di

import app.sections.SectionTextLookup
import org.kodein.di.TypeReference

internal class SgAKeyR8 : TypeReference<SectionTextLookup>()
