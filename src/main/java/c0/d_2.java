/*
 * Loads a File as a ByteBuffer. b(...) pairs r0.b_2(file) with fetcher a_2, whose d() reads
 * through s0.a_2.a(file). On success the buffer goes to callback.e. On IOException the error may
 * be logged and is then passed to callback.b. Factory b_2 returns a new d_2 for each call.
 */
package c0;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class d_2 implements n_2<File, ByteBuffer> {
    @Override
    public n_2.a_2<ByteBuffer> b(@NonNull File file, int width, int height, @NonNull w.i_2 options) {
        return new n_2.a_2<>(new r0.b_2(file), new d_2.a_2(file));
    }

    @Override
    public boolean a(@NonNull File file) {
        // Every file is accepted; a missing or unreadable file only fails later, inside d.
        return true;
    }

    private static final class a_2 implements com.bumptech.glide.load.data.d_2<ByteBuffer> {
        private final File o;

        a_2(File file) {
            this.o = file;
        }

        @Override
        public void d(@NonNull com.bumptech.glide.h_2 priority,
                @NonNull com.bumptech.glide.load.data.d_2.a_2<? super ByteBuffer> callback) {
            try {
                // Runs synchronously; the priority argument is not used.
                callback.e(s0.a_2.a(o));
            } catch (IOException e) {
                // The log line is written only when this tag is loggable at that level, but the
                // failure always reaches the callback.
                if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                    Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                }
                callback.b(e);
            }
        }

        @Override
        @NonNull
        public Class<ByteBuffer> a() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public w.a_2 c() {
            return w.a_2.LOCAL;
        }

        @Override
        public void cancel() {}

        @Override
        public void cleanup() {}
    }

    public static class b_2 implements o_2<File, ByteBuffer> {
        @Override
        public void a() {}

        @Override
        @NonNull
        public n_2<File, ByteBuffer> c(@NonNull r_2 factory) {
            // The factory argument is unused; each call gets a fresh loader.
            return new d_2();
        }
    }
}
