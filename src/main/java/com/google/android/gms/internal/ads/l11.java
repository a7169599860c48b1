/*
 * Builds a k11 asynchronously. a() hands a task to the dq executor and returns its zp handle. The
 * task reads six values from the context, the zo config and static helpers, then passes them to
 * the k11 constructor in that order.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class l11 implements p11<k11> {

    private final Context b;
    private final zo c;
    private final dq a;

    public l11(final dq executor, final Context context, final zo adConfig) {
        this.a = executor;
        this.b = context;
        this.c = adConfig;
    }

    @Override
    public final zp<k11> a() {
        return this.a.a(() -> {
            // The a0.k_2 calls between these reads have their return values discarded; only the
            // six locals reach k11.
            final boolean isCallerInstantApp = p0.c_2.a(this.b).e();
            a0.k_2.c();
            final boolean isUnsafeClickAvailable = vl.E(this.b);
            final String applicationPackageName = this.c.a;
            a0.k_2.e();
            final boolean cannotMarkSensitiveClients = bm.u();
            a0.k_2.c();
            final int adSessionId = vl.B(this.b);
            final int moduleDescriptor = DynamiteModule.c(this.b, "com.google.android.gms.ads.dynamite");
            return new k11(isCallerInstantApp, isUnsafeClickAvailable, applicationPackageName, cannotMarkSensitiveClients, adSessionId, moduleDescriptor);
        });
    }
}
