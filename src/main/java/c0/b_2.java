/*
 * Serves an in-memory byte array as loadable data without any I/O. b(...) pairs r0.b_2 of the
 * array with fetcher c_2, which hands the converter's output straight to the callback. Converter
 * b_3 supplies both the output class and the conversion. Factory d_2 wraps the bytes in a
 * ByteArrayInputStream and factory a_2 in a ByteBuffer.
 */
package c0;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class b_2<Data> implements n_2<byte[], Data> {
    /**
     * Converter shared by every fetcher this loader creates.
     */
    private final b_3<Data> a;

    public b_2(b_3<Data> converter) {
        a = converter;
    }

    @Override
    public n_2.a_2<Data> b(@NonNull byte[] bytes, int width, int height, @NonNull w.i_2 options) {
        return new n_2.a_2<>(new r0.b_2(bytes), new c_2(bytes, a));
    }

    @Override
    public boolean a(@NonNull byte[] bytes) {
        // Every array is accepted, including an empty one.
        return true;
    }

    public static class d_2 implements o_2<byte[], InputStream> {
        @Override
        public void a() {}

        @Override
        @NonNull
        public n_2<byte[], InputStream> c(@NonNull r_2 factory) {
            return new b_2<>(new b_3<InputStream>() {
                @Override
                public Class<InputStream> a() {
                    return InputStream.class;
                }

                @Override
                public InputStream b(byte[] bytes) {
                    // The stream reads the given array directly, so later changes to it are
                    // visible to readers.
                    return new ByteArrayInputStream(bytes);
                }
            });
        }
    }

    public static class a_2 implements o_2<byte[], ByteBuffer> {
        @Override
        public void a() {}

        @Override
        @NonNull
        public n_2<byte[], ByteBuffer> c(@NonNull r_2 factory) {
            return new b_2<>(new b_3<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> a() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer b(byte[] bytes) {
                    // The buffer wraps rather than copies the array, so both share content.
                    return ByteBuffer.wrap(bytes);
                }
            });
        }
    }

    /**
     * Fetcher that holds the bytes and converter and converts them only when d is called.
     */
    private static class c_2<Data> implements com.bumptech.glide.load.data.d_2<Data> {
        private final byte[] o;
        private final b_3<Data> p;

        c_2(byte[] bytes, b_3<Data> converter) {
            this.o = bytes;
            this.p = converter;
        }

        @Override
        public void d(@NonNull com.bumptech.glide.h_2 priority,
                @NonNull com.bumptech.glide.load.data.d_2.a_2<? super Data> callback) {
            // Conversion runs synchronously on the calling thread; the priority is ignored.
            callback.e(p.b(o));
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
         * No resource is opened, so there is nothing to cancel or release.
         */
        @Override
        public void cancel() {}

        @Override
        public void cleanup() {}
    }

    /**
     * Pairs the output class reported by a() with the conversion b performs on the bytes.
     */
    public interface b_3<Data> {
        Class<Data> a();

        Data b(byte[] p0);
    }
}
