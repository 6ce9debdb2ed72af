/*
 * Builds a MigrationProvider for dependency injection. Each call to get passes a File, a Context,
 * a Boolean preference and two Long preferences, each fetched fresh from its own Provider, to
 * RealmModule.provideMigrationProvider. The static create method and the constructor take the same
 * six arguments in the same order. get refuses a null result, so a caller never receives a null
 * MigrationProvider from this factory.
 */
package ua.com.renritra.lib.data;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import dagger.internal.Factory;

public final class RealmModule_ProvideMigrationProviderFactory implements Factory<MigrationProvider> {
  private final RealmModule module;
  private final Provider<File> fileProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Preference<Boolean>> migrateDbProvider;
  private final Provider<Preference<Long>> addressLastLoadProvider;
  private final Provider<Preference<Long>> historyLastLoadProvider;

  public RealmModule_ProvideMigrationProviderFactory(
      RealmModule module,
      Provider<File> fileProvider,
      Provider<Context> contextProvider,
      Provider<Preference<Boolean>> migrateDbProvider,
      Provider<Preference<Long>> addressLastLoadProvider,
      Provider<Preference<Long>> historyLastLoadProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored silently and first fails inside get.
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
    // Every get asks each Provider again, so whether the same File or preference objects are
    // reused depends on how those Providers were bound.
    MigrationProvider provider =
        module.provideMigrationProvider(
            fileProvider.get(),
            contextProvider.get(),
            migrateDbProvider.get(),
            addressLastLoadProvider.get(),
            historyLastLoadProvider.get());
    if (provider == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provider;
  }

  public static Factory<MigrationProvider> create(
      RealmModule module,
      Provider<File> fileProvider,
      Provider<Context> contextProvider,
      Provider<Preference<Boolean>> migrateDbProvider,
      Provider<Preference<Long>> addressLastLoadProvider,
      Provider<Preference<Long>> historyLastLoadProvider) {
    return new RealmModule_ProvideMigrationProviderFactory(
        module,
        fileProvider,
        contextProvider,
        migrateDbProvider,
        addressLastLoadProvider,
        historyLastLoadProvider);
  }
}
