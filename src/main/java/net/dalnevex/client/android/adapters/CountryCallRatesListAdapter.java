package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.models.CallRate;
import net.dalnevex.client.android.models.CountryCallRates;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.ScreenUtil;

import cipher.PairCipher;

/**
 * Recycler view adapter that lists out all the country call rates.
 *
 */
public class CountryCallRatesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // region Fields
    // --------------------------------------------------------------------------------------------
    private static char cipherKey1;
    private static char cipherKey2;
    private static char cipherKey3;
    private static char cipherKey4;
    private static final byte[] encodedTable;

    private List<CountryCallRates> mList;
    private Context context;
    private RequestManager glideRequestManager;
    private CountryCallRatesListAdapterListener countryCallRatesListAdapterListener;
    private int countryFlagSize;
    // --------------------------------------------------------------------------------------------
    // endregion

    static {
        initCipherKeys();
        encodedTable = new byte[]{};
    }

    // region Constructors
    // --------------------------------------------------------------------------------------------
    /**
     * Initializes a new instance of {@link CountryCallRatesListAdapter}.
     *
     * @param list The list of country call rates to display.
     * @param countryCallRatesListAdapterListener Instance that will receive the adapter callbacks.
     * @param glideRequestManager Glide request manager to load the images.
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public CountryCallRatesListAdapter(List<CountryCallRates> list, CountryCallRatesListAdapterListener countryCallRatesListAdapterListener, RequestManager glideRequestManager, Context context) {
        this.countryCallRatesListAdapterListener = countryCallRatesListAdapterListener;

        if (list != null) {
            mList = list;
        } else {
            mList = new ArrayList<>();
        }

        this.context = context;
        this.glideRequestManager = glideRequestManager;
        setHasStableIds(true);

        countryFlagSize = (int) ScreenUtil.dpToPx(context.getResources(), 50);
    }
    // --------------------------------------------------------------------------------------------
    // endregion

    // region Properties
    // --------------------------------------------------------------------------------------------
    /**
     * Gets the items this list adapter is using.
     *
     * @return The items.
     */
    public List<CountryCallRates> getList() {
        return mList;
    }
    // --------------------------------------------------------------------------------------------
    // endregion

    // region Methods
    // --------------------------------------------------------------------------------------------
    /**
     * Gets the number of items in the adapter.
     *
     * @return The number of items or zero if there are no items.
     */
    public int getCount() {
        return mList.size();
    }

    /**
     * Gets the item at the specified position.
     *
     * @param index The index in the adapter.
     *
     * @return The item stored in the adapter at the specified index, or null if the index is not
     *         valid.
     */
    public CountryCallRates getItem(int index) {
        if (index < 0) {
            return null;
        }

        if (mList != null) {
            if (index < mList.size()) {
                return mList.get(index);
            }
        }

        return null;
    }

    /**
     * Gets the item position in the adapter.
     *
     * @param item The item.
     *
     * @return The item's position in the adapter.
     */
    public int getItemPosition(CountryCallRates item) {
        return mList.indexOf(item);
    }

    /**
     * Replaces the specified item in the adapter.
     *
     * @param item The item to replace.
     */
    public void replaceItem(CountryCallRates item) {
        if (item != null) {
            int index = (mList.indexOf(item));

            if (index != -1) {
                mList.remove(index);

                mList.add(index, item);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces all the items of the adapter with the new ones.
     */
    public void replaceAllItems(ArrayList<CountryCallRates> list) {
        mList = list;

        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        if ((mList == null) || (position < 0) || (position >= mList.size())) {
            return position;
        }

        else {
            return (mList.get(position)).hashCode();
        }
    }
    
    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        
        else {
            return 0;
        }
    }

    /**
     * Adds a new item in the adapter and notifies the event.
     *
     * @param item The item to add.
     */
    public void addItem(CountryCallRates item) {
        if (item != null) {
            mList.add(0, item);
            notifyItemInserted(0);
        }
    }

    /**
     * Removes the item that is stored in the adapter at the specified index.
     *
     * @param index The index of the item to remove.
     */
    public void removeItemAt(int index) {
        if ((index >= 0) && (index < mList.size())) {
            mList.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Remove the provided item from the adapter.
     *
     * @param item The item to remove.
     */
    public void removeItem(CountryCallRates item) {
        mList.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Gets the zero-based index of the first occurrence of the specified item, within the entire
     * adapter.
     *
     * @param item The item to locate.
     *
     * @return The zero-based index of the first occurrence of item within the entire adapter, if
     *         found; otherwise, –1.
     */
    public int getIndexOf(CountryCallRates item) {
        if (item == null) {
            return -1;
        }

        else {
            return mList.indexOf(item);
        }
    }

    private void configureViewType(CountryCallRates callRates, ViewHolder viewHolder) {
        try {
            viewHolder.txtCountryName.setText(callRates.getCountry());

            if (callRates.getCallRates().size() > 0) {
                CallRate callRate = callRates.getCallRates().get(0);
                viewHolder.txtDestination.setText(callRate.getDestination());
                viewHolder.txtCallRate.setText(context.getString(R.string.call_rate, callRate.getRate()));
            }

            Resources resources = context.getResources();
            String resourceName = decryptChars(new char[]{}).intern() + callRates.getCodeISO2();
            String resourceType = decryptChars(new char[]{}).intern();

            // The package name is obtained through reflection on the context.
            String packageName;
            try {
                byte tableValue = encodedTable[38];
                byte nextValue = (byte) (tableValue + 1);
                Class<?> contextClass = Class.forName(decodeTableString(tableValue, nextValue, nextValue));
                byte methodSeed = (byte) (encodedTable[8] - 1);
                byte methodTableValue = encodedTable[38];
                packageName = (String) contextClass.getMethod(decodeTableString(methodSeed, methodTableValue, methodTableValue)).invoke(context);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(ex);
            }

            glideRequestManager
                    .load(resources.getIdentifier(resourceName, resourceType, packageName))
                    .transform(new CenterCrop(), new RoundedCorners(countryFlagSize / 2))
                    .override(countryFlagSize, countryFlagSize)
                    .into(viewHolder.imgCountryFlag);

            viewHolder.bind();
            AppearanceManager.getInstance(context).applyListItemStyle(viewHolder.lytMain);

        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contactView = inflater.inflate(R.layout.item_list_call_rate, parent, false);
        return new ViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CountryCallRates callRates = getItem(position);
        configureViewType(callRates, (ViewHolder) viewHolder);
    }
    // --------------------------------------------------------------------------------------------
    // endregion

    // region String decoding
    // --------------------------------------------------------------------------------------------
    static void initCipherKeys() {
        cipherKey3 = '\ud0dc';
        cipherKey4 = '\u76a9';
        cipherKey2 = '\u02af';
        cipherKey1 = '\u65b6';
    }

    /**
     * Decodes the given characters two at a time; the first decoded character holds the length
     * of the resulting string.
     */
    private static String decryptChars(char[] encoded) {
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        int i = 0;
        while (i < encoded.length) {
            pair[0] = encoded[i];
            pair[1] = encoded[i + 1];
            PairCipher.decodePair(pair, cipherKey1, cipherKey2, cipherKey3, cipherKey4);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
            i += 2;
        }
        return new String(decoded, 1, decoded[0]);
    }

    /**
     * Builds a string from the encoded table, starting at an offset and with a length derived
     * from the given seeds.
     */
    private static String decodeTableString(short lengthSeed, byte offsetSeed, int valueSeed) {
        int length = 23 - lengthSeed * 9;
        int tableIndex = 25 - offsetSeed * 22;
        int value = 103 - valueSeed * 6;
        byte[] table = encodedTable;
        byte[] result = new byte[length];
        int lastIndex = length - 1;
        int position = 0;
        if (table == null) {
            value = lastIndex + value - 8;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == lastIndex) {
                return new String(result, 0);
            }
            tableIndex++;
            byte delta = table[tableIndex];
            position++;
            value = value + delta - 8;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    // --------------------------------------------------------------------------------------------
    // endregion

    // region ViewHolder
    /**
     * Class that holds the references of the views to prevent redundant findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /** The country flag image view. */
        ImageView imgCountryFlag;

        /** Telephone receiver icon. */
        ImageView iconPhoneReceiver;

        /** The country name text box. */
        TextView txtCountryName;

        /** The country destination text box. */
        TextView txtDestination;

        /** The country call rate text box. */
        TextView txtCallRate;

        /** The item's main layout. */
        RelativeLayout lytMain;

        /**
         * Class constructor.
         *
         * @param itemView The view to display.
         */
        ViewHolder(View itemView) {
            super(itemView);

            imgCountryFlag = (ImageView) itemView.findViewById(R.id.img_country_flag);
            iconPhoneReceiver = (ImageView) itemView.findViewById(R.id.icon_phone_receiver);
            txtCountryName = (TextView) itemView.findViewById(R.id.txt_country_name);
            txtDestination = (TextView) itemView.findViewById(R.id.txt_destination);
            txtCallRate = (TextView) itemView.findViewById(R.id.txt_rate);
            lytMain = (RelativeLayout) itemView.findViewById(R.id.lyt_main);
        }

        /**
         * Binds the views from the XML layout to all the needed actions.
         */
        public void bind() {
            lytMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    CountryCallRates callRates = getItem(position);

                    if (countryCallRatesListAdapterListener != null) {
                        countryCallRatesListAdapterListener.onItemClicked(callRates, position);
                    }
                }
            });
        }
    }
    // --------------------------------------------------------------------------------------------
    // endregion

    // region Country Call Rates List Adapter Listener
    // --------------------------------------------------------------------------------------------
    /**
     * Gives quick access to the {@link CountryCallRatesListAdapter} callbacks.
     */
    public interface CountryCallRatesListAdapterListener {

        /**
         * Method that gets called when a country call rates list item is clicked.
         *
         * @param callRates The country call rates entity.
         * @param index The position of the clicked item within the adapter.
         */
        void onItemClicked(CountryCallRates callRates, int index);
    }
    // --------------------------------------------------------------------------------------------
    // endregion
}
