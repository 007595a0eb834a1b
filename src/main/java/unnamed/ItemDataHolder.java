/*
 * Gives read and replace access to an item's attached ItemData.
 */
package unnamed;

public interface ItemDataHolder {

    /**
     * Returns the {@link ItemData} attached to this item.
     */
    ItemData getItemData();

    void setItemData(ItemData itemData);
}
