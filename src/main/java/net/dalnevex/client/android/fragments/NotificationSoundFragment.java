/*
 * Shows a screen that lists the selectable notification sounds, marks the one currently stored for
 * a given identifier, and saves a new choice when a row is tapped. onCreateView first works out
 * that identifier from the fragment arguments, then builds one OptionInfo per sound and hands them
 * to a single-select adapter whose click listener writes the choice on a background thread.
 * decodeString supplies the argument keys and the separator used in building the identifier.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.OptionInfoListAdapter;
import net.dalnevex.client.android.custom.views.DividerItemDecoration;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.NotificationManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.models.OptionInfo;
import net.dalnevex.client.android.models.UserIdentity;

public class NotificationSoundFragment extends MainFragment {

    /**
     * Lookup and storage key passed unchanged to NotificationManager. It stays null when the
     * arguments carry neither accepted form, and the same null value is then used for both reading
     * and saving.
     */
    String notificationSoundIdentifier;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notification_sound, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.list_options);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // ===================================================================
        // Apply Icon Font.
        // ===================================================================
        TextView mBack = view.findViewById(R.id.txt_back);
        // The back control is a glyph, so it needs the icon font to render.
        mBack.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());

        // ===================================================================
        // Apply On-Click Handler.
        // ===================================================================
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click can arrive after the fragment has been detached, when getActivity()
                // would return null; the isAdded() check prevents that call.
                if (isAdded()) {
                    getActivity().onBackPressed();
                }
            }
        });

        // ===================================================================
        // Get arguments.
        // ===================================================================
        if (getArguments() != null) {
            // A ready-made identifier argument is checked first. The pair of parcelable identities
            // is consulted only when that single key is absent.
            if (getArguments().containsKey(
                    decodeString(127, new byte[]{}, null, null).intern())) {
                notificationSoundIdentifier = getArguments().getString(
                        decodeString(127, new byte[]{}, null, null).intern());
            } else if (getArguments().containsKey(
                    decodeString(127, new byte[]{}, null, null).intern())
                    && getArguments().containsKey(
                    decodeString(127, new byte[]{}, null, null).intern())) {

                UserIdentity userIdentity = getArguments().getParcelable(
                        decodeString(127, new byte[]{}, null, null).intern());

                UserIdentity otherUserIdentity = getArguments().getParcelable(
                        decodeString(127, new byte[]{}, null, null).intern());

                // If either parcelable is missing, the identifier keeps its previous value.
                if (userIdentity != null && otherUserIdentity != null) {
                    // Joins the first identity, a separator and the second identity. The order
                    // matters: swapping the two users yields a different identifier, and so a
                    // separate stored sound.
                    notificationSoundIdentifier = (userIdentity.getUserIdentity() + decodeString(127, new byte[]{}, null, null).intern() + otherUserIdentity.getUserIdentity());
                }
            }
        }

        // ===================================================================
        // Get options.
        // ===================================================================
        ArrayList<OptionInfo> optionInfoList = new ArrayList<OptionInfo>();

        // Each enum constant except DEFAULT and UNKNOWN becomes one row, in the enum's declaration
        // order.
        for (NotificationManager.NotificationSound ns : NotificationManager.NotificationSound.values()) {
            if (!ns.equals(NotificationManager.NotificationSound.DEFAULT) && !ns.equals(NotificationManager.NotificationSound.UNKNOWN)) {
                OptionInfo optionInfo = new OptionInfo();
                optionInfo.setOptionId(ns.getAssetString());
                optionInfo.setOptionName(ns.getNameString());
                // Stores the enum itself on the option so the click handler can recover it without
                // looking up the id.
                optionInfo.setObject(ns);

                // Queries the stored sound once per constant. Because it returns a single enum
                // value, at most one row starts out selected.
                if (NotificationManager.getInstance().getNotificationSound(notificationSoundIdentifier).equals(ns)) {
                    optionInfo.setSelected(true);
                }

                optionInfoList.add(optionInfo);
            }
        }

        // SINGLE mode lets only one row be selected at a time.
        OptionInfoListAdapter optionInfoListAdapter = new OptionInfoListAdapter(optionInfoList,
                new OptionInfoListAdapter.OptionInfoListAdapterListener() {
                    @Override
                    public void onItemClicked(OptionInfo optionInfo, int i) {
                        if (optionInfo != null && optionInfo.getObject() != null) {
                            // The save runs on the thread pool, away from the UI thread. The
                            // identifier is read when the task runs, not when the row is clicked.
                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Every option object was set to a NotificationSound when the
                                    // list was built, so the cast matches.
                                    NotificationManager.getInstance().setNotificationSound((NotificationManager.NotificationSound) optionInfo.getObject(), notificationSoundIdentifier);
                                }
                            });
                        }
                    }
                },
                OptionInfoListAdapter.SELECT_MODE.SINGLE, getContext());

        recyclerView.setAdapter(optionInfoListAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Only delegates to the superclass; no view references are held in fields to release.
        super.onDestroyView();
    }

    // =================================================================================================================
    //	String Obfuscator.
    // =================================================================================================================

    // @formatter:off

    private static int cipherOffset = 80;

    /**
     * These flags choose the branch in decodeString. With useCipherTable true, the first loop
     * always returns.
     */
    private static boolean useCipherTable = true, reverseCipher = true;

    private static char[] cipherTable = {};

    // Decodes a string by looking up the given indices, in reverse order, in the cipher table.
    private static String decodeString(int key, byte[] cipherTableByte, int[] cipherTableInt, char[] cipherTableChar) {

        int cipherTableLength = 0;
        int localKey = key;
        char[] decoded;

        if (useCipherTable) {
        	cipherTableLength = cipherTableByte.length;
            decoded = new char[cipherTableLength];
            for (int i = 0; i < cipherTableLength; i++) {
            	// Reads the indices back to front, adds the key, looks up cipherTable and
            	// subtracts cipherOffset. For indices {a, b}, decoded[0] comes from cipherTable[b
            	// + key] and decoded[1] from cipherTable[a + key]. The result has as many
            	// characters as there are indices.
            	decoded[i] = (char) (cipherTable[cipherTableByte[cipherTableLength - 1 - i] + localKey] - cipherOffset);
            }
            
            return new String(decoded);
        }

        // Uses the char array and subtracts the key rather than adding it.
        if (reverseCipher) {
        	cipherTableLength = cipherTableChar.length;
            decoded = new char[cipherTableLength];
            for (int i = 0; i < cipherTableLength; i++) {
				decoded[i] = (char) (cipherTable[cipherTableChar[cipherTableLength - 1 - i] - localKey] - cipherOffset);
            }
            
            return new String(decoded);
        }
        
        // Fallback path: the same lookup as the char path, but driven by the int array.
        cipherTableLength = cipherTableInt.length;
        decoded = new char[cipherTableLength];
        for (int i = 0; i < cipherTableLength; i++) {
        	decoded[i] = (char) (cipherTable[cipherTableInt[cipherTableLength - 1 - i] - localKey] - cipherOffset);
        }
        
        return new String(decoded);
    }

    // @formatter:on
}
