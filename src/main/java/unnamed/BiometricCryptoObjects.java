/*
 * Wraps a KeyAgreement in a BiometricPrompt.CryptoObject so a biometric prompt can be tied to it.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import javax.crypto.KeyAgreement;

public abstract class BiometricCryptoObjects {
    public static BiometricPrompt.CryptoObject createCryptoObject(KeyAgreement agreement) {
        return new BiometricPrompt.CryptoObject(agreement);
    }
}
