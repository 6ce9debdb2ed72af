/*
 * Second key for SectionDismisser, with the same captured type as TypeKeySectionDismisser.
 */
package app.di

import app.sections.actions.SectionDismisser
import org.kodein.di.TypeReference

internal class TypeKeySectionDismisser2 : TypeReference<SectionDismisser>()
