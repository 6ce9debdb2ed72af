/*
 * Reads and changes the user's language and city for settings. A change that matches the stored
 * value returns adq.b() and writes nothing. Otherwise the new value is written to
 * CredentialsStorage and clearMainCases runs, at once when the user is not authorized, or in the
 * callback chained after the profile update request when authorized. Locale ids are stored
 * one-based, while positions in the languages array are zero-based.
 */
package ua.com.renritra.lib.features.settings;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.aeb;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.dagger.SingleIn;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.City;
import ua.com.renritra.lib.network.model_json.Profile;

@SingleIn(SettingsComponent.class)
public class SettingsCase {

  /**
   * Filled lazily from the languages string array on the first getLanguages call and kept for the
   * lifetime of the instance.
   */
  private ArrayList<String> languages;
  private final Context context;
  private final CredentialsStorage credentialsStorage;
  private final String versionTemplate;
  private final String versionName = "3.6.2";
  private final CountryCase countryCase;
  private final DataManagerCase storageManager;
  private final INetworkService networkService;

  public SettingsCase(Context context,
                      CredentialsStorage credentialsStorage,
                      String versionTemplate,
                      CountryCase countryCase,
                      INetworkService networkService,
                      DataManagerCase storageManager) {
    this.context = context;
    this.credentialsStorage = credentialsStorage;
    this.versionTemplate = versionTemplate;
    this.countryCase = countryCase;
    this.networkService = networkService;
    this.storageManager = storageManager;
  }

  public String getLanguage() {
    return getLanguages().get(getLanguagePosition());
  }

  public ArrayList<String> getLanguages() {
    if (languages == null) {
      String[] array = context.getResources().getStringArray(R.array.languages);
      languages = new ArrayList<>(Arrays.asList(array));
    }
    return languages;
  }

  /**
   * Converts the stored one-based locale id to an array index, so a stored 2 gives 1. An id past
   * the end of the list falls back to position 1.
   */
  public int getLanguagePosition() {
    final int localeId = credentialsStorage.getLocaleId() - 1;
    return localeId >= getLanguages().size() ? 1 : localeId;
  }

  public String getVersion() {
    // versionTemplate is used as a format pattern with versionName as its single argument.
    return String.format(versionTemplate, versionName);
  }

  public adq<Void> updateCity(String currencyCode, City city) {
    final adq<Void> result;
    // Same city as the stored one: nothing is sent and nothing is written.
    if (countryCase.getCityId().equals(city.getId())) {
      result = adq.b();
    } else if (credentialsStorage.isAuthorized()) {
      // Currency, city and the caches are written in the lambda passed to b, not before the
      // profile request is made.
      result = networkService.evrivelApi()
          .updateProfile(Profile.getInstanceWithCity(credentialsStorage, city.getId())).a(aeb.a())
          .b(ignored -> updateCityAndClearStorages(currencyCode, city));
    } else {
      // Not authorized: the writes happen immediately, before the result is returned.
      updateCityAndClearStorages(currencyCode, city);
      result = adq.a(null);
    }
    return result;
  }

  /**
   * Currency is stored before the city id, and clearMainCases runs after both.
   */
  private void updateCityAndClearStorages(String currencyCode, City city) {
    credentialsStorage.setCurrency(currencyCode);
    credentialsStorage.setCityId(city.getId());
    storageManager.clearMainCases();
  }

  public adq<Void> updateLocale(int positionInArray) {
    // Position 0 maps to stored locale id 1, the inverse of getLanguagePosition.
    final int localeId = positionInArray + 1;
    final adq<Void> result;
    if (credentialsStorage.getLocaleId() == localeId) {
      result = adq.b();
    } else if (credentialsStorage.isAuthorized()) {
      result = networkService.evrivelApi()
          .updateProfile(Profile.getInstanceWithLocale(credentialsStorage, localeId)).a(aeb.a())
          .b(ignored -> updateLocaleAndClearStorages(localeId));
    } else {
      updateLocaleAndClearStorages(localeId);
      result = adq.a(null);
    }
    return result;
  }

  private void updateLocaleAndClearStorages(int localeId) {
    credentialsStorage.setLocaleId(localeId);
    storageManager.clearMainCases();
  }

}
