package app.di

import app.map.PutHomeMapStateUseCase
import di.core.KClassFactory
import di.provider.ProviderScope

// Builds PutHomeMapStateUseCase from its scope dependency.
internal class DataTypeRef : (ProviderScope) -> PutHomeMapStateUseCase {
    /**
     * Despite the TypeRef name, this is a factory that builds PutHomeMapStateUseCase from a single
     * scoped input.
     */
    override fun invoke(p1: ProviderScope): PutHomeMapStateUseCase {
        return PutHomeMapStateUseCase(
            p1.scope.get(KClassFactory.of(PutHomeMapStateInputTypeRef()), null)
        )
    }
}
