/*
 * Iterates lazily over sr objects parsed from a byte range of an nl1 channel. h() fixes the range;
 * next() and hasNext() then ask the po parser for one item at a time, advancing d past each one.
 * Field c holds one peeked item, or the shared sentinel h once j finds the range exhausted or
 * hasNext sees a failed read. From then on, hasNext returns false.
 */
package com.google.android.gms.internal.ads;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class ll1 implements ts, Closeable, Iterator {

    private static final sr h;
    private static ul1 i;
    protected po a;
    protected nl1 b;
    private List<sr> g;
    private sr c;
    long d;
    long e;
    long f;

    private final sr j() {
        if (this.c != null && this.c != ll1.h) {
            final sr peekedBox = this.c;
            this.c = null;
            return peekedBox;
        }
        if (this.b == null || this.d >= this.f) {
            this.c = ll1.h;
            throw new NoSuchElementException();
        }
        try {
            // h() leaves the channel at the range end, so each read first seeks back to d. The
            // lock keeps the seek, the parse and the new position together.
            synchronized (this.b) {
                this.b.f(this.d);
                final sr box = this.a.a(this.b, this);
                this.d = this.b.d();
                return box;
            }
        }
        catch (EOFException ex) {
            throw new NoSuchElementException();
        } catch (IOException exception) {
            throw new NoSuchElementException();
        }
    }

    @Override
    public void close() {
        // Requires h() to have run first, since b starts null.
        this.b.close();
    }

    public void h(final nl1 channel, final long size, final po boxParser) {
        this.b = channel;
        // Example: a channel at 100 with size 40 gives d = e = 100 and f = 140, leaving the
        // channel at 140.
        this.d = this.e = channel.d();
        channel.f(channel.d() + size);
        this.f = channel.d();
        this.a = boxParser;
    }

    @Override
    public boolean hasNext() {
        if (this.c == ll1.h) {
            return false;
        }
        if (this.c != null) {
            return true;
        }
        try {
            this.c = (sr)this.next();
            return true;
        }
        catch (NoSuchElementException ex) {
            this.c = ll1.h;
            return false;
        }
    }

    public final List<sr> i() {
        if (this.b == null || this.c == ll1.h) {
            return this.g;
        }
        // While items may remain unread, returns an rl1 built from g and this iterator rather than
        // g itself.
        return new rl1<>(this.g, this);
    }

    @Override
    public Object next() {
        return this.j();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append("[");
        for (int i = 0; i < this.g.size(); ++i) {
            if (i > 0) {
                sb.append(";");
            }
            sb.append(this.g.get(i).toString());
        }
        sb.append("]");
        return sb.toString();
    }

    static {
        h = new ml1("eof ");
        i = ul1.b(ll1.class);
    }

    public ll1() {
        this.g = new ArrayList<>();
        this.c = null;
        this.d = 0L;
        this.e = 0L;
        this.f = 0L;
    }
}
