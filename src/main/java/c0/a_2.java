package c0;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;

public class a_2<Data> implements n_2<Uri, Data> {
    // length of the "file:///android_asset/" prefix
    private static final int c;
    /**
     * Handed to every fetcher this loader creates.
     */
    private final AssetManager a;
    /**
     * Turns the AssetManager and asset path into a fetcher; the nested factories pass themselves
     * here.
     */
    private final a_3<Data> b;

    static {
        c = 22;
    }

    public a_2(AssetManager assetManager, a_3<Data> opener) {
        a = assetManager;
        b = opener;
    }

    @Override
    public n_2.a_2<Data> b(@NonNull Uri uri, int width, int height, @NonNull w.i_2 options) {
        String assetPath = uri.toString().substring(c);
        return new n_2.a_2<>(new r0.b_2(uri), b.b(a, assetPath));
    }

    @Override
    public boolean a(@NonNull Uri uri) {
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    /**
     * Factory and opener in one, so the loader it builds calls back into this object for
     * ParcelFileDescriptor fetchers.
     */
    public static class b_2 implements o_2<Uri, ParcelFileDescriptor>, a_3<ParcelFileDescriptor> {
        private final AssetManager a;

        public b_2(AssetManager assetManager) {
            a = assetManager;
        }

        @Override
        public void a() {}

        @Override
        public com.bumptech.glide.load.data.d_2<ParcelFileDescriptor> b(AssetManager manager, String path) {
            return new com.bumptech.glide.load.data.h_2(manager, path);
        }

        @Override
        @NonNull
        public n_2<Uri, ParcelFileDescriptor> c(r_2 factory) {
            // The factory argument is unused; each call yields a new loader over the same
            // AssetManager.
            return new a_2<>(a, this);
        }
    }

    /**
     * Same pattern as b_2, but its fetchers produce InputStream.
     */
    public static class c_2 implements o_2<Uri, InputStream>, a_3<InputStream> {
        private final AssetManager a;

        public c_2(AssetManager assetManager) {
            a = assetManager;
        }

        @Override
        public void a() {}

        @Override
        public com.bumptech.glide.load.data.d_2<InputStream> b(AssetManager manager, String path) {
            return new com.bumptech.glide.load.data.m_2(manager, path);
        }

        @Override
        @NonNull
        public n_2<Uri, InputStream> c(r_2 factory) {
            return new a_2<>(a, this);
        }
    }

    public interface a_3<Data> {
        com.bumptech.glide.load.data.d_2<Data> b(AssetManager p0, String p1);
    }
}
