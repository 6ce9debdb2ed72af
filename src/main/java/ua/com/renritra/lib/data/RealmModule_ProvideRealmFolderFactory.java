package ua.com.renritra.lib.data;

import android.content.Context;

import java.io.File;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;

public final class RealmModule_ProvideRealmFolderFactory implements yl<File> {
  private final RealmModule module;
  private final acj<Context> contextProvider;

  public RealmModule_ProvideRealmFolderFactory(
      RealmModule module, acj<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // The context is fetched on every call, so each get() asks the module for the folder again.
    File file = module.provideRealmFolder(contextProvider.get());
    // A null folder fails here with a NullPointerException rather than later at first file access.
    if (file == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return file;
  }

  public static yl<File> create(RealmModule module, acj<Context> contextProvider) {
    return new RealmModule_ProvideRealmFolderFactory(module, contextProvider);
  }
}
