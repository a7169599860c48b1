/*
 * Keeps three private lists of f1 objects, filled only through b(), c() and d() respectively. a()
 * writes values derived from a JSON object into a SharedPreferences editor. e() and f() gather the
 * non-null strings looked up through d82.e().c for the second and third lists.
 */
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

@vf
public final class l1 {
    private final Collection<f1<?>> a = new ArrayList();
    private final Collection<f1<String>> b = new ArrayList();
    private final Collection<f1<String>> c = new ArrayList();

    public final void a(SharedPreferences.Editor editor, int i, JSONObject flagJson) {
        // Only entries whose b() returns 1 are written. The loop also runs when flagJson is null,
        // so j then receives null.
        for (f1 f : this.a) {
            if (f.b() == 1) {
                f.k(editor, f.j(flagJson));
            }
        }
        if (flagJson != null) {
            editor.putString("flag_configuration", flagJson.toString());
        } else {
            uo.g("Flag Json is null.");
        }
    }

    public final void b(f1 f) {
        this.a.add(f);
    }

    public final void c(f1<String> f) {
        this.b.add(f);
    }

    public final void d(f1<String> f) {
        this.c.add(f);
    }

    public final List<String> e() {
        List<String> values = new ArrayList();
        for (f1 flag : this.b) {
            String str = (String) d82.e().c(flag);
            if (str != null) {
                values.add(str);
            }
        }
        return values;
    }

    /**
     * The result lists values from list b first, then from list c.
     */
    public final List<String> f() {
        List stringFlagValues = e();
        for (f1 flag : this.c) {
            String str = (String) d82.e().c(flag);
            if (str != null) {
                stringFlagValues.add(str);
            }
        }
        return stringFlagValues;
    }
}
