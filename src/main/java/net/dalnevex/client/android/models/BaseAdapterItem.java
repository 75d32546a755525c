/*
 * Marks a list entry as either a regular row or an advertisement slot. Every item starts as
 * DEFAULT until setItemType changes it, and subclasses such as CallHistoryModelInfo inherit the
 * flag.
 */
package net.dalnevex.client.android.models;

/**
 * An item of a list adapter: either a regular entry or an advertisement slot.
 */
public class BaseAdapterItem {

    public enum ItemType {
        DEFAULT, ADVERTISEMENT
    }

    private ItemType itemType = ItemType.DEFAULT;

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }
}
