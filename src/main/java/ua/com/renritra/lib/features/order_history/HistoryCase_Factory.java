package ua.com.renritra.lib.features.order_history;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.db.HistoryOrderRepository;
import ua.com.renritra.lib.ga.TrackerCase;

/**
 * Builds HistoryCase from three providers. The asserts only run when assertions are enabled, so
 * null providers are otherwise accepted.
 */
public final class HistoryCase_Factory implements yl<HistoryCase> {
  private final acj<pb<Boolean>> updateConsumedProvider;

  private final acj<HistoryOrderRepository> historyRepositoryProvider;

  private final acj<TrackerCase> trackerCaseProvider;

  public HistoryCase_Factory(
      acj<pb<Boolean>> updateConsumedProvider,
      acj<HistoryOrderRepository> historyRepositoryProvider,
      acj<TrackerCase> trackerCaseProvider) {
    assert updateConsumedProvider != null;
    this.updateConsumedProvider = updateConsumedProvider;
    assert historyRepositoryProvider != null;
    this.historyRepositoryProvider = historyRepositoryProvider;
    assert trackerCaseProvider != null;
    this.trackerCaseProvider = trackerCaseProvider;
  }

  @Override
  public HistoryCase get() {
    return new HistoryCase(
        updateConsumedProvider.get(), historyRepositoryProvider.get(), trackerCaseProvider.get());
  }

  public static yl<HistoryCase> create(
      acj<pb<Boolean>> updateConsumedProvider,
      acj<HistoryOrderRepository> historyRepositoryProvider,
      acj<TrackerCase> trackerCaseProvider) {
    return new HistoryCase_Factory(
        updateConsumedProvider, historyRepositoryProvider, trackerCaseProvider);
  }
}
