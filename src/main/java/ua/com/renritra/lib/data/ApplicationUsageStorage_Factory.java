package ua.com.renritra.lib.data;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.yl;

/**
 * Builds a new ApplicationUsageStorage on every get(); any sharing of one instance depends on how
 * the factory is wrapped in the graph.
 */
public final class ApplicationUsageStorage_Factory implements yl<ApplicationUsageStorage> {
  private final acj<pb<Integer>> appCounterProvider;

  private final acj<pb<Boolean>> notShowRateProvider;

  private final acj<pb<Boolean>> pickedCityProvider;

  private final acj<pb<Boolean>> showAgreementForAnonymProvider;

  private final acj<pb<Boolean>> showInstructionOrderProvider;

  private final acj<pb<Boolean>> showInstructionHistoryProvider;

  private final acj<pb<Boolean>> showInstructionHistoryDetailsProvider;

  private final acj<pb<Boolean>> showInstructionPartnersProvider;

  private final acj<pb<Boolean>> showInstructionPartnersExtraProvider;

  private final acj<pb<Boolean>> showInstructionCarFoundProvider;

  private final acj<CredentialsStorage> credentialsStorageProvider;

  /**
   * Argument order must match the constructor's parameter order exactly, since many share the type
   * pb<Boolean> and a swap would still compile.
   */
  public ApplicationUsageStorage_Factory(
      acj<pb<Integer>> appCounterProvider,
      acj<pb<Boolean>> notShowRateProvider,
      acj<pb<Boolean>> pickedCityProvider,
      acj<pb<Boolean>> showAgreementForAnonymProvider,
      acj<pb<Boolean>> showInstructionOrderProvider,
      acj<pb<Boolean>> showInstructionHistoryProvider,
      acj<pb<Boolean>> showInstructionHistoryDetailsProvider,
      acj<pb<Boolean>> showInstructionPartnersProvider,
      acj<pb<Boolean>> showInstructionPartnersExtraProvider,
      acj<pb<Boolean>> showInstructionCarFoundProvider,
      acj<CredentialsStorage> credentialsStorageProvider) {  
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

  public static yl<ApplicationUsageStorage> create(
      acj<pb<Integer>> appCounterProvider,
      acj<pb<Boolean>> notShowRateProvider,
      acj<pb<Boolean>> pickedCityProvider,
      acj<pb<Boolean>> showAgreementForAnonymProvider,
      acj<pb<Boolean>> showInstructionOrderProvider,
      acj<pb<Boolean>> showInstructionHistoryProvider,
      acj<pb<Boolean>> showInstructionHistoryDetailsProvider,
      acj<pb<Boolean>> showInstructionPartnersProvider,
      acj<pb<Boolean>> showInstructionPartnersExtraProvider,
      acj<pb<Boolean>> showInstructionCarFoundProvider,
      acj<CredentialsStorage> credentialsStorageProvider) {  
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
