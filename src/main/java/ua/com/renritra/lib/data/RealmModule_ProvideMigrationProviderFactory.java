package ua.com.renritra.lib.data;

import android.content.Context;

import java.io.File;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.yl;

public final class RealmModule_ProvideMigrationProviderFactory implements yl<MigrationProvider> {
  private final RealmModule module;
  private final acj<File> fileProvider;
  private final acj<Context> contextProvider;
  private final acj<pb<Boolean>> migrateDbProvider;
  private final acj<pb<Long>> addressLastLoadProvider;
  private final acj<pb<Long>> historyLastLoadProvider;

  public RealmModule_ProvideMigrationProviderFactory(
      RealmModule module,
      acj<File> fileProvider,
      acj<Context> contextProvider,
      acj<pb<Boolean>> migrateDbProvider,
      acj<pb<Long>> addressLastLoadProvider,
      acj<pb<Long>> historyLastLoadProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null providers are
    // stored unchecked.
    assert module != null;
    this.module = module;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert migrateDbProvider != null;
    this.migrateDbProvider = migrateDbProvider;
    assert addressLastLoadProvider != null;
    this.addressLastLoadProvider = addressLastLoadProvider;
    assert historyLastLoadProvider != null;
    this.historyLastLoadProvider = historyLastLoadProvider;
  }

  @Override
  public MigrationProvider get() {
    // Every get() pulls fresh values from all five providers and calls the module again, so
    // nothing is cached here.
    MigrationProvider provider =
        module.provideMigrationProvider(
            fileProvider.get(),
            contextProvider.get(),
            migrateDbProvider.get(),
            addressLastLoadProvider.get(),
            historyLastLoadProvider.get());
    // A null from the module is turned into an immediate failure here, not passed on to whatever
    // injects it.
    if (provider == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provider;
  }

  /**
   * Static entry point that just wraps the given providers; no values are read until get() is
   * called.
   */
  public static yl<MigrationProvider> create(
      RealmModule module,
      acj<File> fileProvider,
      acj<Context> contextProvider,
      acj<pb<Boolean>> migrateDbProvider,
      acj<pb<Long>> addressLastLoadProvider,
      acj<pb<Long>> historyLastLoadProvider) {
    return new RealmModule_ProvideMigrationProviderFactory(
        module,
        fileProvider,
        contextProvider,
        migrateDbProvider,
        addressLastLoadProvider,
        historyLastLoadProvider);
  }
}
