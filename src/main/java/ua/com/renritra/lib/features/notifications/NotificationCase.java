/*
 * Notification use case over NotificationRepository and the network service that keeps a UPager in
 * step with the list. Full loads reset the pager, loadMore advances it, and deletes or puts adjust
 * its item counts so that later page requests line up. loadIfFirstTime loads only until one load
 * has passed through its callback, which clears firstTime; after that it returns adq.b(). The
 * firstTime flag and the pager belong to this instance.
 */
package ua.com.renritra.lib.features.notifications;

import java.util.List;

import ua.com.evrivel.internal.adq;
import rx.functions.Action1;
import ua.com.renritra.lib.data.db.NotificationRepository;
import ua.com.renritra.lib.features.shared.UPager;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Notification;
import ua.com.renritra.lib.network.model_json.Notifications;

public class NotificationCase {

    private final NotificationRepository notificationRepository;
    private final INetworkService networkService;
    private boolean firstTime = true;
    private UPager uPager = new UPager(true, 2, 10);

    public NotificationCase(NotificationRepository notificationRepository, INetworkService networkService) {
        this.notificationRepository = notificationRepository;
        this.networkService = networkService;
    }

    public adq<List<Notification>> queryAll() {
        return notificationRepository.queryAll();
    }

    public adq<Notifications> loadIfFirstTime() {
        return firstTime ? notificationRepository.load()
                .b(n -> firstTime = false)
                .b(resetPager()) : adq.b();
    }

    public adq<Notifications> load() {
        return notificationRepository.load().b(resetPager());
    }

    public adq<Notifications> loadMore() {
        // The page sent is read when loadMore is called. The pager then advances using each
        // response's hasMoreItems flag, and once the pager reports no more pages, adq.b() is
        // returned instead.
        return uPager.hasMore() ? notificationRepository.loadMore(uPager.getPage()).b(n -> uPager.increment(n.getHasMoreItems())) : adq.b();
    }

    private Action1<Notifications> resetPager() {
        // A null response counts as having more items, so paging stays open after a missing reply.
        return notifications -> uPager.reset(notifications == null || notifications.getHasMoreItems());
    }

    public adq<Void> delete(Notification notification) {
        return notificationRepository.delete(notification).b(v -> uPager.incrementDeletedItems());
    }

    public void clear() {
        notificationRepository.clear();
    }

    public void put(Notification notification) {
        notificationRepository.put(notification);
        uPager.incrementPutedItems();
    }

    public adq<Void> notificationDelivered(String id) {
        // Ids that fail TextUtils.notEmpty or start with "~" are not sent: "ab~1" is sent because
        // its "~" is at index 2, while "~ab" is skipped.
        return TextUtils.notEmpty(id) && id.indexOf("~") != 0 ? networkService.evrivelApi().notificationDelivered(id) : adq.b();
    }

    public adq<Void> notificationViewed(String id) {
        return TextUtils.notEmpty(id) && id.indexOf("~") != 0 ? networkService.evrivelApi().notificationViewed(id) : adq.b();
    }
}
