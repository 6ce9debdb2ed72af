package app.di

import app.sections.SectionTextLookup
import di.core.TypeToken

/**
 * Type key for SectionTextLookup. ActiveOrderViewModelBinding uses it for the eighth argument.
 */
class SectionTextLookupKey : TypeToken<SectionTextLookup>()
