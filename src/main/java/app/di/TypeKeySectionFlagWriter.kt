package app.di

import datasection.SectionFlagWriter
import di.core.TypeToken

/**
 * Empty subclass keeping SectionFlagWriter in the signature as a lookup key.
 */
internal class TypeKeySectionFlagWriter : TypeToken<SectionFlagWriter>()
