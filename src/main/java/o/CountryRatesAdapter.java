/*
 * Supplies the rows of a RecyclerView list of countries and their call rates, each row inflated
 * from a layout and filled by bindRow with the country name, its first rate, a flag image and a
 * click handler. The items live in countryRates, which setCountryRates replaces wholesale before a
 * full refresh, and getCountryRates turns an adapter position into an item or null for both
 * binding and clicks. Item ids come from each item's hashCode, with stable ids switched on.
 * Several strings and reflective targets are built at run time by decode and decodeString from
 * static tables that the static initializer fills first, and the static counters sequenceA and
 * sequenceB are rewritten as the methods run.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.models.CallRate;
import net.dalnevex.client.android.models.CountryCallRates;

public class CountryRatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Set from the constructor or setCountryRates; every reader checks it for null before use.
     */
    private List<CountryCallRates> countryRates;
    /**
     * May be null; the click handler checks it before calling onItemClick.
     */
    private OnCountryClickListener binderListener;
    private Context context;
    /**
     * Starts the flag image request in bindRow, which receives the drawable resource id and the
     * sizing options.
     */
    private MediaControllerCompat$TransportControlsApi24 mediaControls;
    /**
     * Width and height, in pixels, of each flag image; half of it is passed with CenterCrop when
     * the request is built.
     */
    private int pixelSize;
    /**
     * Static counters shared by every adapter instance; each write is taken modulo 128, and some
     * branches test the parity of the sum before that reduction.
     */
    private static int sequenceA;
    private static int sequenceB;

    static {
        // Must come first: decode reads decodeOffset, decodeKey, decodeBase and byteTable.
        // encodedBytes and keyMask are set next, before any decodeString call.
        initDecodeTables();
        encodedBytes = new byte[]{'z', 'N', -34, -57, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, '>', -29, -52, -7, -14, 7, -27, -4, -6, -23, 28, -25, -10, -16, 2, -14, -6, 15, -27, -20, 0};
        keyMask = 161;
        sequenceA = 1;
        // Here i is 1 + 111 = 112; 112 is even, so the test yields 'R' and the conditional body is
        // skipped.
        int i = sequenceA + 111;
        sequenceB = i % 128;
        if ((i % 2 != 0 ? 'c' : 'R') != 'R') {
            int i2 = 63 / 0;
        }
    }

    public CountryRatesAdapter(List<CountryCallRates> list, OnCountryClickListener onCountryClickListener, MediaControllerCompat$TransportControlsApi24 mediaControllerCompat$TransportControlsApi24, Context context) {
        this.binderListener = onCountryClickListener;
        // A null list becomes an empty ArrayList, so getItemCount returns 0 instead of reading a
        // null list.
        if (list != null) {
            this.countryRates = list;
        } else {
            this.countryRates = new ArrayList();
            sequenceA = (sequenceB + 121) % 128;
        }
        this.context = context;
        this.mediaControls = mediaControllerCompat$TransportControlsApi24;
        // With stable ids on, RecyclerView relies on getItemId returning the same value for an
        // item across refreshes.
        this.setHasStableIds(true);
        Resources resources = context.getResources();
        float floatValue;
        try {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // A class found by OnTrimMemoryProvider.asBinder from arguments computed with platform
            // queries has its static cancel(Resources, float) invoked with 50.0f. The result is
            // unboxed as the flag size.
            floatValue = (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(17 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), (char) (58566 + Color.alpha(0)), 18 - android.os.Process.getGidForName(""))).getMethod("cancel", Resources.class, float.class).invoke(null, resources, 50.0f);
        } catch (Throwable th) {
            // Reflection wraps the callee's failure in InvocationTargetException, so the cause is
            // unwrapped and rethrown unchanged through sneakyThrow.
            Throwable cause = th.getCause();
            throw sneakyThrow(cause != null ? cause : th);
        }
        // The cast drops the fraction, so 49.9f becomes 49.
        this.pixelSize = (int) floatValue;
        int i = sequenceA + 19;
        sequenceB = i % 128;
        if ((i % 2 != 0 ? ']' : 'T') == 'T') {
            return;
        }
        ((CountryRatesAdapter) null).superHashCode();
    }

    /**
     * Returns null for a negative position, a null list or a position at or past the end. With 3
     * items, positions 3 and -1 (RecyclerView.NO_POSITION) give null and position 2 gives the last
     * item. Both return paths give the same item.
     */
    public CountryCallRates getCountryRates(int i) {
        sequenceA = (sequenceB + 121) % 128;
        if ((i >= 0 ? (char) 1 : 0) == 1) {
            sequenceA = (sequenceB + 71) % 128;
            if ((this.countryRates != null ? (char) 0 : 1) != 1 && i < this.countryRates.size()) {
                CountryCallRates countryCallRates = this.countryRates.get(i);
                int i2 = sequenceA + 43;
                sequenceB = i2 % 128;
                if ((i2 % 2 == 0 ? '`' : 'o') == 'o') {
                    return countryCallRates;
                }
                return countryCallRates;
            }
        }
        return null;
    }

    public void setCountryRates(ArrayList<CountryCallRates> arrayList) {
        sequenceA = (sequenceB + 85) % 128;
        // The caller's list is stored as is, so later changes to it show up here; passing null
        // makes getItemCount return 0.
        this.countryRates = arrayList;
        // Rebinds every visible row, because no finer change notification is sent.
        notifyDataSetChanged();
        int i = sequenceA + 43;
        sequenceB = i % 128;
        if ((i % 2 != 0 ? '8' : 'Z') == 'Z') {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Uses the item's hashCode, widened to long, when the position is in range. Otherwise the
     * position itself is the id, so position 5 of a 3-item list gives 5.
     */
    @Override
    public long getItemId(int i) {
        int i2 = sequenceA + 95;
        sequenceB = i2 % 128;
        if ((this.countryRates != null ? (char) 27 : 'D') == 27 && i >= 0) {
            sequenceA = (sequenceB + 67) % 128;
            if (i < this.countryRates.size()) {
                return (long) this.countryRates.get(i).hashCode();
            }
        }
        long j = (long) i;
        sequenceA = (sequenceB + 105) % 128;
        return j;
    }

    @Override
    public int getItemCount() {
        sequenceB = (sequenceA + 15) % 128;
        if ((this.countryRates == null ? (char) 17 : '\n') != '\n') {
            return 0;
        }
        sequenceB = (sequenceA + 25) % 128;
        return this.countryRates.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout parameters resolve.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(one.socializer.android.R.layout.layout_country_rates_item, viewGroup, false);
        CountryViewHolder countryViewHolder = new CountryViewHolder(inflate);
        int i2 = sequenceB + 45;
        sequenceA = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return countryViewHolder;
    }

    /**
     * Each holder comes from onCreateViewHolder, so the cast to CountryViewHolder holds. A null
     * item from getCountryRates makes bindRow throw a NullPointerException inside its try, where
     * its catch handles it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i2 = sequenceB + 41;
        sequenceA = i2 % 128;
        if (!(i2 % 2 == 0)) {
            bindRow(getCountryRates(i), (CountryViewHolder) viewHolder);
            return;
        }
        bindRow(getCountryRates(i), (CountryViewHolder) viewHolder);
        ((CountryRatesAdapter) null).superHashCode();
    }

    /**
     * Looks up the row's child views once by id, so binding does no further view searches.
     */
    class CountryViewHolder extends RecyclerView.ViewHolder {
        ImageView flagImage;
        ImageView phoneIcon;
        TextView countryName;
        TextView destination;
        TextView rate;
        RelativeLayout mainLayout;
        
        CountryViewHolder(View view) {
            super(view);
            this.flagImage = (ImageView) view.findViewById(one.socializer.android.R.id.img_country_flag);
            this.phoneIcon = (ImageView) view.findViewById(one.socializer.android.R.id.icon_phone_receiver);
            this.countryName = (TextView) view.findViewById(one.socializer.android.R.id.txt_country_name);
            this.destination = (TextView) view.findViewById(one.socializer.android.R.id.txt_destination);
            this.rate = (TextView) view.findViewById(one.socializer.android.R.id.txt_rate);
            this.mainLayout = (RelativeLayout) view.findViewById(one.socializer.android.R.id.lyt_main);
        }
        
        /**
         * Runs on every bind and replaces any earlier listener on mainLayout, so a recycled row
         * never keeps a handler from its previous item.
         */
        public void setupClick() {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, so it reflects moves since
                    // binding. A position of -1 passes a null item to the listener.
                    int adapterPosition = getAdapterPosition();
                    CountryCallRates countryCallRates = getCountryRates(adapterPosition);
                    if (getBinderListener(CountryRatesAdapter.this) != null) {
                        getBinderListener(CountryRatesAdapter.this).onItemClick(countryCallRates, adapterPosition);
                    }
                }
            });
        }
    }
    
    
    /**
     * Fills one row in this order: name and first rate, flag image, click handler, then two
     * reflective calls on the row layout. Any Exception thrown along the way, including from a
     * null item or rate list, goes to the handler in the catch block.
     */
    private void bindRow(CountryCallRates countryCallRates, CountryViewHolder countryViewHolder) {
        int i = sequenceB + 73;
        sequenceA = i % 128;
        try {
            countryViewHolder.countryName.setText(countryCallRates.getCountry());
            int size = countryCallRates.getCallRates().size();
            if (i % 2 == 0) {
                ((CountryRatesAdapter) null).superHashCode();
            }
            // Only the first call rate is shown. With an empty list, destination and rate are
            // cleared.
            if ((size > 0 ? 'Q' : 'Y' ) != 'Y') {
                CallRate callRate = countryCallRates.getCallRates().get(0);
                countryViewHolder.destination.setText(callRate.getDestination());
                // The rate is formatted into a string resource given by its numeric id, with the
                // value of getRate as the only argument.
                countryViewHolder.rate.setText(this.context.getString(2131951911, new Object[]{callRate.getRate()}));
                sequenceB = (sequenceA + 89) % 128;
            } else {
                countryViewHolder.destination.setText("");
                countryViewHolder.rate.setText("");
            }
            MediaControllerCompat$TransportControlsApi24 mediaControllerCompat$TransportControlsApi24 = this.mediaControls;
            Context context2 = this.context;
            Resources resources = context2.getResources();
            // The drawable name is a decoded prefix followed by the country's ISO2 code, so each
            // country picks its own flag resource.
            String name = decode(android.os.Process.getGidForName("") - 1355160883, (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 17, (byte) (18 - ImageFormat.getBitsPerPixel(0)), -363613060 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))).intern() + countryCallRates.getCodeISO2();
            String defType = decode(AndroidCharacter.getMirror('0') - 1355160927, (ViewConfiguration.getKeyRepeatDelay() >> 16) - 17, (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 35), AndroidCharacter.getMirror('0') - 363613107, (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
            String defPackage;
            try {
                // The package name comes from a method invoked on the context, with the class and
                // method names built by decodeString from encodedBytes.
                defPackage = (String) Class.forName(decodeString((byte) (7 & keyMask), (byte) (7 & keyMask), (byte) encodedBytes[38])).getMethod(decodeString((byte) encodedBytes[38], (byte) encodedBytes[38], (byte) (encodedBytes[38] + 1)), new Class[0]).invoke(this.context, new Object[0]);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                throw sneakyThrow(cause != null ? cause : th);
            }
            // getIdentifier returns 0 when no such resource exists; that 0 is still handed to the
            // image request.
            int identifier = resources.getIdentifier(name, defType, defPackage);
            // The request is built from the resource id, CenterCrop and a
            // PlaybackStateCompat$Actions built from half of pixelSize. A pixelSize of 150 passes
            // 75.
            getVolumeControl getVolumeControlVar = (getVolumeControl) mediaControllerCompat$TransportControlsApi24.cancel(Integer.valueOf(identifier)).asBinder(new CenterCrop(), new PlaybackStateCompat$Actions(this.pixelSize / 2));
            // The same value is used for both dimensions, so flags are square before being put
            // into flagImage.
            int i3 = this.pixelSize;
            ((getVolumeControl) getVolumeControlVar.cancel(i3, i3)).onTransact(countryViewHolder.flagImage);
            countryViewHolder.setupClick();
            Context context3 = this.context;
            Object handler;
            try {
                // A class found by PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel
                // supplies an object from its static asBinder(Context). That object's
                // asBinder(View) is then called with the row layout.
                handler = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - (KeyEvent.getMaxKeyCode() >> 16), TextUtils.getCapsMode("", 0, 0) + 66, (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 27440))).getMethod("asBinder", new Class[]{Context.class}).invoke((Object) null, new Object[]{context3});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                throw sneakyThrow(cause != null ? cause : th);
            }
            RelativeLayout relativeLayout = countryViewHolder.mainLayout;
            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), View.MeasureSpec.makeMeasureSpec(0, 0) + 66, (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 27440))).getMethod("asBinder", new Class[]{View.class}).invoke(handler, new Object[]{relativeLayout});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                throw sneakyThrow(cause != null ? cause : th);
            }
        } catch (Exception e) {
            // Only Exception is caught here, so Errors still propagate. The exception goes to a
            // static asBinder(Throwable) on a class resolved the same way.
            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), 42 + (ViewConfiguration.getTouchSlop() >> 8), (char) (ViewConfiguration.getPressedStateDuration() >> 16))).getMethod("asBinder", new Class[]{Throwable.class}).invoke((Object) null, new Object[]{e});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                throw sneakyThrow(cause != null ? cause : th);
            }
        }
    }
    
    public interface OnCountryClickListener {
        void onItemClick(CountryCallRates countryCallRates, int i);
    }

    // Decodes a string from the static lookup tables.
    private static String decode(int i, int i2, byte b, int i3, short s) {
        String result;
        synchronized (getContentPaddingBottom.cancelAll) {
            StringBuilder sb = new StringBuilder();
            int i4 = i2 + decodeOffset;
            boolean z = i4 == -1;
            if (z) {
                // byteTable is preferred; shortTable is read only when byteTable is null.
                if (byteTable != null) {
                    i4 = (byte) (byteTable[decodeBase + i3] + decodeOffset);
                } else {
                    i4 = (short) (shortTable[decodeBase + i3] + decodeOffset);
                }
            }
            if (i4 > 0) {
                getContentPaddingBottom.INotificationSideChannel = (i3 + i4 + decodeBase) - 2;
                if (z) {
                    getContentPaddingBottom.INotificationSideChannel++;
                }
                getContentPaddingBottom.onTransact = b;
                getContentPaddingBottom.asInterface = (char) (i + decodeKey);
                sb.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                getContentPaddingBottom.asBinder = 1;
                while (getContentPaddingBottom.asBinder < i4) {
                    if (byteTable != null) {
                        getContentPaddingBottom.asInterface = (char) ((getContentPaddingBottom.cancel + (((byte) (byteTable[getContentPaddingBottom.INotificationSideChannel--] + s)) ^ getContentPaddingBottom.onTransact)));
                    } else {
                        getContentPaddingBottom.asInterface = (char) ((getContentPaddingBottom.cancel + (((short) (shortTable[getContentPaddingBottom.INotificationSideChannel--] + s)) ^ getContentPaddingBottom.onTransact)));
                    }
                    sb.append(getContentPaddingBottom.asInterface);
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                    getContentPaddingBottom.asBinder++;
                }
            }
            result = sb.toString();
        }
        return result;
    }
    
    /**
     * Static accessor for the listener, used by the click handler in CountryViewHolder.
     */
    static OnCountryClickListener getBinderListener(CountryRatesAdapter countryRatesAdapter) {
        int i = sequenceB + 35;
        sequenceA = i % 128;
        if ((i % 2 == 0 ? 'S' : 25) != 25) {
            OnCountryClickListener listener = countryRatesAdapter.binderListener;
            int i2 = 29 / 0;
            return listener;
        }
        return countryRatesAdapter.binderListener;
    }

    // Decodes a string from encodedBytes.
    private static String decodeString(byte b, short s, short s2) {
        int i = 23 - (s2 * 9);
        int i2 = 103 - (b * 6);
        byte[] bArr = encodedBytes;
        int i3 = 26 - (s * 22);
        byte[] bArr2 = new byte[i];
        int i4 = i - 1;
        int i5 = 0;
        int i6 = i2;
        int i7 = i3;
        if (bArr == null) {
            int i8 = sequenceA + 13;
            sequenceB = i8 % 128;
            if (i8 % 2 != 0) {
                int i9 = 1 / 0;
            }
            i6 = i2 - i3 - 8;
            i7 = i3 + 1;
        }
        while (true) {
            bArr2[i5] = (byte) i6;
            if (i5 == i4) {
                // The (byte[], int) String constructor uses 0 as the high byte, so each byte
                // becomes one char in the range 0 to 255.
                return new String(bArr2, 0);
            }
            byte b1 = bArr[i7];
            i5++;
            sequenceB = (sequenceA + 71) % 128;
            i7++;
            i6 = i6 - b1 - 8;
        }
    }
    
    /**
     * Fills the state that decode reads; the static initializer calls it before anything else.
     */
    static void initDecodeTables() {
        decodeOffset = 16;
        decodeKey = 1355160979;
        decodeBase = 363613060;
        byteTable = new byte[]{-15, -8, 36, -41, -36, 55, -53, 50, -45};
    }

    /**
     * Every row has the same layout, so a single view type, 0, covers all positions.
     */
    @Override
    public int getItemViewType(int i) {
        sequenceB = (sequenceA + 37) % 128;
        return 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Source bytes for decodeString; keyMask, taken with & 7, supplies part of its arguments.
     */
    public static final byte[] encodedBytes;
    public static final int keyMask;
    private static byte[] byteTable;
    private static int decodeKey;
    private static int decodeBase;
    private static short[] shortTable;
    private static int decodeOffset;

}
