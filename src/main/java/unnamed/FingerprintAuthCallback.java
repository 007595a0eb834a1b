/*
 * Overrides no callback, so every authentication event gets the platform's default handling.
 */
package unnamed;

import android.hardware.fingerprint.FingerprintManager;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
}
