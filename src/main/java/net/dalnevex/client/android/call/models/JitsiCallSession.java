/*
 * Holds the state of a Jitsi call on top of WebRtcCallSession: the group chat it belongs to, the
 * room id and room object, whether video is on and whether the call is confirmed. It passes
 * between components as a Parcelable. writeToParcel appends its fields after the parent's, and the
 * Parcel constructor reads them back in the same order.
 */
package net.dalnevex.client.android.call.models;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.WebRtcCallSession;

public class JitsiCallSession extends WebRtcCallSession implements Parcelable {

    private GroupChatInfo groupChatInfo;

    private String jitsiRoomId;
    private JitsiRoom jitsiRoom;
    /**
     * New sessions default to video, and a parcel stores this flag as 1 or 0.
     */
    private boolean isVideo=true;
    /**
     * Not written to the parcel, so a session rebuilt from one starts unconfirmed.
     */
    private boolean callConfirmed;

    public JitsiCallSession(){

    }

    public String getJitsiRoomId() {
        return jitsiRoomId;
    }

    public void setJitsiRoomId(String jitsiRoomId) {
        this.jitsiRoomId = jitsiRoomId;
    }

    public JitsiRoom getJitsiRoom() {
        return jitsiRoom;
    }

    public void setJitsiRoom(JitsiRoom jitsiRoom) {
        this.jitsiRoom = jitsiRoom;
    }


    /**
     * Reads must mirror writeToParcel field for field, since reordering either side shifts every
     * later value.
     */
    protected JitsiCallSession(Parcel in) {
        super(in);
        groupChatInfo = in.readParcelable(GroupChatInfo.class.getClassLoader());
        jitsiRoomId = in.readString();
        jitsiRoom = in.readParcelable(JitsiRoom.class.getClassLoader());
        isVideo = in.readInt() == 1;
    }

    public GroupChatInfo getGroupChatInfo(){
        return groupChatInfo;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isCallConfirmed() {
        return callConfirmed;
    }

    public void setCallConfirmed(boolean callConfirmed) {
        this.callConfirmed = callConfirmed;
    }

    public void setGroupChatInfo(GroupChatInfo groupChatInfo) {
        this.groupChatInfo = groupChatInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(groupChatInfo, flags);
        dest.writeString(jitsiRoomId);
        dest.writeParcelable(jitsiRoom,flags);
        if(isVideo) {
            dest.writeInt(1);
        }else {
            dest.writeInt(0);
        }
    }

    /**
     * Android uses this to rebuild sessions, and arrays of them, from a parcel.
     */
    public static final Creator<JitsiCallSession> CREATOR = new Creator<JitsiCallSession>() {
        @Override
        public JitsiCallSession createFromParcel(Parcel in) {
            return new JitsiCallSession(in);
        }

        @Override
        public JitsiCallSession[] newArray(int size) {
            return new JitsiCallSession[size];
        }
    };
}
