/*
 * Captures SectionDismisser; TypeKeySectionDismisser2 describes the same type.
 */
package app.di

import app.sections.actions.SectionDismisser
import org.kodein.di.TypeReference

internal class TypeKeySectionDismisser : TypeReference<SectionDismisser>()
