/*
 * Subclass of yz1<String> that decodes a response body using the charset named in its Content-Type
 * header. It hands decoded strings to a listener that is read under a lock.
 */
package com.google.android.gms.internal.ads;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class ll extends yz1<String> {
    private final Object p;
    private b_2<String> q;

    public ll(final int i, final String url, final b_2<String> listener, final l82 errorListener) {
        super(i, url, errorListener);
        this.p = new Object();
        this.q = listener;
    }

    /**
     * Copies the listener reference while holding p, then calls b(s) outside the lock. A null
     * listener drops the string.
     */
    protected void H(final String s) {
        final b_2<String> listener;
        synchronized (this.p) {
            listener = this.q;
        }
        if (listener != null) {
            listener.b(s);
        }
    }

    @Override
    protected final o72<String> n(final wx1 response) {
        String s;
        try {
            final byte[] data = response.b;
            final Map<String, String> headers = response.c;
            // Charset from the Content-Type header, ISO-8859-1 when none is given
            String charset = "ISO-8859-1";
            final String contentType = headers.get("Content-Type");
            if (contentType != null) {
                final String[] params = contentType.split(";", 0);
                // Starts at 1 because params[0] is the media type. For "text/html; charset=UTF-8"
                // the pair is ["charset","UTF-8"]. The match on "charset" is case-sensitive.
                for (int i = 1; i < params.length; i++) {
                    final String[] pair = params[i].trim().split("=", 0);
                    if (pair.length == 2 && pair[0].equals("charset")) {
                        charset = pair[1];
                        break;
                    }
                }
            }
            s = new String(data, charset);
        } catch (UnsupportedEncodingException ex) {
            // A charset name Java does not support, such as a quoted one, falls back to the
            // platform default decoding.
            s = new String(response.b);
        }
        return o72.a(s, re.a(response));
    }

    protected void r(Object response) {
        throw new AbstractMethodError();
    }
}
