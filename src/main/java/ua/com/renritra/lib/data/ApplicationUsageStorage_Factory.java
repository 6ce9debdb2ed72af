/*
 * Builds an ApplicationUsageStorage from eleven providers, and on each get it pulls a fresh value
 * from every one. The factory itself caches nothing, so whether preferences or storages end up
 * shared depends entirely on the providers passed in. create is a static shortcut to the
 * constructor that keeps the same argument order. get passes the values to the storage constructor
 * purely by position, and nine of the providers have the identical type
 * Provider<Preference<Boolean>>.
 */
package ua.com.renritra.lib.data;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import dagger.internal.Factory;

public final class ApplicationUsageStorage_Factory implements Factory<ApplicationUsageStorage> {
  /**
   * The only Integer-typed provider, so the compiler does catch it if it is put in the wrong
   * position.
   */
  private final Provider<Preference<Integer>> appCounterProvider;

  private final Provider<Preference<Boolean>> notShowRateProvider;

  private final Provider<Preference<Boolean>> pickedCityProvider;

  private final Provider<Preference<Boolean>> showAgreementForAnonymProvider;

  private final Provider<Preference<Boolean>> showInstructionOrderProvider;

  private final Provider<Preference<Boolean>> showInstructionHistoryProvider;

  private final Provider<Preference<Boolean>> showInstructionHistoryDetailsProvider;

  private final Provider<Preference<Boolean>> showInstructionPartnersProvider;

  private final Provider<Preference<Boolean>> showInstructionPartnersExtraProvider;

  private final Provider<Preference<Boolean>> showInstructionCarFoundProvider;

  /**
   * Its type differs from every other provider's, so a misplaced argument here would fail to
   * compile.
   */
  private final Provider<CredentialsStorage> credentialsStorageProvider;

  /**
   * Argument order must match the constructor's parameter order exactly, since many share the type
   * Preference<Boolean> and a swap would still compile.
   */
  public ApplicationUsageStorage_Factory(
      Provider<Preference<Integer>> appCounterProvider,
      Provider<Preference<Boolean>> notShowRateProvider,
      Provider<Preference<Boolean>> pickedCityProvider,
      Provider<Preference<Boolean>> showAgreementForAnonymProvider,
      Provider<Preference<Boolean>> showInstructionOrderProvider,
      Provider<Preference<Boolean>> showInstructionHistoryProvider,
      Provider<Preference<Boolean>> showInstructionHistoryDetailsProvider,
      Provider<Preference<Boolean>> showInstructionPartnersProvider,
      Provider<Preference<Boolean>> showInstructionPartnersExtraProvider,
      Provider<Preference<Boolean>> showInstructionCarFoundProvider,
      Provider<CredentialsStorage> credentialsStorageProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with NullPointerException at the first get.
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
    // Each call creates a new instance whose session fields start from scratch. For example, two
    // get calls produce two objects, and each can raise the stored launch counter once. Providers
    // are queried in parameter order, and if one throws, no instance is built.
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

  /**
   * Same argument order as the constructor; it adds no checks of its own beyond the constructor's
   * asserts.
   */
  public static Factory<ApplicationUsageStorage> create(
      Provider<Preference<Integer>> appCounterProvider,
      Provider<Preference<Boolean>> notShowRateProvider,
      Provider<Preference<Boolean>> pickedCityProvider,
      Provider<Preference<Boolean>> showAgreementForAnonymProvider,
      Provider<Preference<Boolean>> showInstructionOrderProvider,
      Provider<Preference<Boolean>> showInstructionHistoryProvider,
      Provider<Preference<Boolean>> showInstructionHistoryDetailsProvider,
      Provider<Preference<Boolean>> showInstructionPartnersProvider,
      Provider<Preference<Boolean>> showInstructionPartnersExtraProvider,
      Provider<Preference<Boolean>> showInstructionCarFoundProvider,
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
