/*
 * Holds a named notification plan with a system flag and a list of schedule items, identified by a
 * random UUID given at creation. Equality and hashing use only that identifier, so a renamed or
 * re-scheduled copy still equals the original. Instances can be sent through a Parcel or through
 * Java serialization, and the Parcel form keeps a null item list distinct from an empty one.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

public class NotificationPlan implements Parcelable, Serializable {
    private String identifier;
    private String name;
    private boolean system;
    /**
     * Starts empty rather than null; only the setter or a Parcel carrying a 0x00 flag makes it
     * null.
     */
    private ArrayList<NotificationScheduleItem> notificationScheduleItems = new ArrayList<>();

    public NotificationPlan() {
        // Every new plan gets its own identifier; the Parcel constructor skips this and takes the
        // identifier from the stream.
        this.identifier = UUID.randomUUID().toString();
    }

    protected NotificationPlan(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        system = in.readByte() != 0;
        // A 0x01 flag means a list follows. For example, an empty list is written as 0x01 plus an
        // empty list and comes back empty, while a null list is written as 0x00 and comes back
        // null.
        if (in.readByte() == 0x01) {
            notificationScheduleItems = new ArrayList<>();
            in.readList(notificationScheduleItems, NotificationScheduleItem.class.getClassLoader());
        } else {
            notificationScheduleItems = null;
        }
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public ArrayList<NotificationScheduleItem> getNotificationScheduleItems() {
        return notificationScheduleItems;
    }

    public void setNotificationScheduleItems(ArrayList<NotificationScheduleItem> notificationScheduleItems) {
        this.notificationScheduleItems = notificationScheduleItems;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        NotificationPlan notificationPlan = (NotificationPlan) obj;
        // Throws NullPointerException if identifier was set to null through setIdentifier.
        return identifier.equals(notificationPlan.identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    public static final Creator<NotificationPlan> CREATOR = new Creator<NotificationPlan>() {
        @Override
        public NotificationPlan createFromParcel(Parcel in) {
            return new NotificationPlan(in);
        }

        @Override
        public NotificationPlan[] newArray(int size) {
            return new NotificationPlan[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(identifier);
        parcel.writeString(name);
        // The flag is one byte, and the constructor treats any non-zero byte as true.
        parcel.writeByte((byte) (system ? 0x01 : 0x00));
        if (notificationScheduleItems == null) {
            parcel.writeByte((byte) (0x00));
        } else {
            parcel.writeByte((byte) (0x01));
            parcel.writeList(notificationScheduleItems);
        }
    }
}
