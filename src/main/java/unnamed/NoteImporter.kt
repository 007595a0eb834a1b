/*
 * Builds a NoteRecord from one backup JSON object, writes it through the dispatcher, and then
 * saves the note's tag links. Required fields such as name, importedAt and tags make getString,
 * getLong or getJSONArray throw when absent, while the other fields fall back to defaults.
 */
package unnamed

import androidx.room.util.performSuspending
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoField
import org.json.JSONArray
import org.json.JSONObject
import unnamed.PairLambda as MultiActionFunction

/** The transaction body that restores one backed-up document: importNote (ThumbnailLoadBlock kind 7 runs it). */
class NoteImporter(
    private val importer: BackupImporter,
    private val id: String,
    private val json: JSONObject,
    private val index: Int,
    private val tags: LinkedHashMap<String, Long>,
) {
    suspend fun run() = importer.importNote(id, json, index, tags)

    fun execute(continuation: CoroutineContinuation): Any? = callSuspend(continuation) { run() }
}

object JsonHelper {
    /** The strings of a JSON array, in order. */
    @JvmStatic
    fun toList(array: JSONArray): List<String> = (0 until array.length()).map { array.getString(it) }
}

// Stores the note described by the JSON object, then links it to the tags whose ids are known.
suspend fun BackupImporter.importNote(
    noteId: String,
    json: JSONObject,
    noteDate: Int,
    tagIdsByName: LinkedHashMap<String, Long>
) {
    val resolver = dispatchers
    val name = json.getString("name")
    val importedAt = json.getLong("importedAt")
    val archived = json.optBoolean("archived")
    val archiveAt = if (json.has("archiveAt")) {
        json.getLong("archiveAt")
    } else null
    val noteText = json.optString("note")
    val reminderDate = json
        .optString("reminderDate").takeIf { it.isNotEmpty() }
    // The reminder date is stored as an epoch day count.
    val reminderDateEpoch = reminderDate?.let { LocalDate.parse(it).toEpochDay() }
    val reminderTime = json
        .optString("reminderTime").takeIf { it.isNotEmpty() }
    // The reminder time is stored as minutes since midnight, so 08:30 gives 510.
    val reminderTimeMinutes = reminderTime?.let {
        LocalTime.parse(it).get(ChronoField.MINUTE_OF_DAY)
    }

    val barcodesJson = json.optJSONArray("chosenBarcodes")
    // A missing chosenBarcodes array yields an empty list, and barcodesText is then empty.
    val barcodes = barcodesJson?.let { JsonHelper.toList(it) } ?: emptyList<String>()
    val barcodesText = barcodes.joinToString(separator = "\n")

    val noteRecord = NoteRecord(
        userId = noteId,
        name = name,
        importDate = importedAt,
        noteDate = noteDate,
        archived = archived,
        archivedDate = archiveAt,
        note = noteText,
        reminderDate = reminderDateEpoch,
        reminderTime = reminderTimeMinutes,
        barcodesText = barcodesText
    )

    performSuspending(resolver.database, false, true, MultiActionFunction(resolver, noteRecord, 15))

    val tagRepo = tagRepository
    val tagsJsonArray = json.getJSONArray("tags")
    val tagNames = JsonHelper.toList(tagsJsonArray)
    // Tag names not found in tagIdsByName are dropped without error.
    val tagIds = tagNames.mapNotNull { tagIdsByName[it] }
    val noteTagRefs = tagIds.map { TagRef(noteId, it) }
    tagRepo.save(noteTagRefs)
}
