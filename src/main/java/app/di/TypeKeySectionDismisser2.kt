package app.di

import app.sections.actions.SectionDismisser
import di.core.TypeToken

/**
 * A distinct class from TypeKeySectionDismisser with the same type argument.
 */
internal class TypeKeySectionDismisser2 : TypeToken<SectionDismisser>()
