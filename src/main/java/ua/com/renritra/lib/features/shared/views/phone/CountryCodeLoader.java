/*
 * Loads the list of phone countries from a bundled JSON raw resource and answers lookups by ISO
 * code, by dial code and from the device's telephony data. getInstance creates a single instance
 * lazily, and that instance keeps two lists: countries in file order, and sortedCountries grouped
 * by dial code with each group ordered by priority. Both lists are filled by parseAndInitialize on
 * the first getCountries or getSortedCountries call that finds its list empty, and the lookups
 * read the sorted list. The device country comes from the network, then the SIM, then a default.
 */
package ua.com.renritra.lib.features.shared.views.phone;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.utils.TextUtils;

public class CountryCodeLoader {

    public static final String DEFAULT_COUNTRY_ISO = "ua";
    /**
     * Singleton shared by every getInstance caller; the context passed to the first call is the
     * one kept.
     */
    private static CountryCodeLoader countryCodeLoader = null;
    private final Context context;
    private final PhoneCountry.CountryList countries;
    private final PhoneCountry.CountryList sortedCountries;
    private final TelephonyManager telephonyManager;

    private CountryCodeLoader(Context context) {
        this.context = context;
        countries = new PhoneCountry.CountryList();
        sortedCountries = new PhoneCountry.CountryList();
        telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
    }

    public static CountryCodeLoader getInstance(Context appContext) {
        if (countryCodeLoader == null) {
            countryCodeLoader = new CountryCodeLoader(appContext);
        }
        return countryCodeLoader;
    }

    private String getJsonFromRaw(int raw) {
        String jsonString = null;

        try {
            InputStream is = context.getResources().openRawResource(raw);

            // Reads the whole resource in one call, with the buffer sized from available(), and
            // decodes it as UTF-8; on an IOException the method returns null.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            jsonString = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    public PhoneCountry.CountryList getCountries() {
        if (!countries.isEmpty()) {
            return countries;
        } else {
            parseAndInitialize();
            return countries;
        }
    }

    public PhoneCountry.CountryList getSortedCountries() {
        if (!sortedCountries.isEmpty()) {
            return sortedCountries;
        } else {
            parseAndInitialize();
            return sortedCountries;
        }
    }

    public void parseAndInitialize() {
        JSONArray jObj;

        try {
            jObj = new JSONArray(getJsonFromRaw(R.raw.countries));

            // An entry that is not an object, or that lacks name, iso2, dialCode or priority, is
            // printed and skipped while the remaining entries still load.
            for (int i = 0; i < jObj.length(); i++) {
                try {
                    JSONObject object = (JSONObject) jObj.get(i);

                    countries.add(new PhoneCountry(
                            object.getString("name"),
                            object.getString("iso2"),
                            object.getInt("dialCode"),
                            object.getInt("priority"))
                    );
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Group countries by dial code, ordering each group by priority
            Map<Integer, List<PhoneCountry>> countryMap = new HashMap<>();
            for (PhoneCountry country : countries) {
                int dialCode = country.getDialCode();
                if (countryMap.containsKey(dialCode)) {
                    countryMap.get(dialCode).add(country);
                } else {
                    List<PhoneCountry> list = new ArrayList<>();
                    list.add(country);
                    countryMap.put(dialCode, list);
                }
            }
            // Sorting by the priority difference puts lower values first, so for two countries
            // sharing dial code 1 with priorities 0 and 1 the priority-0 entry comes first; the
            // groups themselves are appended in HashMap iteration order, not by dial code.
            for (List<PhoneCountry> list : countryMap.values()) {
                Collections.sort(list, (o1, o2) -> o1.getPriority() - o2.getPriority());
            }
            for (List<PhoneCountry> list : countryMap.values()) {
                sortedCountries.addAll(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public PhoneCountry getCountryFromDeviceData() {
        return getCountry(getDeviceCountryCode());
    }

    public PhoneCountry getCountry(String iso) {
        PhoneCountry result = null;
        if (iso != null) {
            // The ISO comparison ignores case; a null iso or no match gives null.
            int countryIndex = getSortedCountries().indexOfIso(iso);
            if (countryIndex != -1) {
                result = getSortedCountries().get(countryIndex);
            }
        }
        return result;
    }

    public PhoneCountry getCountry(int dialCode) {
        // Returns the first match in the sorted list, which is the country with the lowest
        // priority value for that dial code, or null when no country has it.
        int countryIndex = countryCodeLoader.getSortedCountries().indexOfDialCode(dialCode);
        PhoneCountry result = null;
        if (countryIndex != -1) {
            result = countryCodeLoader.getSortedCountries().get(countryIndex);
        }
        return result;
    }

    /**
     * Tries the network country first, then the SIM country, then "ua", so the result is never
     * null.
     */
    public String getDeviceCountryCode() {
        String iso = getNetworkBasedCountry();
        if (iso == null) {
            iso = getSimBasedCountry();
        }
        if (iso == null) {
            iso = DEFAULT_COUNTRY_ISO;
        }
        return iso;
    }

    private boolean isNetworkCountryCodeAvailable() {
        // Both the network and the SIM readings are used only when the phone type is GSM; on other
        // types each returns null and the default applies.
        return telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM;
    }

    private String getNetworkBasedCountry() {
        String iso = null;
        if (isNetworkCountryCodeAvailable()) {
            String network = telephonyManager.getNetworkCountryIso();
            // Only a non-empty two-letter value is accepted; anything else counts as unavailable,
            // so the next source is tried.
            if (!TextUtils.isEmpty(network) && network.length() == 2) {
                iso = network;
            }
        }
        return iso;
    }

    private String getSimBasedCountry() {
        String iso = null;
        if (isNetworkCountryCodeAvailable()) {
            String sim = telephonyManager.getSimCountryIso();
            if (!TextUtils.isEmpty(sim) && sim.length() == 2) {
                iso = sim;
            }
        }
        return iso;
    }

}
