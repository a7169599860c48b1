/*
 * Lifecycle callbacks an adapter receives for resume, pause and destroy, plus a nested builder
 * that packs one integer of capability flags into a Bundle.
 */
package app.ads.mediation;

import android.os.Bundle;

public interface AdapterLifecycle {

    void onResume();

    void onPause();

    void onDestroy();

    final class CapabilitiesBuilder {
        private int capabilities;

        public final Bundle toBundle() {
            Bundle capabilityBundle = new Bundle();
            // Written under the key "capabilities"; a builder whose setter was never called writes
            // 0.
            capabilityBundle.putInt("capabilities", capabilities);
            return capabilityBundle;
        }

        public final CapabilitiesBuilder setCapabilities(int capabilities) {
            this.capabilities = capabilities;
            return this;
        }
    }
}
