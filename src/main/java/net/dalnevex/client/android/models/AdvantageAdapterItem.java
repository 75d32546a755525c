/*
 * Adapter item of type ADVERTISEMENT that holds the advertisement position id given to its
 * constructor.
 */
package net.dalnevex.client.android.models;

public class AdvantageAdapterItem extends BaseAdapterItem {
   private String advertisementPositionId;

   public AdvantageAdapterItem(String position) {
      super.setItemType(ItemType.ADVERTISEMENT);
      this.advertisementPositionId = position;
   }

   public String getAdvertisementPositionId() {
      return this.advertisementPositionId;
   }
}
