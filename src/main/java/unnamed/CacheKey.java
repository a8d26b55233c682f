package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.util.Preconditions;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

/**
 * A class for generating and storing a cache key from a url and headers.
 */
public class CacheKey implements com.bumptech.glide.load.Key {
    private final URL url;
    private final String stringUrl;
    private final Headers headers;
    private String safeUrl;
    private URL cachedUrl;
    private volatile byte[] cachedBytes;
    private int hashCodeCache;

    /**
     * Constructor for CacheKey.
     *
     * @param url The url pointing to the image.
     */
    public CacheKey(URL url) {
        this(url, Headers.DEFAULT);
    }

    /**
     * Constructor for CacheKey.
     *
     * @param url The url pointing to the image.
     */
    public CacheKey(String url) {
        this(url, Headers.DEFAULT);
    }

    /**
     * Secondary constructor for CacheKey.
     *
     * @param url     The url pointing to the image.
     * @param headers A map of headers required to load the image.
     */
    public CacheKey(URL url, Headers headers) {
        this.url = Preconditions.checkNotNull(url);
        this.stringUrl = null;
        this.headers = Preconditions.checkNotNull(headers);
    }

    /**
     * Secondary constructor for CacheKey.
     *
     * @param url     The url pointing to the image.
     * @param headers A map of headers required to load the image.
     */
    public CacheKey(String url, Headers headers) {
        this.url = null;
        this.stringUrl = Preconditions.checkNotEmpty(url);
        this.headers = Preconditions.checkNotNull(headers);
    }

    private byte[] getCacheKeyBytes() {
        if (cachedBytes == null) {
            cachedBytes = getUrlString().getBytes(com.bumptech.glide.load.Key.CHARSET);
        }
        return cachedBytes;
    }

    private String getEncodedUrl() {
        if (TextUtils.isEmpty(safeUrl)) {
            String unsafeStringUrl = stringUrl;
            if (TextUtils.isEmpty(unsafeStringUrl)) {
                unsafeStringUrl = Preconditions.checkNotNull(url).toString();
            }
            safeUrl = Uri.encode(unsafeStringUrl, "@#&=*+-_.,:!?()/~'%;$");
        }
        return safeUrl;
    }

    private URL getUrl() throws MalformedURLException {
        if (cachedUrl == null) {
            cachedUrl = new URL(getEncodedUrl());
        }
        return cachedUrl;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getCacheKeyBytes());
    }

    /**
     * Get the url pointing to the image for this key.
     *
     * @return a URL in String form.
     */
    public String getUrlString() {
        return stringUrl != null ? stringUrl : Preconditions.checkNotNull(url).toString();
    }

    /**
     * Get the headers for this key.
     *
     * @return a Map of header key/value pairs.
     */
    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CacheKey) {
            CacheKey other = (CacheKey) o;
            return getUrlString().equals(other.getUrlString())
                    && headers.equals(other.headers);
        }
        return false;
    }

    /**
     * Get the encoded form of this key's url.
     *
     * @return the encoded url.
     */
    public String getSafeUrl() {
        return getEncodedUrl();
    }

    @Override
    public int hashCode() {
        if (hashCodeCache == 0) {
            hashCodeCache = getUrlString().hashCode();
            hashCodeCache = 31 * hashCodeCache + headers.hashCode();
        }
        return hashCodeCache;
    }

    /**
     * Get the url as a URL.
     *
     * @return a URL.
     * @throws MalformedURLException If the encoded url is invalid.
     */
    public URL toURL() throws MalformedURLException {
        return getUrl();
    }

    @Override
    public String toString() {
        return getUrlString();
    }
}
