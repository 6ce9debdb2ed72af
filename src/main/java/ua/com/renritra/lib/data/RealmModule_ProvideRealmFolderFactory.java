/*
 * Supplies the Realm folder File by handing a freshly obtained Context to
 * RealmModule.provideRealmFolder on each get call, and throws NullPointerException instead of
 * returning null.
 */
package ua.com.renritra.lib.data;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RealmModule_ProvideRealmFolderFactory implements Factory<File> {
  private final RealmModule module;
  private final Provider<Context> contextProvider;

  public RealmModule_ProvideRealmFolderFactory(
      RealmModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    File file = module.provideRealmFolder(contextProvider.get());
    if (file == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return file;
  }

  /**
   * Equivalent to calling the constructor: it wraps the given module and Context provider in a new
   * factory, and nothing is cached between get calls.
   */
  public static Factory<File> create(RealmModule module, Provider<Context> contextProvider) {
    return new RealmModule_ProvideRealmFolderFactory(module, contextProvider);
  }
}
