/*
 * Describes one options menu entry: its label, an icon string, the text and icon colours, and an
 * optional click callback. onClick() runs the callback with a null argument when one is set.
 * Equality and hashing use only the label and the icon. Only the label, the colours and the icon
 * pass through a Parcel, so a rebuilt entry has no callback.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import o.getLayoutDuringTransition;

public class OptionsMenuModel implements Parcelable {

    private String optionName;
    private int textColor;
    private String icon;
    private int iconColor;
    private getLayoutDuringTransition<Void> onClick;

    /**
     * The argument order (icon, textColor, iconColor) differs from the Parcel order (textColor,
     * iconColor, icon).
     */
    public OptionsMenuModel(String optionName, String icon, int textColor, int iconColor, getLayoutDuringTransition<Void> onClick) {
        this.optionName = optionName;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.icon = icon;
        this.onClick = onClick;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getIconColor() {
        return iconColor;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public getLayoutDuringTransition<Void> getOnClick() {
        return onClick;
    }

    public void setOnClick(getLayoutDuringTransition<Void> onClick) {
        this.onClick = onClick;
    }

    public void onClick() {
        // Does nothing when no callback is set, which is always the case for an instance rebuilt
        // from a Parcel.
        if (this.onClick != null) this.onClick.invoke(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        OptionsMenuModel that = (OptionsMenuModel) obj;

        // Throws NullPointerException when this instance's optionName or icon is null, and
        // hashCode does the same.
        if (!optionName.equals(that.optionName)) return false;
        return icon.equals(that.icon);
    }

    @Override
    public int hashCode() {
        int result = optionName.hashCode();
        // Combines the two fields used by equals with the usual multiplier of 31, so equal entries
        // get equal hashes.
        result = 31 * result + icon.hashCode();
        return result;
    }

    /**
     * onClick is not read from the Parcel and stays null.
     */
    protected OptionsMenuModel(Parcel in) {
        optionName = in.readString();
        textColor = in.readInt();
        iconColor = in.readInt();
        icon = in.readString();
    }

    public static final Creator<OptionsMenuModel> CREATOR = new Creator<OptionsMenuModel>() {
        @Override
        public OptionsMenuModel createFromParcel(Parcel in) {
            return new OptionsMenuModel(in);
        }

        @Override
        public OptionsMenuModel[] newArray(int size) {
            return new OptionsMenuModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(optionName);
        parcel.writeInt(textColor);
        parcel.writeInt(iconColor);
        // The callback is not written, because only the label, colours and icon go into the
        // Parcel.
        parcel.writeString(icon);
    }
}
