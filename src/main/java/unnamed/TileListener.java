/*
 * Listener notified with the Tile concerned whenever one is added or removed.
 */
package unnamed;

public interface TileListener {
    void onTileAdded(Tile tile);

    void onTileRemoved(Tile tile);
}
