package app.di

import app.ride2.ArchiveMessagesMapper
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds ArchiveMessagesMapper from four dependencies; this class is named differently from its
 * file.
 */
class ArchiveMessagesMapperProvider : (ProviderScope) -> Any {
    /**
     * Localization, formatter, access strings and the archive source are each resolved by their
     * own token with a null tag.
     */
    override fun invoke(scope: ProviderScope): Any = ArchiveMessagesMapper(
        localization = scope.registry.get(factory = KClassFactory.of(key = LocalizationToken()), tag = null),
        formatter = scope.registry.get(factory = KClassFactory.of(key = FormatterToken()), tag = null),
        accessStrings = scope.registry.get(factory = KClassFactory.of(key = AccessStringsToken()), tag = null),
        source = scope.registry.get(factory = KClassFactory.of(key = ArchiveMessagesSourceToken()), tag = null)
    )
}
