/*
 * Builds the networking objects the app uses: a configured Gson, an OkHttpClient with header, auth
 * and debug-only logging interceptors, and two Retrofit interfaces. One interface targets a base
 * URL chosen at runtime and the other the Google APIs host. The outputs chain together: the Gson
 * feeds the converter factory, which combines with the client and URL to build the main interface,
 * and both interfaces go into a NetworkService. The debug flag passed in switches on pretty
 * printing and request logging.
 */
package ua.com.renritra.lib.network;

import android.content.Context;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.com.evrivel.internal.ExclusionStrategy;
import ua.com.evrivel.internal.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.TypeAdapter;
import ua.com.evrivel.internal.TypeToken;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.converter.NullOnEmptyConverterFactory;
import ua.com.renritra.lib.network.interceptors.AuthInterceptor;
import ua.com.renritra.lib.network.interceptors.CurlInterceptor;
import ua.com.renritra.lib.network.interceptors.EvrivelHeadersInterceptor;
import ua.com.renritra.lib.network.model_json.realm.RealmString;

public class NetworkModule {
    public static final String URL = "URL";

    /**
     * Pretty printing is on only in debug, which keeps production JSON compact. HTML escaping is
     * turned off, so characters such as < and & are written as-is rather than as unicode escapes.
     */
    Gson provideGson(boolean debug) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (debug) gsonBuilder.setPrettyPrinting();
        gsonBuilder.disableHtmlEscaping();

        // The anonymous subclass captures the full generic type, so the adapter below is
        // registered for RealmList<RealmString> exactly rather than for any RealmList.
        Type realmString = new TypeToken<RealmList<RealmString>>() {
        }.getType();

        gsonBuilder.addExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Compares with equals, so only fields declared with the RealmModel type itself
                // are skipped; a field typed as a concrete class that implements it is still
                // handled.
                return f.getDeclaredClass().equals(RealmModel.class);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).registerTypeAdapter(realmString, new TypeAdapter<RealmList<RealmString>>() {
            @Override
            public void write(JsonWriter out, RealmList<RealmString> value) throws IOException {
                // Only deserialization is supported
            }

            @Override
            public RealmList<RealmString> read(JsonReader in) throws IOException {
                // Reads a JSON array such as ["a","b"] into a RealmList holding two RealmString
                // wrappers. Any token other than an array start, including null, makes beginArray
                // throw.
                RealmList<RealmString> strings = new RealmList<>();
                in.beginArray();
                while (in.hasNext()) {
                    strings.add(new RealmString(in.nextString()));
                }
                in.endArray();
                return strings;
            }
        });
        return gsonBuilder.create();
    }

    GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    /**
     * Interceptors run in the order added, so the headers interceptor runs before auth. In debug
     * builds the body logger and the curl interceptor see the request after both of those have
     * run. The read, write and connect timeouts are all 20 seconds.
     */
    OkHttpClient provideHttpClient(boolean debug,
                                   CurlInterceptor curlInterceptor,
                                   AuthInterceptor authInterceptor,
                                   EvrivelHeadersInterceptor evrivelHeadersInterceptor
    ) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(evrivelHeadersInterceptor);
        builder.addInterceptor(authInterceptor);
        if (debug) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
            builder.addInterceptor(curlInterceptor);
        }
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.connectTimeout(20, TimeUnit.SECONDS);
        return builder.build();
    }

    JsonNetworkInterfaceEvrivel provideJsonInterface(String url,
                                                   OkHttpClient okHttpClient,
                                                   GsonConverterFactory gsonConverterFactory,
                                                   NullOnEmptyConverterFactory nullOnEmptyConverterFactory) {
        // Retrofit consults converter factories in the order added, so NullOnEmptyConverterFactory
        // gets the first chance at each body and Gson handles whatever it declines. The RxJava
        // adapter lets interface methods return Observables.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(nullOnEmptyConverterFactory)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();

        return retrofit.create(JsonNetworkInterfaceEvrivel.class);
    }

    /**
     * Uses its own bare OkHttpClient and a default Gson, so none of the app's interceptors,
     * timeouts or Realm adapters apply to these calls, and the host is fixed.
     */
    GoogleNetworkInterface provideGoogleInterface() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.googleapis.com")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(new OkHttpClient.Builder().build())
                .build();
        return retrofit.create(GoogleNetworkInterface.class);
    }

    INetworkService provideNetworkService(
            JsonNetworkInterfaceEvrivel jsonNetworkInterface,
            GoogleNetworkInterface googleNetworkInterface) {
        return new NetworkService(jsonNetworkInterface, googleNetworkInterface);
    }

    /**
     * Returns the stored URL preference when it is non-empty; an empty stored value falls back to
     * the R.string.url resource.
     */
    String provideDebugUrl(Context context, Preference<String> urlPreference) {
        String urlPref = urlPreference.get();
        if (TextUtils.isEmpty(urlPref)) {
            return context.getResources().getString(R.string.url);
        }
        return urlPref;
    }
}
