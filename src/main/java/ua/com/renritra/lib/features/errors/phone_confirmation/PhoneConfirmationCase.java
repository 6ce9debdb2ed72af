/*
 * Makes the two network calls of phone confirmation, each keyed by the value of
 * getPhoneOrTempPhoneIfAvailable. requestConfirmPhone asks for a code and yields the returned
 * confirmation status. confirmPhone sends the user's code and yields that status's getIdStr value.
 * The phone is read from storage when each method is called, not when its Observable is
 * subscribed.
 */
package ua.com.renritra.lib.features.errors.phone_confirmation;

import rx.Observable;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.PhoneConfirmationStatus;

public class PhoneConfirmationCase {

  private final INetworkService networkService;
  private final CredentialsStorage credentialStorage;

  /**
   * Package-private, so instances come from PhoneConfirmationCase_Factory.
   */
  PhoneConfirmationCase(CredentialsStorage credentialStorage, INetworkService networkService) {
    this.credentialStorage = credentialStorage;
    this.networkService = networkService;
  }

  public Observable<PhoneConfirmationStatus.ConfirmationStatus> requestConfirmPhone() {
    return networkService.evrivelApi()
            .requestPhoneConfirmation(credentialStorage.getPhoneOrTempPhoneIfAvailable())
            .map(PhoneConfirmationStatus::getConfirmationStatus);
  }

  public Observable<Integer> confirmPhone(String code) {
    return networkService.evrivelApi()
            .confirmPhoneNumber(code, credentialStorage.getPhoneOrTempPhoneIfAvailable())
            .map(PhoneConfirmationStatus::getConfirmationStatus)
            .map(PhoneConfirmationStatus.ConfirmationStatus::getIdStr);
  }
}
