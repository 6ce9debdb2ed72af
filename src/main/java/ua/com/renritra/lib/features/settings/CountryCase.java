/*
 * Answers country and city questions for settings. Loading and clearing go straight to
 * CountryRepository, while lookups by id scan the copied country list, each country's cities in
 * turn. The current city id comes from CredentialsStorage, so getCurCityName, getCityPosition(),
 * getCurrentCurrency and getCurCityCoordinates follow whatever city is stored there. Lookups that
 * find nothing return empty text, zero, null or a default instead of throwing.
 */
package ua.com.renritra.lib.features.settings;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import ua.com.evrivel.internal.adq;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.db.CountryRepository;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.network.model_json.City;
import ua.com.renritra.lib.network.model_json.Country;

@SuppressWarnings("unused")
public class CountryCase {

  /**
   * Currency returned by getCurrentCurrency when the stored city belongs to no known country.
   */
  private static final String DEFAULT_CURRENCY_CODE = "UAH";

  private final CountryRepository countryRepository;
  private final CredentialsStorage credentialsStorage;

  public CountryCase(CountryRepository countryRepository, CredentialsStorage credentialsStorage) {
    this.countryRepository = countryRepository;
    this.credentialsStorage = credentialsStorage;
  }

  public void clear() {
    countryRepository.clear();
  }

  public adq<ArrayList<Pair<Country, City>>> queryAllAndCopyOrLoad() {
    return countryRepository.queryAllAndCopyOrLoad();
  }

  public adq<ArrayList<Pair<Country, City>>> queryAllAndCopyOrLoadIfFirstTime() {
    return countryRepository.queryAllAndCopyOrLoadIfFirstTime();
  }

  public adq<ArrayList<Pair<Country, City>>> loadIfShouldPick() {
    return countryRepository.loadIfShouldPick();
  }

  /**
   * Unknown ids give empty names, so when neither id is found the result is " ()".
   */
  public String getFormattedCountryCityNames(int countryId, int cityId) {
    return String.format("%s (%s)", getCityName(cityId), getCountryName(countryId));
  }

  private List<Country> getCountries() {
    return countryRepository.queryAllAndCopy();
  }

  public adq<List<Country>> load() {
    return countryRepository.load();
  }

  /**
   * Flattens cities in country order, and getCityPosition indexes into this order. Each call
   * queries the repository again, so every lookup rescans the current data.
   */
  private List<City> getAllCities() {
    List<City> result = new ArrayList<>();
    for (Country country : getCountries()) {
      result.addAll(country.getCities());
    }
    return result;
  }

  public City getCity(int cityId) {
    for (City city : getAllCities()) {
      if (city.getId() == cityId) {
        return city;
      }
    }
    return null;
  }

  /**
   * A city that is not found gives 0, the same value as a city whose tz is 0.
   */
  public float getCityTz(int cityId) {
    final City city = getCity(cityId);
    return city != null ? city.getTz() : 0;
  }

  public String getCityName(int cityId) {
    final City city = getCity(cityId);
    return city != null ? city.getName() : "";
  }

  public String getCurCityName() {
    return getCityName(credentialsStorage.getCityId());
  }

  public String getCountryName(int countryId) {
    for (Country country : getCountries()) {
      if (country.getId() == countryId) {
        return country.getName();
      }
    }
    return "";
  }

  /**
   * Index in the flattened list. For example, cities A and B in the first country and C in the
   * second put C at 2. An id that is not found also gives 0, the first position.
   */
  public int getCityPosition(int cityId) {
    final List<City> cities = getAllCities();
    for (int i = 0; i < cities.size(); i++) {
      if (cities.get(i).getId() == cityId) {
        return i;
      }
    }
    return 0;
  }

  public String getCountryNameByCity(int cityId) {
    final Country country = getCountryByCity(cityId);
    return country != null ? country.getName() : "";
  }

  public String getCurrentCurrency() {
    Country country = getCountryByCity(getCityId());
    return country != null ? country.getCurrencyCode() : DEFAULT_CURRENCY_CODE;
  }

  /**
   * @param cityId with which we find country
   * @return country, null if city's id was not found in current countries' list
   */
  public Country getCountryByCity(int cityId) {
    for (Country c : getCountries()) {
      for (City city : c.getCities()) {
        if (cityId == city.getId()) {
          return c;
        }
      }
    }
    return null;
  }

  public Integer getCityId() {
    return credentialsStorage.getCityId();
  }

  public int getCityPosition() {
    return getCityPosition(getCityId());
  }

  /**
   * If the stored city is not in the list, the coordinates come from the stored country settings
   * instead.
   */
  public LatLng getCurCityCoordinates() {
    final City currentCity = getCity(credentialsStorage.getCityId());
    if (currentCity == null) {
      return credentialsStorage.getCountrySettings().getCoordinates();
    } else {
      return new LatLng(currentCity.getLat(), currentCity.getLng());
    }
  }

  public boolean hasCountries() {
    return countryRepository.hasCountries();
  }
}
