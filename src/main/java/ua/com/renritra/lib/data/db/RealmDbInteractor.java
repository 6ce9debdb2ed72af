/*
 * Wraps Realm database access for one model type, opening a Realm through getRealm for each call
 * and closing it when the work or the returned stream finishes. The Profile class gets its own
 * configuration, with a locally built profile.realm and migration used when the migration provider
 * throws IllegalArgumentException; every other class uses the provider's configuration. On
 * construction, a stored flag decides whether profile and token rows in the older default.realm
 * are first handed to the profile database, after which the flag is cleared. Writes run through
 * execute with SR transactions carrying a list or one model, and deletes go through deleteCascade.
 */
package ua.com.renritra.lib.data.db;

import android.content.Context;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.io.File;
import java.util.List;

import ua.com.evrivel.internal.adq;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import ua.com.evrivel.internal.aei;
import ua.com.evrivel.internal.Preference;
import ua.com.renritra.lib.data.MigrationProvider;
import ua.com.renritra.lib.data.migration.InitialMigration;
import ua.com.renritra.lib.data.migration.ProfileRealmModule;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.model_json.HasCascadeDeleteFields;
import ua.com.renritra.lib.network.model_json.Profile;
import ua.com.renritra.lib.network.model_json.Token;

/**
 * Every public method takes a Class<T>, and getRealm uses that class alone to choose which
 * database file and configuration to open.
 */
public class RealmDbInteractor<T extends RealmModel> {

    private final Context context;
    private final File realmPath;

    /**
     * True means the one-time transfer of profiles and tokens into the profile database has not
     * yet completed; profileMigration sets it to false at its end.
     */
    private final Preference<Boolean> migrationToSeparatedProfiles;

    /**
     * Supplies the configuration for every class; for Profile, an IllegalArgumentException from it
     * switches getRealm to a locally built configuration.
     */
    private MigrationProvider migrationProvider;

    public RealmDbInteractor(MigrationProvider migrationProvider,
                             Context context,
                             File realmPath,
                             Preference<Boolean> migrationToSeparatedProfiles) {
        this.migrationProvider = migrationProvider;
        this.context = context;
        this.realmPath = realmPath;

        this.migrationToSeparatedProfiles = migrationToSeparatedProfiles;

        // Running here means the transfer finishes before any caller can use this instance to open
        // the profile database.
        if (migrationToSeparatedProfiles.get()) {
            profileMigration();
        }
    }

    /**
     * The unchecked warning comes from casting Profile.class to Class<T> below, which getRealm
     * requires.
     */
    @SuppressWarnings("unchecked")
    private void profileMigration() {
        Realm realm = Realm.b(new RealmConfiguration.Builder(context, realmPath)
                .a("default.realm")
                .a(7)
                .a(Realm.n())
                .a(new InitialMigration())
                .b());

        try {
            final RealmResults profiles = realm.b(Profile.class).a();
            final RealmResults tokens = realm.b(Token.class).a();

            // If both the profile and token results are empty, the profile database is never
            // opened and only the flag is cleared.
            if (profiles.size() > 0 || tokens.size() > 0) {

                Realm profileRealm = getRealm((Class<T>) Profile.class);

                try {
                    // The transaction's parameter shadows the outer realm, so inside it realm is
                    // the one passed by profileRealm, while profiles and tokens still come from
                    // the default database; that database stays open until the outer finally,
                    // after profileRealm is closed.
                    profileRealm.a(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.b(profiles);
                            realm.b(tokens);
                        }
                    });
                } finally {
                    profileRealm.close();
                }
            }

        } finally {
            realm.close();
        }

        // Reached only when no exception escaped above; if the transfer throws, the flag stays
        // true and the transfer runs again on the next construction.
        migrationToSeparatedProfiles.set(false);
    }

    /**
     * Opens the Realm for clazz, runs the transaction on it, and closes it in finally even when
     * the transaction throws.
     */
    private void execute(final Realm.Transaction transaction, final Class<T> clazz) {
        Realm realm = getRealm(clazz);
        try {
            realm.a(transaction);
        } finally {
            realm.close();
        }
    }

    /**
     * For Profile, the provider's configuration is tried first and the fallback is built only on
     * IllegalArgumentException; for any other class, exceptions from the provider reach the
     * caller.
     */
    private Realm getRealm(final Class<T> clazz) {
        Realm realm;
        if (clazz.equals(Profile.class)) {
            try {
                realm = Realm.b(migrationProvider.getSpecificConfiguration(MigrationProvider.getMigrationClass(clazz)));
            } catch (IllegalArgumentException e) {
                realm = Realm.b(new RealmConfiguration.Builder(context, realmPath)
                        .a("profile.realm")
                        .a(2)
                        .a(new ProfileRealmModule())
                        .a(new RealmMigration() {
                            @Override
                            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

                                // The steps chain: a version 0 database runs the first step, its
                                // version is incremented, and so the second step also runs; a
                                // version 1 database runs only the second step; a version 2
                                // database runs neither.
                                RealmSchema schema = realm.m();

                                if (oldVersion == 0) {
                                    schema.a("Profile");
                                    schema.a("Token");
                                    oldVersion++;
                                }

                                if (oldVersion == 1) {
                                    schema.a("Profile")
                                            .a("corporate", boolean.class);
                                }

                            }
                        })
                        .b());

            }
        } else {
            realm = Realm.b(migrationProvider.getSpecificConfiguration(MigrationProvider.getMigrationClass(clazz)));
        }

        return realm;
    }

    /**
     * getRealm is called inside call(), so a new Realm is opened each time call() runs, not when
     * this method runs.
     */
    private adq<Realm> getRealmAsObservable(final Class<T> clazz) {

        return adq.a(new aei<adq<Realm>>() {
            @Override
            public adq<Realm> call() {
                return adq.a(getRealm(clazz));
            }
        });
    }

    /**
     * Returns true when the lookup on clazz yields a non-null result; the return value is computed
     * before finally closes the Realm.
     */
    public boolean hasItems(Class<T> clazz) {
        Realm realm = getRealm(clazz);

        try {
            return realm.b(clazz).c() != null;
        } finally {
            realm.close();
        }
    }

    /**
     * The size is read while the Realm is open, and the Realm is closed afterwards in finally.
     */
    public int amount(Class<T> clazz) {
        Realm realm = getRealm(clazz);
        try {
            return realm.b(clazz).a().size();
        } finally {
            realm.close();
        }
    }

    /**
     * Clear DB and put new data.
     */
    public void deleteAllAndPut(List<T> items, Class<T> clazz) {
        // Deletion and insertion run as two separate transactions, each on its own Realm, so a
        // failure in put leaves the earlier deletion in place.
        deleteAll(clazz);
        put(items, clazz);
    }

    public void putOrUpdate(List<T> items, Class<T> clazz) {
        // The list constructor of SR is used, so list holds the items and model stays null.
        execute(new SR(items) {
            @Override
            public void execute(Realm realm) {
                realm.b(list);
            }
        }, clazz);
    }

    public void putOrUpdate(T item, Class<T> clazz) {
        execute(new SR(item) {
            @Override
            public void execute(Realm realm) {
                realm.b(model);
            }
        }, clazz);
    }

    /**
     * The handler runs on the model inside the same transaction, just before the model is written,
     * so its changes go into that write.
     */
    public void putOrUpdate(T item, final Action1<T> handler, Class<T> clazz) {
        execute(new SR(item) {
            @Override
            public void execute(Realm realm) {
                handler.call(model);
                realm.b(model);
            }
        }, clazz);
    }

    /**
     * Put items to db.
     */
    private void put(List<T> items, Class<T> clazz) {
        // Differs from putOrUpdate for lists only in the Realm call made inside the transaction.
        execute(new SR(items) {
            @Override
            public void execute(Realm realm) {
                realm.a(list);
            }
        }, clazz);
    }

    /**
     * Put item to db.
     */
    public void put(T item, Class<T> clazz) {
        execute(new SR(item) {
            @Override
            public void execute(Realm realm) {
                realm.a(model);
            }
        }, clazz);
    }

    /**
     * The Realm opened for the stream is closed only from the Action0 callback at the end of the
     * chain; results pass on only when their d() check returns true.
     */
    public adq<RealmResults<T>> queryAll(final Class<T> clazz) {
        return getRealmAsObservable(clazz)
                .d(new Func1<Realm, adq<RealmResults<T>>>() {
                    @Override
                    public adq<RealmResults<T>> call(final Realm realm) {
                        return realm.b(clazz)
                                .b()
                                .e()
                                .c(new Func1<RealmResults<T>, Boolean>() {
                                    @Override
                                    public Boolean call(RealmResults<T> results) {
                                        return results.d();
                                    }
                                })
                                .d(new Action0() {
                                    @Override
                                    public void call() {
                                        realm.close();
                                    }
                                });
                    }
                });
    }

    /**
     * Delegates to the overload with a postLoad function that returns its input unchanged.
     */
    public adq<List<T>> queryAllAndCopy(final Class<T> clazz) {
        return queryAllAndCopy(clazz, new Func1<RealmResults<T>, RealmResults<T>>() {
            @Override
            public RealmResults<T> call(RealmResults<T> ts) {
                return ts;
            }
        });
    }

    /**
     * Order matters: results are filtered, then passed through postLoad, then converted to a List
     * by realm.c while the Realm is still open; the Realm is closed from the Action1 callback that
     * receives that list.
     */
    public adq<List<T>> queryAllAndCopy(final Class<T> clazz, final Func1<RealmResults<T>, RealmResults<T>> postLoad) {
        return getRealmAsObservable(clazz)
                .d(new Func1<Realm, adq<List<T>>>() {
                    @Override
                    public adq<List<T>> call(final Realm realm) {
                        return adq.<RealmResults<T>>a(realm.b(clazz).a())
                                .c(new Func1<RealmResults<T>, Boolean>() {
                                    @Override
                                    public Boolean call(RealmResults<T> results) {
                                        return results.d();
                                    }
                                }).f(postLoad)
                                .f(new Func1<RealmResults<T>, List<T>>() {
                                    @Override
                                    public List<T> call(RealmResults<T> data) {
                                        return realm.c(data);
                                    }
                                })
                                .b(new Action1<List<T>>() {
                                    @Override
                                    public void call(List<T> prOrders) {
                                        realm.close();
                                    }
                                });
                    }
                });
    }

    /**
     * The conversion with realm.c runs before finally closes the Realm, so the returned list is
     * produced while the Realm is open.
     */
    public List<T> queryAllAndCopySync(final Class<T> clazz) {
        Realm realm = getRealm(clazz);

        try {
            return realm.c(realm.b(clazz).a());
        } finally {
            realm.close();
        }
    }

    /**
     * Matches fieldName against a long value; the Realm is closed from the final Action0 callback,
     * and objects pass on only when RealmObject.c returns true for them.
     */
    public adq<T> query(final Class<T> clazz, final String fieldName, final long search) {
        return getRealmAsObservable(clazz)
                .d(new Func1<Realm, adq<T>>() {
                    @Override
                    public adq<T> call(final Realm realm) {
                        return RealmObject.d(realm.b(clazz).a(fieldName, search).d())
                                .c(new Func1<T, Boolean>() {
                                    @Override
                                    public Boolean call(T t) {
                                        return RealmObject.c(t);
                                    }
                                })
                                .d(new Action0() {
                                    @Override
                                    public void call() {
                                        realm.close();
                                    }
                                });
                    }
                });
    }

    /**
     * Like query but for a String value, with each passing object converted by realm.c before the
     * Realm is closed from the final callback.
     */
    public adq<T> queryAndCopyWithUpdates(final Class<T> clazz, final String fieldName, final String search) {
        return getRealmAsObservable(clazz)
                .d(new Func1<Realm, adq<T>>() {
                    @Override
                    public adq<T> call(final Realm realm) {
                        return RealmObject.d(realm.b(clazz).a(fieldName, search).d())
                                .c(new Func1<T, Boolean>() {
                                    @Override
                                    public Boolean call(T t) {
                                        return RealmObject.c(t);
                                    }
                                })
                                .f(new Func1<T, T>() {
                                    @Override
                                    public T call(T t) {
                                        return realm.c(t);
                                    }
                                })
                                .d(new Action0() {
                                    @Override
                                    public void call() {
                                        realm.close();
                                    }
                                });
                    }
                });
    }

    /**
     * When nothing matches, null is returned without calling realm.c; the Realm is still closed in
     * finally.
     */
    public T queryAndCopySync(final Class<T> clazz, final String fieldName, final String search) {
        Realm realm = getRealm(clazz);

        try {
            T bean = realm.b(clazz).a(fieldName, search).c();
            if (bean == null) {
                return null;
            }
            return realm.c(bean);
        } finally {
            realm.close();
        }
    }

    /**
     * Each object matching fieldName and search is passed to deleteCascade only when RealmObject.b
     * is true for it, all within one transaction.
     */
    public void delete(final Class<T> clazz, final String fieldName, final String search) {
        execute(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<T> objects = realm.b(clazz)
                        .a(fieldName, search)
                        .a();
                for (T t : objects) {
                    if (RealmObject.b(t)) {
                        deleteCascade(t);
                    }
                }
            }
        }, clazz);
    }

    /**
     * The RealmObject.b check is made before any Realm is opened; when it is false, no transaction
     * runs.
     */
    public void delete(final T item, Class<T> clazz) {
        if (RealmObject.b(item)) {
            execute(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    deleteCascade(item);
                }
            }, clazz);
        }
    }

    /**
     * Same loop as delete by field, but over every object of clazz.
     */
    public void deleteAll(final Class<T> clazz) {
        execute(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<T> results = realm.b(clazz).a();
                for (T t : results) {
                    if (RealmObject.b(t)) {
                        deleteCascade(t);
                    }
                }
            }
        }, clazz);
    }

    /**
     * Recurses into children that implement HasCascadeDeleteFields, deletes other non-null
     * children directly, and deletes the object itself last; for example, A with children [B with
     * child C, null, D] deletes C, B, D, then A.
     */
    private static void deleteCascade(RealmModel object) {
        try {
            if (object != null) {
                if (object instanceof HasCascadeDeleteFields) {
                    HasCascadeDeleteFields hasCascadeDeleteFields = (HasCascadeDeleteFields) object;
                    List<RealmModel> cascadeFields = hasCascadeDeleteFields.cascadeDeleteFields();

                    // The thrown exception is caught by this method's own catch, so the error is
                    // logged and the object itself is left undeleted.
                    if (cascadeFields.isEmpty()) {
                        throw new IllegalStateException("cascadeDeleteFields method have to return elements for deletion");
                    } else {
                        for (RealmModel cascadeField : cascadeFields) {
                            if (cascadeField != null) {
                                if (cascadeField instanceof HasCascadeDeleteFields) {
                                    deleteCascade(cascadeField);
                                } else {
                                    Logr.d("deleting " + cascadeField.getClass().getName());
                                    RealmObject.a(cascadeField);
                                }
                            }
                        }
                    }

                }
                Logr.d("deleting " + object.getClass().getName());

                RealmObject.a(object);
            }
        } catch (Exception e) {
            // object is non-null whenever this runs, because a null object skips the whole try
            // body.
            Logr.e("CASCADE DELETE OBJECT: " + e.toString() + object.getClass().getName());
        }
    }

    // Transaction that carries the list or the single model it writes.
    private abstract class SR implements Realm.Transaction {
        /**
         * Set only by the list constructor; model stays null in that case.
         */
        protected List<T> list;
        /**
         * Set only by the single-model constructor; list stays null in that case.
         */
        protected T model;

        SR(List<T> list) {
            this.list = list;
        }

        SR(T model) {
            this.model = model;
        }
    }
}
