package app.di

import app.sections.SectionTextLookup
import di.core.TypeToken

/**
 * Type key for SectionTextLookup, held in the generic supertype.
 */
internal class SgAKeyR8 : TypeToken<SectionTextLookup>()
