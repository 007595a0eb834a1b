/*
 * The ids of all documents in list order: position, then newest import first. This is
 * TaskDispatcher2 kind 7 under the name DocumentDao.resolveNames uses; TaskDispatcher2 is not
 * built yet (its kind 14 needs ObjectsHelper.addRouteEntry), and once it is, resolveNames points
 * at TaskDispatcher2(7) and this class goes.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

class QueryLambda(val kind: Int) : (SQLiteConnection) -> List<String> {
    override fun invoke(connection: SQLiteConnection): List<String> =
        connection.prepare("SELECT id FROM certificates ORDER BY position ASC, importedAt DESC").use { statement ->
            val ids = ArrayList<String>()
            while (statement.step()) {
                ids.add(statement.getText(0))
            }
            ids
        }
}
