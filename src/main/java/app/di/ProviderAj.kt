package app.di

import di.core.i0_2
import usecase.VerifyPhoneUseCase
import wc.j_2

/**
 * The two dependencies are looked up separately, each with null as the second argument.
 */
val ProviderAj: j_2.() -> VerifyPhoneUseCase = {
    VerifyPhoneUseCase(
        dataSource = a().b(i0_2.b(TypeTokenFw()), null),
        smsCodeProcessor = a().b(i0_2.b(TypeTokenGw()), null),
    )
}
