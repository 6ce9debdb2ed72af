/*
 * Fronts HistoryOrderRepository for the order-history feature: most methods pass straight through,
 * while the load paths also keep a UPager in step with what the repository returns. load,
 * loadIfCacheExpired and loadIfNotified reset the pager from the returned Orders, loadMore reads
 * the page from it and advances it, and delete bumps its deleted-item count and reports the
 * deletion to TrackerCase. The updateConsumed preference gates loadIfNotified and is written true
 * by that chain's last step.
 */
package ua.com.renritra.lib.features.order_history;

import java.util.List;

import ua.com.evrivel.internal.adq;
import rx.functions.Action0;
import rx.functions.Action1;
import ua.com.evrivel.internal.ajq;
import ua.com.evrivel.internal.Preference;
import ua.com.renritra.lib.data.db.HistoryOrderRepository;
import ua.com.renritra.lib.features.shared.UPager;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.ga.TrackerCase;
import ua.com.renritra.lib.network.model_json.Order;
import ua.com.renritra.lib.network.model_json.Orders;

public class HistoryCase {

  private final HistoryOrderRepository historyRepository;
  private final TrackerCase trackerCase;
  private final Preference<Boolean> updateConsumed;
  /**
   * Mutable state shared by load, loadMore and delete on this instance, so all of those paths read
   * and change the same page position.
   */
  private UPager uPager = new UPager(true, 2, 10);

  public HistoryCase(Preference<Boolean> updateConsumed, HistoryOrderRepository historyRepository,
      TrackerCase trackerCase) {
    this.updateConsumed = updateConsumed;
    this.historyRepository = historyRepository;
    this.trackerCase = trackerCase;
  }

  public adq<Order> queryForOrderCopyWithUpdates(String orderId) {
    return historyRepository.queryForOrderCopyWithUpdates(orderId);
  }

  public Order queryForOrderCopy(String orderId) {
    return historyRepository.queryForOrderCopy(orderId);
  }

  public adq<Order> queryForLastOrderCopy() {
    return historyRepository.queryForLastOrderCopy();
  }

  public adq<List<Order>> queryAllAndCopy() {
    return historyRepository.queryAllAndCopy();
  }

  public adq<List<Order>> queryAll() {
    return historyRepository.queryAll();
  }

  public adq<Order> loadOrder(String orderId) {
    return historyRepository.loadOrder(orderId);
  }

  public adq<Orders> load() {
    // Attaches resetPager() so a full load restarts paging from the hasMoreItems flag of the
    // returned Orders instead of continuing from an earlier page.
    return historyRepository.load().b(resetPager());
  }

  public adq<Orders> loadIfCacheExpired() {
    return historyRepository.loadIfCacheExpired().b(resetPager());
  }

  public adq<Orders> loadIfNotified(Action0 action) {
    // Starts from the updateConsumed preference with RxPretty::isFalse as the condition, runs the
    // caller's action, then does the same repository load and pager reset as load(); the final
    // step writes true back to updateConsumed.
    return updateConsumed.asObservable()
        .c(1)
        .c(RxPretty::isFalse)
        .b(ignored -> action.call())
        .d(ignored -> historyRepository.load().b(resetPager())
            .b(ajq.c()))
        .b(o -> updateConsumed.set(true));
  }

  public adq<Orders> loadMore() {
    // Only asks the repository when the pager says more remain; the page number comes from uPager
    // and each returned hasMoreItems flag advances it, otherwise adq.b() is returned and no
    // request is made.
    return uPager.hasMore()
        ? historyRepository.loadMore(uPager.getPage())
            .b(orders -> uPager.increment(orders.getHasMoreItems()))
        : adq.b();
  }

  private Action1<Orders> resetPager() {
    // A null Orders counts as having more items: null resets with true, while an Orders whose
    // hasMoreItems is false resets with false.
    return o -> uPager.reset(null == o || o.getHasMoreItems());
  }

  public adq<Void> delete(Order order) {
    // Besides tracking the deletion, tells the pager a row was removed, so its deleted-item count
    // stays in step with deletions made between loadMore calls.
    return historyRepository.delete(order).b(v -> trackerCase.deleteHistoryOrder())
        .b(v -> uPager.incrementDeletedItems());
  }

  public void clear() {
    historyRepository.clear();
  }

  public void updateRating(Order order, int stars) {
    historyRepository.updateRating(order, stars);
  }

  public void update(Order order) {
    historyRepository.update(order);
  }

  public void notifyToLoad() {
    historyRepository.notifyToLoad();
  }
}
