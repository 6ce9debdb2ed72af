package app.di

import datasection.SectionFlagReader
import org.kodein.di.TypeReference

/**
 * Type token for [SectionFlagReader].
 **/
class BindingKeyMh : TypeReference<SectionFlagReader>()
