/*
 * Singleton factory whose get() builds a new ef on every call and passes it through fm1.b with a
 * null-result message.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements am1 {
    private static final o00 a;

    @Override
    public final Object get() {
        return b();
    }

    public static o00 a() {
        return o00.a;
    }

    public static ef b() {
        return fm1.b(new ef(), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        a = new o00();
    }
}
