/*
 * Keeps notifications in local Realm storage in step with a paged remote API. load() fetches the
 * first page and hands it to clearAndPut, loadMore(page) fetches a later page and merges it with
 * putOrUpdate, and delete removes an item remotely and then locally. queryAll reads the stored
 * rows for UI binding.
 */
package ua.com.renritra.lib.data.db;

import io.realm.Sort;

import java.util.List;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.aeb;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Notification;
import ua.com.renritra.lib.network.model_json.Notifications;

public class NotificationRepository implements BindableToUIRepository<Notification> {
    private final INetworkService networkService;
    private final RealmDbInteractor<Notification> storageInteractor;

    public NotificationRepository(INetworkService networkService, RealmDbInteractor<Notification> storageInteractor) {
        this.networkService = networkService;
        this.storageInteractor = storageInteractor;
    }

    public void clearAndPut(Notifications notifications) {
        storageInteractor.deleteAllAndPut(notifications.getItems(), Notification.class);
    }

    public void clear() {
        storageInteractor.deleteAll(Notification.class);
    }

    public void put(Notification notification) {
        storageInteractor.put(notification, Notification.class);
    }

    @Override
    public adq<List<Notification>> queryAll() {
        // The field name "sendDate" and Sort.DESCENDING are passed to the query results as a plain
        // string, so renaming that field on Notification must be mirrored here.
        return storageInteractor.queryAll(Notification.class).f((results) -> results.a("sendDate", Sort.DESCENDING));
    }

    public adq<Notifications> load() {
        // Page "1" is the starting page; its items go through clearAndPut, which calls
        // deleteAllAndPut rather than merging the way loadMore does.
        return load("1").b((notifications) -> clearAndPut(notifications));
    }

    public adq<Notifications> load(String page) {
        // Both the page and the fixed "10" reach the API as strings, which is why loadMore
        // converts its int page with String.valueOf, e.g. 3 becomes "3".
        return networkService.evrivelApi().getNotifications(page, "10");
    }

    public adq<Notifications> loadMore(int page) {
        return load(String.valueOf(page)).b((notifications) -> storageInteractor.putOrUpdate(notifications.getItems(), Notification.class));
    }

    public adq<Void> delete(Notification notification) {
        // The remote deletion is keyed by getUid(); the local row is given to
        // storageInteractor.delete inside the lambda passed to b, not before the network call is
        // built.
        return networkService.evrivelApi()
                .deleteNotification(notification.getUid())
                .a(aeb.a())
                .b((v) -> storageInteractor.delete(notification, Notification.class));
    }
}
