/*
 * Supplies the app's country list and a flat list of country and city pairs built from it, using
 * the storage interactor and the network service's getCountries call. The loaders combine a source
 * built from the stored copy, filtered by RxPretty::notEmpty, with the network request. The
 * network result replaces the stored countries through deleteAllAndPut. The firstTime flag is
 * shared state: it becomes false only when the network request in queryAllAndCopyOrLoad delivers.
 * After that, queryAllAndCopyOrLoadIfFirstTime calls the network directly and merges the result.
 * ApplicationUsageStorage flags record whether a city still has to be picked.
 */
package ua.com.renritra.lib.data.db;

import java.util.ArrayList;
import java.util.List;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.aeb;
import ua.com.evrivel.internal.ajq;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.City;
import ua.com.renritra.lib.network.model_json.Country;

public class CountryRepository implements BindableToUIRepository<Country> {

    /**
     * Starts true and is cleared by queryAllAndCopyOrLoad's network callback; clear() does not
     * reset it.
     */
    private boolean firstTime = true;
    private final RealmDbInteractor<Country> storageInteractor;
    private final INetworkService networkService;
    private final ApplicationUsageStorage applicationUsageStorage;

    public CountryRepository(RealmDbInteractor<Country> storageInteractor, INetworkService networkService,
                             ApplicationUsageStorage applicationUsageStorage) {
        this.storageInteractor = storageInteractor;
        this.networkService = networkService;
        this.applicationUsageStorage = applicationUsageStorage;
    }

    public adq<List<Country>> load() {
        // The stored countries are read synchronously while load() builds its result, not later,
        // because queryAllAndCopySync is evaluated as a call argument; each network result goes to
        // deleteAllAndPut, replacing rather than merging what is stored.
        return adq.a(
                adq.a(storageInteractor.queryAllAndCopySync(Country.class))
                        .c(RxPretty::notEmpty)
                        .b(aeb.a()),
                networkService.evrivelApi().getCountries()
                        .b(ajq.c()).a(aeb.a())
                        .b(countries -> storageInteractor.deleteAllAndPut(countries, Country.class)))
                .c(1);
    }

    public adq<ArrayList<Pair<Country, City>>> queryAllAndCopyOrLoad() {
        // Uses the same two sources as load(), but the network branch also clears firstTime, and
        // the selected country list is expanded into pairs by transformToCityCountryPair.
        return adq.a(
                adq.a(storageInteractor.queryAllAndCopySync(Country.class))
                        .c(RxPretty::notEmpty)
                        .b(aeb.a()),
                networkService.evrivelApi().getCountries()
                        .b(ajq.c()).a(aeb.a())
                        .b(countries -> storageInteractor.deleteAllAndPut(countries, Country.class))
                        .b(countryCityPairs -> firstTime = false))
                .c(1)
                .d(this::transformToCityCountryPair);
    }

    public adq<ArrayList<Pair<Country, City>>> queryAllAndCopyOrLoadIfFirstTime() {
        // After the first load the countries are always refreshed from the network
        if (!firstTime) {
            firstTime = false;
            // Merges the response with putOrUpdate instead of the deleteAllAndPut used by the
            // other loaders.
            return networkService.evrivelApi().getCountries()
                    .b(countryCityPairs -> storageInteractor.putOrUpdate(countryCityPairs, Country.class))
                    .d(this::transformToCityCountryPair);
        }
        // While firstTime is still true, the stored copy may be used, and a successful network
        // request on this path clears the flag.
        return queryAllAndCopyOrLoad();
    }

    public List<Country> queryAllAndCopy() {
        return storageInteractor.queryAllAndCopySync(Country.class);
    }

    /**
     * When no pick is needed, this wraps a null list instead of pairs, so subscribers must handle
     * null; otherwise the flag is turned off when pairs arrive, so the next call takes the null
     * branch.
     */
    public adq<ArrayList<Pair<Country, City>>> loadIfShouldPick() {
        return applicationUsageStorage.shouldPickCity()
                ? queryAllAndCopyOrLoad()
                .b((pairs) -> {
                    applicationUsageStorage.setShouldNotPickCity();
                })
                : adq.a((ArrayList<Pair<Country, City>>) null);
    }

    /**
     * Makes one Pair per city of each country and gathers them into one list; for example, a
     * country with cities A and B plus one with C gives three pairs.
     */
    final adq<ArrayList<Pair<Country, City>>> transformToCityCountryPair(final List<Country> countryResult) {
        return adq.b(countryResult)
                .d((country) ->
                        adq.b(((Country) country).getCities())
                                .f((city) -> Pair.create(((Country) country), ((City) city)))
                                .l())
                .a(new ArrayList<>(), (o, o2) -> {
                    // The seed list is mutated and returned, so it accumulates every pair.
                    o.addAll(o2);
                    return o;
                });
    }

    public void clear() {
        // Besides wiping stored countries, this raises the notify-different-city flag; firstTime
        // is left as it is.
        storageInteractor.deleteAll(Country.class);
        applicationUsageStorage.setNotifyDifferentCity(true);
    }

    @Override
    public adq<List<Country>> queryAll() {
        // The cast assumes the query result type implements List.
        return storageInteractor.queryAll(Country.class)
                .f((realmResults) -> (List<Country>) realmResults);
    }

    public boolean hasCountries() {
        // True when at least one country is stored.
        return storageInteractor.amount(Country.class) > 0;
    }
}
