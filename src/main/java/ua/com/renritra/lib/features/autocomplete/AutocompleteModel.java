/*
 * Keeps the map night-mode flag and a Google Maps style read from JSON cached at
 * filesDir/map_p.json. The constructor seeds mapStyleOptionsSubject from any cached file, then
 * fetches new JSON through autocompleteCase, streams it over the same file, re-reads it, and
 * pushes the result into the same field. The field must be assigned before updateNightMapJson
 * runs, because that chain's success callback calls onNext on it. The night-mode methods pass
 * straight through to the injected preference.
 */
package ua.com.renritra.lib.features.autocomplete;

import android.content.Context;

import com.google.android.gms.maps.model.MapStyleOptions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.adr;
import ua.com.evrivel.internal.aeb;
import rx.functions.Func1;
import ua.com.evrivel.internal.ajq;
import ua.com.evrivel.internal.ajr;
import ua.com.evrivel.internal.ajt;
import ua.com.evrivel.internal.Preference;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.logs.Logr;

public class AutocompleteModel {
    /**
     * Both the writer and the reader build their path from this name, so renaming it leaves any
     * earlier cache unread.
     */
    public static final String JSON_NIGHT_MAP_CONFIG = "map_p.json";

    private final AutocompleteCase autocompleteCase;
    private final ajt<MapStyleOptions, MapStyleOptions> mapStyleOptionsSubject;
    private final Preference<Boolean> mapNightMode;
    private final Context context;

    public AutocompleteModel(AutocompleteCase autocompleteCase, Preference<Boolean> mapNightMode, Context context) {
        this.autocompleteCase = autocompleteCase;
        this.mapNightMode = mapNightMode;
        this.context = context;
        // The seed is null when no cached file exists or it is empty, so observers can get null
        // first.
        this.mapStyleOptionsSubject = new ajt<>(ajr.c(getPreCachedStyles(context)));
        // Runs on every construction, so each new model fetches again and overwrites the cache.
        updateNightMapJson(context);
    }

    public void setMapNightMode(boolean nightMode) {
        mapNightMode.set(nightMode);
    }

    public adq<Boolean> observeNightMode() {
        return mapNightMode.asObservable();
    }

    private void updateNightMapJson(Context context) {
        // The Func1 turns each response body into the cached file. The success lambda gets null if
        // the copy failed and an existing file otherwise; the error lambda gets anything thrown.
        autocompleteCase.loadNightMapJsonFile()
                .c(RxPretty::notNull)
                .f(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody responseBody) {
                        return convertBodyToFile(context, responseBody);
                    }
                })
                .b(ajq.c())
                .a(aeb.a())
                .a(file -> {
                            // A null file means the copy failed, so the reload below is skipped
                            // rather than re-reading a possibly partly written file from disk.
                            if (file == null) {
                                Logr.d("GoogleMapsStyle FAILED loaded new map styles to cache");
                                return;
                            }
                            Logr.d("GoogleMapsStyle " + "LOADED new map styles to cache");
                            // Re-reads from disk instead of using the returned file. An empty file
                            // still pushes null.
                            mapStyleOptionsSubject.onNext(getPreCachedStyles(context));
                        },
                        throwable -> {
                            // Errors are only logged, and the style already held stays in place.
                            Logr.d("GoogleMapsStyle " + "FAILED cause of " + throwable.getMessage());
                        });
    }

    /**
     * Overwrites filesDir/map_p.json with the body. Returns that file on success, or null if
     * reading, writing or closing throws.
     */
    private File convertBodyToFile(Context context, ResponseBody body) {
        File destinationFile;
        try {
            destinationFile = new File(context.getFilesDir(), JSON_NIGHT_MAP_CONFIG);

            InputStream is = null;
            OutputStream os = null;
            try {
                // For a 10000-byte body, the reads return 4096, 4096, 1808, then -1.
                byte[] fileReader = new byte[4096];

                is = body.byteStream();
                os = new FileOutputStream(destinationFile);

                while (true) {
                    int read = is.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    // Only the count just read is written, so leftover bytes from the previous
                    // chunk never reach the file.
                    os.write(fileReader, 0, read);
                }
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
                destinationFile = null;
            } finally {
                if (is != null) {
                    is.close();
                }

                if (os != null) {
                    os.close();
                }
            }
        } catch (IOException e) {
            // Reached when close() throws in the finally block, after the inner catch has already
            // run.
            destinationFile = null;
        }

        return destinationFile;
    }

    /**
     * Returns null for a missing file, a read error or empty text.
     */
    private MapStyleOptions getPreCachedStyles(Context context) {
        File file = new File(context.getFilesDir(), JSON_NIGHT_MAP_CONFIG);
        if (file.exists()) {
            String styles = readStyles(file);
            if (styles != null && styles.length() != 0) {
                Logr.d("GoogleMapsStyle " + "loaded precahced map styles");
                return new MapStyleOptions(styles);

            }
        }

        return null;
    }

    /**
     * Every line, the last included, gets '\n', so "a\r\nb" on disk comes back as "a\nb\n".
     * Returns null on an IOException.
     */
    private String readStyles(File file) {
        StringBuilder text = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            String line;

            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }

            br.close();
        } catch (IOException e) {
            return null;
        }

        return text.toString();
    }

    /**
     * The first value can be the null seed from the constructor.
     */
    public adq<MapStyleOptions> getMapStyleOptionsObservable() {
        return mapStyleOptionsSubject.g().b(ajq.c());
    }

    public adr<MapStyleOptions> getMapStyleOptionsObserver() {
        // Anything pushed here reaches readers of getMapStyleOptionsObservable, the same as a
        // downloaded style.
        return mapStyleOptionsSubject;
    }
}
