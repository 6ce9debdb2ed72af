package app.di

import data.DataRepository
import di.core.i0_2
import wc.j_2

internal class DataRepositoryFactory : Function1<j_2, DataRepository> {
    /**
     * Four lookups, each with a null second argument, supply the constructor arguments in order:
     * primary, secondary, holder, field; changing this order changes which value goes into which
     * parameter.
     */
    override operator fun invoke(provider: j_2): DataRepository = DataRepository(provider.a().b(i0_2.b(PrimarySourceTypeRef()), null), provider.a().b(i0_2.b(SecondarySourceTypeRef()), null), provider.a().b(i0_2.b(HolderTypeRef()), null), provider.a().b(i0_2.b(FieldTypeRef()), null))
}
