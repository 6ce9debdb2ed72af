/*
 * Captures SectionTextLookup, which ActiveOrderViewModelBinding resolves through this key.
 */
package app.di

import app.sections.SectionTextLookup
import org.kodein.di.TypeReference

class SectionTextLookupKey : TypeReference<SectionTextLookup>()
