/*
 * e is the widget configuration's lock screen: while the app is locked it asks for the device
 * credential; once given (or when the device has none) onUnlocked shows the documents and
 * onUnlock unlocks the app.
 */
package unnamed

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import me.raltenor.pdfwallet.R

object vn1 {
    @JvmStatic
    @Composable
    fun e(onUnlocked: () -> Unit, onUnlock: () -> Unit) {
        val context = LocalContext.current
        val title = stringResource(R.string.app_locked)
        val unlocked = {
            onUnlocked()
            onUnlock()
        }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) unlocked()
        }
        Surface(Modifier.fillMaxSize()) {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(title)
                Button(onClick = {
                    val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    @Suppress("DEPRECATION")
                    val intent = keyguard.createConfirmDeviceCredentialIntent(title, null)
                    if (intent == null) unlocked() else launcher.launch(intent)
                }) { Text(stringResource(R.string.unlock)) }
            }
        }
    }
}
