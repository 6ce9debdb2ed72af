package app.di

import datasection.SectionFlagWriter
import org.kodein.di.TypeReference

/**
 * Type token for [SectionFlagWriter].
 **/
class BindingKeyNh : TypeReference<SectionFlagWriter>()
