/*
 * Read-only view of the targeting data in an ad request: birthday, gender, keywords, location,
 * child-directed tag and testing flags.
 */
package app.ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface MediationAdRequest {
    /**
     * Marked deprecated, like the child-directed tag and testing flag below.
     */
    @Deprecated
    Date getBirthday();

    int getGender();

    Set<String> getKeywords();

    Location getLocation();

    @Deprecated
    int getTagForChildDirectedTreatment();

    @Deprecated
    boolean isTesting();

    boolean isDesignedForFamilies();

}
