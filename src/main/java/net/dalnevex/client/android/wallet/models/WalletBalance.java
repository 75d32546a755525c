/*
 * Holds one currency balance of a wallet: display name, code, crypto flag, confirmed and
 * unconfirmed amounts, a metadata object and a list of per-location entries. Instances are built
 * by newObject from a JSONObject through Jackson, which then overrides the code and fills the
 * locations list from a nested object of objects, or are rebuilt from a Parcel through CREATOR.
 * writeToParcel and the Parcel constructor must keep one field order: amount, crypto byte, name,
 * code, unconfirmed, metadata string. Lookup helpers scan the locations list for the first
 * SELF_CUSTODY or HYBRID entry, and most methods also update two shared static counters.
 */
package net.dalnevex.client.android.wallet.models;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingTop;
import o.getN;

import org.json.JSONObject;

/**
 * ignoreUnknown makes readValue in newObject skip JSON keys that have no matching property instead
 * of failing the whole parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WalletBalance implements Parcelable {
    /**
     * Android rebuilds parcelled instances through this creator, so its reads must stay in step
     * with writeToParcel.
     */
    public static final Creator<WalletBalance> CREATOR = new Creator<WalletBalance>() {
        @Override
        public WalletBalance createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads fields in the order
            // writeToParcel wrote them.
            return new WalletBalance(in);
        }

        @Override
        public WalletBalance[] newArray(int size) {
            return new WalletBalance[size];
        }
    };
    static {
        // Sets xorKey before any decodeString call; because the xorKey field has no initializer of
        // its own, the later static field initialization does not overwrite the value set here.
        initXorKey();
    }
    // Call counters; their parity keeps the throwing branches below unreachable.
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Mask mixed into every character by decodeString; its only assignment is in initXorKey.
     */
    private static long xorKey;
    /**
     * Display name of the currency
     */
    @JsonProperty("name")
    private String name;
    /**
     * Currency code
     */
    @JsonProperty("code")
    private String code;
    /**
     * Whether this balance is in a crypto currency
     */
    @JsonProperty("is_crypto")
    private boolean crypto;
    /**
     * Balance amount
     */
    @JsonProperty("amount")
    private double amount;
    /**
     * Unconfirmed amount
     */
    @JsonProperty("unconfirmed")
    private double unconfirmed;

    /**
     * Filled from the JSON "meta" field; across a Parcel it travels as the string from
     * asInterface() and is rebuilt with getN.onTransact. allowHybridChainTransfer reads it and
     * treats null as false.
     */
    @JsonProperty("meta")
    private getN metaData;

    /**
     * Starts as an empty list so the stream lookups below return their defaults when no location
     * data was parsed. It is not written to a Parcel, so an instance rebuilt from one starts with
     * an empty list.
     */
    private List<WalletLocationMetaData> locationsList = new ArrayList<>();

    public double getAmount() {
        double d;
        int i = counterB + 71;
        counterA = i % 128;
        if (i % 2 != 0) {
            d = this.amount;
            int length = ((Object[]) null).length;
        } else {
            d = this.amount;
        }
        return d;
    }

    public void setAmount(double d) {
        int i = counterA + 45;
        counterB = i % 128;
        if ((i % 2 == 0 ? '^' : 2) != '^') {
            this.amount = d;
        } else {
            this.amount = d;
            ((WalletBalance) null).hashCode();
        }
    }

    public boolean isCrypto() {
        int i = counterB + 5;
        counterA = i % 128;
        int i2 = i % 2;
        boolean z = this.crypto;
        i = counterB + 125;
        counterA = i % 128;
        if ((i % 2 != 0 ? 'L' : '6') != 'L') {
            return z;
        }
        int i3 = 19 / 0;
        return z;
    }

    public void setCrypto(boolean z) {
        int i = counterB + 53;
        counterA = i % 128;
        int i2 = i % 2;
        this.crypto = z;
        i = counterB + 101;
        counterA = i % 128;
        if ((i % 2 != 0 ? 17 : 'Y') != 'Y') {
            int i3 = 23 / 0;
        }
    }

    public String getName() {
        int i = counterB + 71;
        counterA = i % 128;
        int i2 = i % 2;
        String str;
        if (i2 != 0) {
            str = this.name;
            ((WalletBalance) null).hashCode();
        } else {
            str = this.name;
        }
        i = counterB + 69;
        counterA = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            ((WalletBalance) null).hashCode();
            return str;
        }
        return str;
    }

    public void setName(String str) {
        int i = counterB + 81;
        counterA = i % 128;
        int i2 = i % 2;
        this.name = str;
        i = counterB + 85;
        counterA = i % 128;
        int i3 = i % 2;
    }

    /**
     * Returned as stored; it is kept apart from amount and is not added to it anywhere in this
     * class.
     */
    public double getUnconfirmed() {
        double d = this.unconfirmed;
        int i = counterB + 31;
        counterA = i % 128;
        int i2 = i % 2;
        i = counterB + 1;
        counterA = i % 128;
        if (!(i % 2 != 0)) {
            return d;
        }
        int i3 = 29 / 0;
        return d;
    }

    public void setUnconfirmed(double d) {
        int i = counterA + 63;
        counterB = i % 128;
        int i2 = i % 2;
        this.unconfirmed = d;
        i = counterB + 103;
        counterA = i % 128;
        i2 = i % 2;
    }

    public getN getMetaData() {
        int i = counterB + 87;
        counterA = i % 128;
        int i2 = i % 2;
        getN metaData = this.metaData;
        int i3 = counterB + 103;
        counterA = i3 % 128;
        i3 = i3 % 2;
        return metaData;
    }

    public void setMetaData(getN metaData) {
        int i = counterA + 89;
        counterB = i % 128;
        int i2 = i % 2;
        this.metaData = metaData;
        i = counterA + 99;
        counterB = i % 128;
        if ((i % 2 == 0 ? 'Y' : '(') != '(') {
            ((WalletBalance) null).hashCode();
            return;
        }
    }

    /**
     * Returns false when no metadata is present; otherwise returns the Boolean from
     * metaData.cancel() unboxed.
     */
    public boolean allowHybridChainTransfer() {
        int i = counterB + 49;
        counterA = i % 128;
        int i2 = i % 2;
        boolean equals = false;
        if (i2 == 0) {
            if (this.metaData == null) {
                return false;
            }
        } else {
            int length = ((Object[]) null).length;
            if (this.metaData == null) {
                return false;
            }
        }
        // Reached only with non-null metaData, since both branches above return early on null.
        if (this.metaData.cancel().booleanValue()) {
            equals = true;
            i = counterB + 107;
            counterA = i % 128;
            i = i % 2;
        }
        return equals;
    }

    /**
     * newObject sets this from its second argument after parsing, so it replaces any "code" value
     * read from the JSON.
     */
    public String getCode() {
        String str = this.code;
        int i = counterA + 69;
        counterB = i % 128;
        if ((i % 2 == 0 ? '(' : '\f') != '\f') {
            ((WalletBalance) null).hashCode();
        }
        return str;
    }

    public void setCode(String str) {
        int i = counterB + 33;
        counterA = i % 128;
        int i2 = i % 2;
        this.code = str;
        i = counterB + 1;
        counterA = i % 128;
        int i3 = i % 2;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it are seen by the lookup methods
     * below.
     */
    public List<WalletLocationMetaData> getLocationsList() {
        int i = counterB + 43;
        counterA = i % 128;
        int i2 = i % 2;
        List<WalletLocationMetaData> list = this.locationsList;
        i = counterB + 29;
        counterA = i % 128;
        int i3 = i % 2;
        return list;
    }

    /**
     * Stores the given reference as is; newObject calls this with the list it assembled.
     */
    public void setLocationsList(List<WalletLocationMetaData> list) {
        int i = counterA + 67;
        counterB = i % 128;
        int i2 = i % 2;
        this.locationsList = list;
        i = counterB + 105;
        counterA = i % 128;
        int i3 = i % 2;
    }

    /**
     * Takes the amount of the first entry whose location is SELF_CUSTODY, or 0.0 when none
     * matches. Example: entries [HYBRID 2.5, SELF_CUSTODY 1.0, SELF_CUSTODY 4.0] give 1.0, since
     * later duplicates are ignored; an empty list gives 0.0.
     */
    public double getSelfCustodyAmount() {
        double doubleValue = this.locationsList.stream().filter(data -> {
            int j = counterA + 1;
            counterB = j % 128;
            int j2 = j % 2;
            boolean equals = data.getLocation().equals(WalletLocation.SELF_CUSTODY);
            int j3 = counterA + 103;
            counterB = j3 % 128;
            int j4 = j3 % 2;
            return equals;
        }).findFirst().map(WalletLocationMetaData::getAmount).orElse(0.0d);
        int i = counterB + 97;
        counterA = i % 128;
        int i2 = i % 2;
        return doubleValue;
    }

    /**
     * Same scan as getSelfCustodyAmount but for the first HYBRID entry; with [HYBRID 2.5,
     * SELF_CUSTODY 1.0] it returns 2.5, and 0.0 when no HYBRID entry exists.
     */
    public double getTradingAmount() {
        double doubleValue = this.locationsList.stream().filter(data -> {
            int j = counterA + 3;
            counterB = j % 128;
            int j2 = j % 2;
            boolean equals = data.getLocation().equals(WalletLocation.HYBRID);
            int j3 = counterA + 91;
            counterB = j3 % 128;
            if (j3 % 2 == 0) {
                int length = ((Object[]) null).length;
                return equals;
            }
            return equals;
        }).findFirst().map(WalletLocationMetaData::getAmount).orElse(0.0d);
        int i = counterB + 33;
        counterA = i % 128;
        int i2 = i % 2;
        return doubleValue;
    }

    /**
     * Returns the first HYBRID entry itself rather than its amount, or null when none is present,
     * so callers must handle null.
     */
    public WalletLocationMetaData getTrading() {
        Stream<WalletLocationMetaData> stream = this.locationsList.stream();
        Predicate<WalletLocationMetaData> predicate = data -> {
            int j = counterA + 25;
            counterB = j % 128;
            int j2 = j % 2;
            boolean equals = data.getLocation().equals(WalletLocation.HYBRID);
            int j3 = counterB + 63;
            counterA = j3 % 128;
            if (j3 % 2 == 0) {
                return equals;
            }
            ((WalletBalance) null).hashCode();
            return equals;
        };
        WalletLocationMetaData walletLocationMetaData = stream.filter(predicate).findFirst().orElse(null);
        int i = counterA + 19;
        counterB = i % 128;
        if (i % 2 != 0) {
            return walletLocationMetaData;
        }
        int length = ((Object[]) null).length;
        return walletLocationMetaData;
    }

    /**
     * Returns the first SELF_CUSTODY entry, or null when the list holds none.
     */
    public WalletLocationMetaData getSelfCustody() {
        WalletLocationMetaData walletLocationMetaData = this.locationsList.stream().filter(data -> {
            int j = counterA + 41;
            counterB = j % 128;
            boolean equals;
            if (j % 2 == 0) {
                equals = data.getLocation().equals(WalletLocation.SELF_CUSTODY);
                ((WalletBalance) null).hashCode();
            } else {
                equals = data.getLocation().equals(WalletLocation.SELF_CUSTODY);
            }
            int j2 = counterB + 51;
            counterA = j2 % 128;
            int j3 = j2 % 2;
            return equals;
        }).findFirst().orElse(null);
        int i = counterB + 93;
        counterA = i % 128;
        int i2 = i % 2;
        return walletLocationMetaData;
    }

    /**
     * Builds a balance from a JSONObject and a code; returns null for null input and also when
     * parsing fails after the failure has been logged.
     */
    public static WalletBalance newObject(JSONObject jSONObject, String str) {
        int i = counterA + 117;
        counterB = i % 128;
        int i2 = i % 2;
        if (jSONObject != null) {
            ObjectMapper objectMapper = new ObjectMapper();
            try {
                // Jackson fills the annotated fields from the JSON text; the org.json object is
                // converted back to a string first because the mapper reads text.
                WalletBalance walletBalance = objectMapper.readValue(jSONObject.toString(), WalletBalance.class);
                // The supplied code wins over whatever the JSON carried.
                walletBalance.setCode(str);
                // Location data is processed only when the key is present and its value is not
                // JSON null; otherwise the list left after readValue is kept.
                if (jSONObject.has(decodeString(TextUtils.indexOf("", "") + 28277, new char[0]).intern())) {
                    int i3 = counterB + 61;
                    counterA = i3 % 128;
                    int i4 = i3 % 2;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    if (!jSONObject.isNull(decodeString((convertQuartSecToDecDegrees > 0.0d ? 1
                            : convertQuartSecToDecDegrees == 0.0d ? 0 : -1) + 28277, new char[0]).intern())) {
                        // Collects entries from a two-level object: each outer key maps to an
                        // object whose keys each map to one entry object.
                        List<WalletLocationMetaData> arrayList = new ArrayList<>();
                        JSONObject jSONObject2 = jSONObject.getJSONObject(decodeString(Color.blue(0) + 28277, new char[0]).intern());
                        Iterator<String> keys = jSONObject2.keys();
                        while (keys.hasNext()) {
                            String str2 = keys.next();
                            JSONObject jSONObject3 = jSONObject2.getJSONObject(str2);
                            Iterator<String> keys2 = jSONObject3.keys();
                            int i5 = counterA + 105;
                            counterB = i5 % 128;
                            int i6 = i5 % 2;
                            while (keys2.hasNext()) {
                                String str3 = keys2.next();
                                JSONObject jSONObject4 = jSONObject3.getJSONObject(str3);
                                try {
                                    // Each entry is built from its outer key, inner key and
                                    // object; the order follows the iterators of the org.json
                                    // objects.
                                    arrayList.add(WalletLocationMetaData.newObject(str2, str3, jSONObject4));
                                } catch (Exception e) {
                                    // An entry that fails to build is logged and skipped with
                                    // continue, so one bad entry does not drop the rest of the
                                    // list.
                                    float minVolume = AudioTrack.getMinVolume();
                                    String str4 = decodeString(63127
                                            - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), new char[0]).intern();
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    String str5 = decodeString((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 10398, new char[0]).intern();
                                    try {
                                        Object[] objArr = new Object[]{str4, str5, e};
                                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.lastIndexOf("", '0', 0, 0) + 12210,
                                                90 - AndroidCharacter.getMirror('0'),
                                                (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                                .getMethod("onTransact", String.class, String.class, Throwable.class)
                                                .invoke(null, objArr);
                                    } catch (Throwable th) {
                                        // When invoke fails, the cause is the exception thrown
                                        // inside the logging method, so that cause is rethrown in
                                        // preference to the reflective wrapper.
                                        Throwable cause = th.getCause();
                                        if (cause != null) {
                                            throw sneakyThrow(cause);
                                        }
                                        throw sneakyThrow(th);
                                    }
                                    continue;
                                }
                                int i7 = counterA + 121;
                                counterB = i7 % 128;
                                int i8 = i7 % 2;
                            }
                        }
                        // Replaces the list only after all outer and inner keys have been walked,
                        // so a partly built list is never exposed.
                        walletBalance.setLocationsList(arrayList);
                    }
                }
                return walletBalance;
            } catch (Exception e2) {
                // Any failure in parsing or in reading a nested object lands here; after logging,
                // control falls through to the final return null.
                String str2 = decodeString(63127 - View.resolveSize(0, 0), new char[0]).intern();
                String str3 = decodeString(TextUtils.getOffsetBefore("", 0) + 24763, new char[0]).intern();
                try {
                    Object[] objArr = new Object[]{str2, str3, e2};
                    int i3 = Color.rgb(0, 0, 0) + 16789425;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i3,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 42,
                            (char) Color.green(0)))
                            .getMethod("onTransact", String.class, String.class, Throwable.class)
                            .invoke(null, objArr);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(th);
                }
            }
        }
        return null;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later read.
     */
    protected WalletBalance(Parcel parcel) {
        this.amount = parcel.readDouble();
        boolean z;
        // The crypto flag was written as one byte, so any nonzero value reads back as true.
        if (parcel.readByte() != 0) {
            int i = counterB + 55;
            counterA = i % 128;
            int i2 = i % 2;
            z = true;
        } else {
            z = false;
        }
        this.crypto = z;
        this.name = parcel.readString();
        this.code = parcel.readString();
        this.unconfirmed = parcel.readDouble();
        try {
            this.metaData = getN.onTransact(parcel.readString());
        } catch (Exception e) {
            // If the metadata string cannot be parsed, the failure is logged and the constructor
            // returns with metaData left null while the earlier fields stay set.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String str = decodeString(63128 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1),
                    new char[0]).intern();
            String str2 = decodeString(63127 - (android.os.Process.myTid() >> 22), new char[0]).intern();
            try {
                Object[] objArr = new Object[]{str, str2, e};
                int i = View.resolveSize(0, 0) + 12209;
                int i2 = TextUtils.getOffsetBefore("", 0) + 42;
                float minVolume = AudioTrack.getMinVolume();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i, i2,
                        (char) (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)))
                        .getMethod("onTransact", String.class, String.class, Throwable.class)
                        .invoke(null, objArr);
                return;
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(th);
            }
        }
        int i = counterA + 85;
        counterB = i % 128;
        int i2 = i % 2;
    }

    /**
     * No-argument constructor that Jackson's ObjectMapper uses to create the instance before
     * setting its fields.
     */
    public WalletBalance() {
    }

    /**
     * Writes amount, crypto, name, code, unconfirmed, then metadata as a string; the locations
     * list is not written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int i2 = counterB + 7;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        parcel.writeDouble(this.amount);
        // A boolean is stored as a byte, 1 for true and 0 for false, matching the check in the
        // Parcel constructor.
        parcel.writeByte(this.crypto ? (byte) 1 : (byte) 0);
        parcel.writeString(this.name);
        parcel.writeString(this.code);
        parcel.writeDouble(this.unconfirmed);
        try {
            // asInterface() may throw JsonProcessingException without declaring it
            if (false) {
                // This throw never runs, but it lets the catch below compile, since Java rejects a
                // catch of a checked exception that the try block cannot throw.
                throw (JsonProcessingException) null;
            }
            // A null metaData is written as a null string.
            parcel.writeString(this.metaData != null ? this.metaData.asInterface() : null);
        } catch (JsonProcessingException e) {
            // A serialization failure is logged and the method returns before the trailing counter
            // update.
            String str = decodeString(63127 - (ViewConfiguration.getFadingEdgeLength() >> 16), new char[0]).intern();
            String str2 = decodeString(19477 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new char[0]).intern();
            try {
                Object[] objArr = new Object[]{str, str2, e};
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getOffsetAfter("", 0) + 12209,
                        42 - (android.os.Process.myPid() >> 22),
                        (char) (ViewConfiguration.getTapTimeout() >> 16)))
                        .getMethod("onTransact", String.class, String.class, Throwable.class)
                        .invoke(null, objArr);
                return;
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(th);
            }
        }
        i2 = counterA + 73;
        counterB = i2 % 128;
        i3 = i2 % 2;
    }

    /**
     * Returns 0 because the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        int i = counterA + 7;
        counterB = i % 128;
        int i2 = i % 2;
        i = counterB + 63;
        counterA = i % 128;
        if (!(i % 2 != 0)) {
            return 0;
        }
        int length = ((Object[]) null).length;
        return 0;
    }

    /**
     * Produces a string by XOR-ing each input character with a mask built from the seed and the
     * character's index; the result has the same length as the input array.
     */
    private static String decodeString(int i, char[] cArr) {
        String str;
        // The seed and the loop index live in shared static fields of getContentPaddingTop, so the
        // lock keeps concurrent callers from corrupting each other's loop.
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = i;
            char[] cArr2 = new char[cArr.length];
            getContentPaddingTop.INotificationSideChannel = 0;
            while (getContentPaddingTop.INotificationSideChannel < cArr.length) {
                // The mask for position k is (seed * k) ^ xorKey, and only the low 16 bits survive
                // the cast to char.
                cArr2[getContentPaddingTop.INotificationSideChannel] = (char) ((int) (((long) cArr[getContentPaddingTop.INotificationSideChannel]) ^ ((getContentPaddingTop.onTransact * getContentPaddingTop.INotificationSideChannel) ^ xorKey)));
                getContentPaddingTop.INotificationSideChannel++;
            }
            str = new String(cArr2);
        }
        return str;
    }

    /**
     * Runs from the static initializer, before any decodeString call can read the key.
     */
    static void initXorKey() {
        xorKey = -2271630079073564949L;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased type parameter lets a checked exception pass unchecked; the RuntimeException
        // return type lets callers write throw sneakyThrow(x), so the compiler treats the call as
        // ending the path.
        throw (T) thrown;
    }
}
