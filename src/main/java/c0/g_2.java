/*
 * Represents a URL, given either as a URL or as a string, together with headers b. c() returns the
 * string form. equals and hashCode compare that string and the headers, while a(digest) feeds only
 * the string's bytes. f() and g() lazily build and cache an escaped string and a URL made from it,
 * which h() exposes; e() returns the header map.
 */
package c0;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

public class g_2 implements w.f_2 {
    @Nullable
    private String e;
    @Nullable
    private URL f;
    @Nullable
    private volatile byte[] g;
    /**
     * Cached hash; 0 means not yet computed.
     */
    private int h;
    @Nullable
    private final URL c;
    @Nullable
    private final String d;
    private final h_2 b;

    public g_2(URL url) {
        this(url, h_2.b);
    }

    private byte[] d() {
        if (g == null) {
            // Computed at most once per instance, using charset w.f_2.a on the string form.
            g = c().getBytes(w.f_2.a);
        }
        return g;
    }

    private String f() {
        if (TextUtils.isEmpty(e)) {
            String stringUrl = this.d;
            e = Uri.encode(TextUtils.isEmpty(stringUrl) ? s0.j_2.d(c).toString() : stringUrl, "@#&=*+-_.,:!?()/~'%;$");
        }
        return e;
    }

    private URL g() throws MalformedURLException {
        if (f == null) {
            // Built from the escaped string, so parsing sees no raw spaces.
            f = new URL(f());
        }
        return f;
    }

    @Override
    public boolean equals(Object o) {
        boolean isInstance = o instanceof g_2;
        boolean result = false;
        if (isInstance) {
            g_2 other = (g_2) o;
            // A URL-based and a string-based instance with the same text and equal headers compare
            // equal, because both use c().
            if (c().equals(other.c()) && b.equals(other.b)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        if (h == 0) {
            // Example: a string hash of 2 and a header hash of 5 give 2*31+5 = 67; a total of 0 is
            // recomputed on every call.
            h = (h = c().hashCode()) * 31 + b.hashCode();
        }
        return h;
    }

    public g_2(String stringUrl) {
        this(stringUrl, h_2.b);
    }

    /**
     * Exactly one of c and d is set: this constructor sets c, and the string constructor sets d.
     */
    public g_2(URL url, h_2 headers) {
        c = s0.j_2.d(url);
        d = null;
        b = s0.j_2.d(headers);
    }

    public g_2(String stringUrl, h_2 headers) {
        c = null;
        d = s0.j_2.b(stringUrl);
        b = s0.j_2.d(headers);
    }

    @Override
    public void a(@NonNull MessageDigest digest) {
        // Headers are left out of the digest, unlike equals.
        digest.update(d());
    }

    public String c() {
        String stringUrl = this.d;
        return stringUrl == null ? s0.j_2.d(c).toString() : stringUrl;
    }

    public Map<String, String> e() {
        return b.a();
    }

    public URL h() throws MalformedURLException {
        return g();
    }

    @Override
    public String toString() {
        return c();
    }
}
