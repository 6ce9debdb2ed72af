/*
 * Dagger factory that builds a HistoryCase from three providers: the constructor stores them,
 * get() pulls one value from each and constructs a new HistoryCase on every call, and create() is
 * the static way to obtain the factory.
 */
package ua.com.renritra.lib.features.order_history;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.db.HistoryOrderRepository;
import ua.com.renritra.lib.ga.TrackerCase;

public final class HistoryCase_Factory implements Factory<HistoryCase> {
  private final Provider<Preference<Boolean>> updateConsumedProvider;

  private final Provider<HistoryOrderRepository> historyRepositoryProvider;

  private final Provider<TrackerCase> trackerCaseProvider;

  public HistoryCase_Factory(
      Provider<Preference<Boolean>> updateConsumedProvider,
      Provider<HistoryOrderRepository> historyRepositoryProvider,
      Provider<TrackerCase> trackerCaseProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException later in get().
    assert updateConsumedProvider != null;
    this.updateConsumedProvider = updateConsumedProvider;
    assert historyRepositoryProvider != null;
    this.historyRepositoryProvider = historyRepositoryProvider;
    assert trackerCaseProvider != null;
    this.trackerCaseProvider = trackerCaseProvider;
  }

  @Override
  public HistoryCase get() {
    // Nothing is cached: every get() queries each provider again and returns a distinct instance,
    // passing values in the constructor's order of preference, repository, tracker.
    return new HistoryCase(
        updateConsumedProvider.get(), historyRepositoryProvider.get(), trackerCaseProvider.get());
  }

  public static Factory<HistoryCase> create(
      Provider<Preference<Boolean>> updateConsumedProvider,
      Provider<HistoryOrderRepository> historyRepositoryProvider,
      Provider<TrackerCase> trackerCaseProvider) {
    return new HistoryCase_Factory(
        updateConsumedProvider, historyRepositoryProvider, trackerCaseProvider);
  }
}
