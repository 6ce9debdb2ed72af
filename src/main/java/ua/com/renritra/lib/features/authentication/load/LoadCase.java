/*
 * Loads the data a session needs, either after sign-in or for an anonymous user, and returns an
 * Observable that emits true once every part has arrived. The signed-in path first fetches the
 * profile and stores it in CredentialsStorage, then loads order history, addresses, products and
 * countries side by side. The anonymous path loads only products and countries. Both paths end by
 * copying countryCase's current currency into CredentialsStorage, so that step runs only after the
 * country data has loaded.
 */
package ua.com.renritra.lib.features.authentication.load;

import ua.com.evrivel.internal.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;
import ua.com.renritra.lib.dagger.SingleIn;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.adresses.AddressCase;
import ua.com.renritra.lib.features.authentication.AuthenticationComponent;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Profile;

@SingleIn(AuthenticationComponent.class)
public class LoadCase {

    private final INetworkService networkService;

    private final CredentialsStorage credentialsStorage;

    private final AddressCase addressCase;

    private final ProductCase productCase;

    private final HistoryCase historyCase;

    private final CountryCase countryCase;

    private final OrderModel orderModel;

    /**
     * Package-private, so LoadCase_Factory in the same package can build it, passing the
     * collaborators in exactly this order.
     */
    LoadCase(HistoryCase historyCase, AddressCase addressCase, ProductCase productCase,
             INetworkService networkService, CredentialsStorage credentialsStorage, CountryCase countryCase, OrderModel orderModel) {
        this.historyCase = historyCase;
        this.addressCase = addressCase;
        this.productCase = productCase;
        this.networkService = networkService;
        this.credentialsStorage = credentialsStorage;
        this.countryCase = countryCase;
        this.orderModel = orderModel;
    }

    public Observable<Boolean> loadUserData() {

        // The profile value itself is ignored: flatMap only uses its arrival to start the four
        // loads, so none of them begins before credentials are filled. Zip emits true only when
        // all four sources have emitted, so a failure in any load fails the whole result and skips
        // the currency step.
        return loadProfile().flatMap(profile ->
                Observable.zip(
                        historyCase.load(),
                        addressCase.load(),
                        productCase.load()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(products -> orderModel.clear()),
                        countryCase.queryAllAndCopyOrLoad(),
                        (orders, list, products, list1) -> true)
                .subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(success-> credentialsStorage.setCurrency(countryCase.getCurrentCurrency()));
    }

    public Observable<Boolean> loadAnonymUserData() {

        // Unlike the signed-in path, this fetches no profile, history or addresses and never
        // clears the order model.
        return Observable.zip(
                productCase.load(),
                countryCase.queryAllAndCopyOrLoad(),
                (products, list1) -> true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(success -> credentialsStorage.setCurrency(countryCase.getCurrentCurrency()));
    }

    private Observable<Profile> loadProfile() {
        return networkService.evrivelApi()
                .profile()
                .doOnNext(credentialsStorage::fill)
                .subscribeOn(Schedulers.io());
    }
}
