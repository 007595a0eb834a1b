/*
 * The card menu's "Set reminder": material3's date picker on the document's reminder day (or
 * today); its OK is ComposableLambda4 kind 2, disabled for a day before today, and stores the day as
 * the document's reminder, keeping the reminder's time of day.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.room.util.performSuspending
import java.time.LocalDate
import java.time.temporal.ChronoField
import kotlinx.coroutines.launch
import me.raltenor.pdfwallet.db.AppDatabase

/** The confirm button's text (TextButton content). */
val okText: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun reminderDialog(viewModel: DocumentListViewModel, document: DocItem, onDismiss: () -> Unit) {
    val today = remember { mutableLongStateOf(LocalDate.now().toEpochDay()) }
    val picker = rememberDatePickerState((document.reminder?.date?.toEpochDay() ?: today.longValue) * 86_400_000)
    val scope = rememberCoroutineScope()
    val selected = picker.selectedDateMillis?.let { ReminderTime(LocalDate.ofEpochDay(it / 86_400_000), document.reminder?.time) }
    val store = { reminder: Any? -> scope.launch { storeReminder(viewModel.database, document.id, reminder as ReminderTime) }; Unit }
    DatePickerDialog(onDismiss, confirmButton = {
        ComposableLambda4(2, selected, onDismiss, store, today, selected != null && selected.date.toEpochDay() < today.longValue).invoke(currentComposer, 0)
    }, dismissButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) } }) { DatePicker(picker) }
}

/** Writes the document's reminder: its day (days from 1970-01-01) and time (minutes from midnight, or none). */
suspend fun storeReminder(database: AppDatabase, id: String, reminder: ReminderTime) {
    performSuspending(database, false, true) { connection ->
        connection.prepare("UPDATE certificates SET reminderDate = ?, reminderTime = ? WHERE id = ?").use { statement ->
            statement.bindLong(1, reminder.date.toEpochDay())
            reminder.time?.let { statement.bindLong(2, it.get(ChronoField.MINUTE_OF_DAY).toLong()) } ?: statement.bindNull(2)
            statement.bindText(3, id)
            statement.step()
        }
    }
}
