/*
 * e is the lock screen (MainActivity's while the app is locked, and the widget configuration's): it
 * asks for authentication with BiometricPrompt (ConfirmHandler) as soon as it shows, and again on
 * its Unlock button; once the user has authenticated, onUnlocked shows the documents and onUnlock
 * unlocks the app.
 */
package unnamed

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import me.raltenor.pdfwallet.R

object LockScreen {
    @JvmStatic
    @Composable
    fun e(onUnlocked: () -> Unit, onUnlock: () -> Unit) {
        val activity = LocalActivity.current as FragmentActivity
        val confirmHandler = remember(activity) { ConfirmHandler(activity) }
        val unlocked = {
            onUnlocked()
            onUnlock()
        }
        LaunchedEffect(confirmHandler) { confirmHandler.confirm(unlocked) }
        Surface(Modifier.fillMaxSize()) {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.app_locked))
                Button(onClick = { confirmHandler.confirm(unlocked) }) { Text(stringResource(R.string.unlock)) }
            }
        }
    }
}
