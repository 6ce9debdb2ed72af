package ua.com.renritra.lib.data;

import javax.inject.Provider;
import ua.com.evrivel.internal.pb;
import dagger.internal.Factory;

/**
 * Builds a new ApplicationUsageStorage on every get(); any sharing of one instance depends on how
 * the factory is wrapped in the graph.
 */
public final class ApplicationUsageStorage_Factory implements Factory<ApplicationUsageStorage> {
  private final Provider<pb<Integer>> appCounterProvider;

  private final Provider<pb<Boolean>> notShowRateProvider;

  private final Provider<pb<Boolean>> pickedCityProvider;

  private final Provider<pb<Boolean>> showAgreementForAnonymProvider;

  private final Provider<pb<Boolean>> showInstructionOrderProvider;

  private final Provider<pb<Boolean>> showInstructionHistoryProvider;

  private final Provider<pb<Boolean>> showInstructionHistoryDetailsProvider;

  private final Provider<pb<Boolean>> showInstructionPartnersProvider;

  private final Provider<pb<Boolean>> showInstructionPartnersExtraProvider;

  private final Provider<pb<Boolean>> showInstructionCarFoundProvider;

  private final Provider<CredentialsStorage> credentialsStorageProvider;

  /**
   * Argument order must match the constructor's parameter order exactly, since many share the type
   * pb<Boolean> and a swap would still compile.
   */
  public ApplicationUsageStorage_Factory(
      Provider<pb<Integer>> appCounterProvider,
      Provider<pb<Boolean>> notShowRateProvider,
      Provider<pb<Boolean>> pickedCityProvider,
      Provider<pb<Boolean>> showAgreementForAnonymProvider,
      Provider<pb<Boolean>> showInstructionOrderProvider,
      Provider<pb<Boolean>> showInstructionHistoryProvider,
      Provider<pb<Boolean>> showInstructionHistoryDetailsProvider,
      Provider<pb<Boolean>> showInstructionPartnersProvider,
      Provider<pb<Boolean>> showInstructionPartnersExtraProvider,
      Provider<pb<Boolean>> showInstructionCarFoundProvider,
      Provider<CredentialsStorage> credentialsStorageProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider fails later
    // inside get().
    assert appCounterProvider != null;
    this.appCounterProvider = appCounterProvider;  
    assert notShowRateProvider != null;
    this.notShowRateProvider = notShowRateProvider;  
    assert pickedCityProvider != null;
    this.pickedCityProvider = pickedCityProvider;  
    assert showAgreementForAnonymProvider != null;
    this.showAgreementForAnonymProvider = showAgreementForAnonymProvider;  
    assert showInstructionOrderProvider != null;
    this.showInstructionOrderProvider = showInstructionOrderProvider;  
    assert showInstructionHistoryProvider != null;
    this.showInstructionHistoryProvider = showInstructionHistoryProvider;  
    assert showInstructionHistoryDetailsProvider != null;
    this.showInstructionHistoryDetailsProvider = showInstructionHistoryDetailsProvider;  
    assert showInstructionPartnersProvider != null;
    this.showInstructionPartnersProvider = showInstructionPartnersProvider;  
    assert showInstructionPartnersExtraProvider != null;
    this.showInstructionPartnersExtraProvider = showInstructionPartnersExtraProvider;  
    assert showInstructionCarFoundProvider != null;
    this.showInstructionCarFoundProvider = showInstructionCarFoundProvider;  
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
  }

  @Override
  public ApplicationUsageStorage get() {  
    // Each provider is called afresh here, so the values passed reflect whatever those providers
    // return at this moment.
    return new ApplicationUsageStorage(
        appCounterProvider.get(), 
        notShowRateProvider.get(), 
        pickedCityProvider.get(), 
        showAgreementForAnonymProvider.get(), 
        showInstructionOrderProvider.get(), 
        showInstructionHistoryProvider.get(), 
        showInstructionHistoryDetailsProvider.get(), 
        showInstructionPartnersProvider.get(), 
        showInstructionPartnersExtraProvider.get(), 
        showInstructionCarFoundProvider.get(), 
        credentialsStorageProvider.get());
  }

  public static Factory<ApplicationUsageStorage> create(
      Provider<pb<Integer>> appCounterProvider,
      Provider<pb<Boolean>> notShowRateProvider,
      Provider<pb<Boolean>> pickedCityProvider,
      Provider<pb<Boolean>> showAgreementForAnonymProvider,
      Provider<pb<Boolean>> showInstructionOrderProvider,
      Provider<pb<Boolean>> showInstructionHistoryProvider,
      Provider<pb<Boolean>> showInstructionHistoryDetailsProvider,
      Provider<pb<Boolean>> showInstructionPartnersProvider,
      Provider<pb<Boolean>> showInstructionPartnersExtraProvider,
      Provider<pb<Boolean>> showInstructionCarFoundProvider,
      Provider<CredentialsStorage> credentialsStorageProvider) {  
    return new ApplicationUsageStorage_Factory(
        appCounterProvider,
        notShowRateProvider,
        pickedCityProvider,
        showAgreementForAnonymProvider,
        showInstructionOrderProvider,
        showInstructionHistoryProvider,
        showInstructionHistoryDetailsProvider,
        showInstructionPartnersProvider,
        showInstructionPartnersExtraProvider,
        showInstructionCarFoundProvider,
        credentialsStorageProvider);
  }
}
