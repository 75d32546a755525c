/*
 * Parcelable banner ad that holds an id, a banner image URL, a fullscreen image URL and a selected
 * flag. writeToParcel and the Parcel constructor handle the fields in the same order and store the
 * flag as one byte, and CREATOR rebuilds instances through that constructor.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerAd implements Parcelable {
   public static final Creator<BannerAd> CREATOR = new Creator<BannerAd>() {
      public BannerAd createFromParcel(Parcel parcel) {
         return new BannerAd(parcel);
      }

      public BannerAd[] newArray(int size) {
         return new BannerAd[size];
      }
   };
   private String adIdentifier;
   private String bannerImageURL;
   private String fullscreenImageURL;
   /**
    * Starts as false and is set only through setSelected or by reading a parcel.
    */
   private boolean selected;

   public BannerAd(String adIdentifier, String bannerImageURL, String fullscreenImageURL) {
      this.bannerImageURL = bannerImageURL;
      this.fullscreenImageURL = fullscreenImageURL;
      this.adIdentifier = adIdentifier;
   }

   /**
    * Leaves every string null and the ad unselected.
    */
   public BannerAd() {
   }

   public String getAdIdentifier() {
      return this.adIdentifier;
   }

   public void setAdIdentifier(String adIdentifier) {
      this.adIdentifier = adIdentifier;
   }

   public String getBannerImageURL() {
      return this.bannerImageURL;
   }

   public void setBannerImageURL(String bannerImageURL) {
      this.bannerImageURL = bannerImageURL;
   }

   public String getFullscreenImageURL() {
      return this.fullscreenImageURL;
   }

   public void setFullscreenImageURL(String fullscreenImageURL) {
      this.fullscreenImageURL = fullscreenImageURL;
   }

   public boolean isSelected() {
      return this.selected;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   /**
    * The read order must match writeToParcel exactly. Reordering either method would shift the
    * values into the wrong fields.
    */
   protected BannerAd(Parcel in) {
      this.adIdentifier = in.readString();
      this.bannerImageURL = in.readString();
      this.fullscreenImageURL = in.readString();
      // Any non-zero byte reads back as selected.
      this.selected = in.readByte() != 0;
   }

   public int describeContents() {
      // Zero means the parcel contains no file descriptors.
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.adIdentifier);
      dest.writeString(this.bannerImageURL);
      dest.writeString(this.fullscreenImageURL);
      dest.writeByte((byte)(this.selected ? 1 : 0));
   }
}
