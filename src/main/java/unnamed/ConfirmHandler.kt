/*
 * The app lock's authentication: androidx.biometric's BiometricPrompt over the activity, with the
 * fingerprint (or another biometric) or the device's screen lock. confirm runs onConfirmed once the
 * user has authenticated; an error or a cancel leaves everything as it was.
 */
package unnamed

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import me.raltenor.pdfwallet.R

class ConfirmHandler(private val activity: FragmentActivity) {
    /** Whether the device can authenticate the user at all (a biometric or a screen lock is set up). */
    fun available(): Boolean = BiometricManager.from(activity).canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS

    fun confirm(onConfirmed: () -> Unit) {
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onConfirmed()
        })
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.authenticate_title))
                .setSubtitle(activity.getString(R.string.authenticate_subtitle))
                .setAllowedAuthenticators(AUTHENTICATORS)
                .build(),
        )
    }

    companion object {
        const val AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL
    }
}
