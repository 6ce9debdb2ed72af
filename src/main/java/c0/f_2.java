/*
 * Opens a File through an opener d_2, which reports its output class (a), opens a file (c) and
 * closes the result (b). b(...) pairs r0.b_2(file) with fetcher c_2. c_2.d opens the file, keeps
 * the result in q and hands it to callback.e, and cleanup later closes q through the same opener.
 * Factory a_2 holds an opener and builds f_2 loaders; subclasses b_2 and e_2 preset openers for
 * ParcelFileDescriptor and FileInputStream.
 */
package c0;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class f_2<Data> implements n_2<File, Data> {
    /**
     * Opener passed on to every fetcher this loader creates.
     */
    private final d_2<Data> a;

    public f_2(d_2<Data> opener) {
        a = opener;
    }

    @Override
    public n_2.a_2<Data> b(@NonNull File file, int width, int height, @NonNull w.i_2 options) {
        return new n_2.a_2<>(new r0.b_2(file), new c_2(file, a));
    }

    @Override
    public boolean a(@NonNull File file) {
        // Every file is accepted; a missing file surfaces in c_2.d as FileNotFoundException.
        return true;
    }

    /**
     * Presets an opener that opens the file as a ParcelFileDescriptor and closes it afterwards.
     */
    public static class b_2 extends f_2.a_2<ParcelFileDescriptor> {
        public b_2() {
            super(new d_2<ParcelFileDescriptor>() {
                @Override
                public Class<ParcelFileDescriptor> a() {
                    return ParcelFileDescriptor.class;
                }

                @Override
                public void b(ParcelFileDescriptor descriptor) throws IOException {
                    descriptor.close();
                }

                @Override
                public ParcelFileDescriptor c(File file) throws FileNotFoundException {
                    return ParcelFileDescriptor.open(file, 268435456);
                }
            });
        }
    }

    /**
     * Presets an opener that reads the file through a FileInputStream and closes it afterwards.
     */
    public static class e_2 extends f_2.a_2<InputStream> {
        public e_2() {
            super(new d_2<InputStream>() {
                @Override
                public Class<InputStream> a() {
                    return InputStream.class;
                }

                @Override
                public void b(InputStream stream) throws IOException {
                    stream.close();
                }

                @Override
                public InputStream c(File file) throws FileNotFoundException {
                    return new FileInputStream(file);
                }
            });
        }
    }

    /**
     * Factory shared by b_2 and e_2; its loaders all use the opener given at construction.
     */
    public static class a_2<Data> implements o_2<File, Data> {
        private final d_2<Data> a;

        public a_2(d_2<Data> opener) {
            a = opener;
        }

        @Override
        public final void a() {}

        @Override
        @NonNull
        public final n_2<File, Data> c(@NonNull r_2 factory) {
            // The factory argument is unused; a new loader is built per call around the same
            // opener.
            return new f_2<>(a);
        }
    }

    private static final class c_2<Data> implements com.bumptech.glide.load.data.d_2<Data> {
        /**
         * Null until d opens the file; it holds the resource that cleanup must close, so d should
         * run at most once before cleanup.
         */
        private Data q;
        private final File o;
        private final d_2<Data> p;

        c_2(File file, d_2<Data> opener) {
            this.o = file;
            this.p = opener;
        }

        @Override
        public void cleanup() {
            // If d never ran or opening failed, q is still null and nothing is closed.
            Data data = this.q;
            if (data != null) {
                try {
                    p.b(data);
                } catch (IOException e) {}
            }
        }

        @Override
        public void d(@NonNull com.bumptech.glide.h_2 priority,
                @NonNull com.bumptech.glide.load.data.d_2.a_2<? super Data> callback) {
            try {
                // q is assigned before the callback runs, so cleanup can close the resource even
                // if the callback throws.
                callback.e(q = p.c(o));
            } catch (FileNotFoundException e) {
                if (Log.isLoggable("FileLoader", 3)) {
                    Log.d("FileLoader", "Failed to open file", e);
                }
                // Only FileNotFoundException is reported through the callback; other exceptions
                // propagate to the caller of d.
                callback.b(e);
            }
        }

        @Override
        @NonNull
        public Class<Data> a() {
            return p.a();
        }

        @Override
        @NonNull
        public w.a_2 c() {
            return w.a_2.LOCAL;
        }

        /**
         * Opening happens synchronously inside d, so there is nothing in flight to cancel.
         */
        @Override
        public void cancel() {}
    }

    /**
     * a gives the output class, c opens a file and may throw FileNotFoundException, and b closes
     * what c returned.
     */
    public interface d_2<Data> {
        Class<Data> a();

        void b(Data p0) throws IOException;

        Data c(File p0) throws FileNotFoundException;
    }
}
