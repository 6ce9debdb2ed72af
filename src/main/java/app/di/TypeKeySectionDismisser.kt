package app.di

import app.sections.actions.SectionDismisser
import di.core.TypeToken

/**
 * Empty subclass keeping SectionDismisser in the signature as a lookup key.
 */
internal class TypeKeySectionDismisser : TypeToken<SectionDismisser>()
