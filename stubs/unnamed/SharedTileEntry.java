/*
 * Stands for compose-animation's SharedElementEntry (internal): the removed entry PdfWalletTask
 * case 10 is handed with its TileStateHolder (the SharedElement).
 */
package unnamed;

public final class SharedTileEntry {
}
