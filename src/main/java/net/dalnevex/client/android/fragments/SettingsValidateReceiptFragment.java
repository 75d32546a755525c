/*
 * Shows a receipt validation screen made of a row that requests a permission and starts a barcode
 * scan, a status line, and two lists for the certified content and the signature details. A scan
 * result arrives through onFragmentActivityResult and goes to a pooled background task that parses
 * and verifies it. The outcome returns through the fragment's handler, which fills the
 * package-private view fields. The back button asks the hosting listener to start another fragment
 * with a bundle of decoded keys and no-op animations.
 */
package net.dalnevex.client.android.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.utils.BundleBuilder;

import cipher.PairCipher;

public class SettingsValidateReceiptFragment extends MainFragment {

    /**
     * Request code shared with the scan row's listener. onRequestPermissionsResult reacts only to
     * this value.
     */
    public static final int CAMERA_PERMISSION_CODE = 2001;

    /**
     * Assigned in onCreateView and updated from the result Runnable on the UI thread. They are
     * package-private so the helper classes in this package can reach them.
     */
    RecyclerView recyclerViewCertifiedContent;
    RecyclerView recyclerViewSignature;
    RelativeLayout lytValidation;
    TextView txtValidationStatus;
    LinearLayout lytCertifiedContent;
    LinearLayout lytSignature;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_settings_validate_receipt, viewGroup, false);

        RelativeLayout lytScanReceipt = view.findViewById(R.id.lyt_scan_receipt);
        txtValidationStatus = view.findViewById(R.id.txt_validation_status);
        lytValidation = view.findViewById(R.id.lyt_validation);
        lytCertifiedContent = view.findViewById(R.id.lyt_certified_content);
        lytSignature = view.findViewById(R.id.lyt_signature);

        recyclerViewCertifiedContent = view.findViewById(R.id.recycler_view_certified_content);
        recyclerViewSignature = view.findViewById(R.id.recycler_view_signature);
        // Each list needs a layout manager before the result Runnable sets its adapter, otherwise
        // RecyclerView lays out no rows.
        recyclerViewCertifiedContent.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewSignature.setLayoutManager(new LinearLayoutManager(getContext()));

        TextView txtBack = view.findViewById(R.id.txt_back);
        txtBack.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        txtBack.setOnClickListener(new View.OnClickListener() {
            // Control-flow counters
            private static int flowState = 1;
            private static int flowSeed;
            // Key characters handed to the pair cipher
            private static char keySecond = '\ub3da';
            private static char keyFourth = '\u7e3f';
            private static char keyFirst = '\u08fb';
            private static char keyThird = '\u179d';

            @Override
            public void onClick(View view1) {
                flowState = (flowSeed + 75) % 128;
                if (mainFragmentListener != null) {
                    // Nothing happens when no listener is attached. Every key is decoded on each
                    // tap, the first key's value is decoded too, and all four animation entries
                    // get R.anim.no_anim.
                    Bundle oldBundle = new BundleBuilder()
                            .putString(decode(new char[]{}).intern(), decode(new char[]{}).intern())
                            .putInt(decode(new char[]{}).intern(), R.anim.no_anim)
                            .putInt(decode(new char[]{}).intern(), R.anim.no_anim)
                            .putInt(decode(new char[]{}).intern(), R.anim.no_anim)
                            .putInt(decode(new char[]{}).intern(), R.anim.no_anim)
                            .build();

                    mainFragmentListener.startFragment(oldBundle);
                }
                flowState = (flowSeed + 3) % 128;
            }

            // Expects an even-length input, because each pass reads two chars and decrypts them
            // together with PairCipher, passing the key chars in first-to-fourth order. A
            // four-char input takes two passes.
            private static String decode(char[] encoded) {
                char[] decoded = new char[encoded.length];
                char[] pair = new char[2];
                int i = 0;
                while (i < encoded.length) {
                    flowSeed = (flowState + 67) % 128;
                    pair[0] = encoded[i];
                    pair[1] = encoded[i + 1];
                    PairCipher.decrypt(pair, keyFirst, keySecond, keyThird, keyFourth);
                    decoded[i] = pair[0];
                    decoded[i + 1] = pair[1];
                    i += 2;
                    flowSeed = (flowState + 59) % 128;
                }
                // The first decoded char holds the string length
                return new String(decoded, 1, decoded[0]);
            }
        });

        lytScanReceipt.setOnClickListener(new SettingsValidateReceiptFragment$2(this));
        AppearanceManager.getInstance(getContext()).applyListItemStyle(lytScanReceipt);

        return view;
    }

    @Override
    public void onFragmentActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onFragmentActivityResult(requestCode, resultCode, intent);
        if (isAdded()) {

            // parseActivityResult returns null for request codes that are not the scanner's, and
            // getContents is null when the scan is cancelled, so only a real scan reaches the
            // background task.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            if (result != null) {

                if (result.getContents() != null) {
                    String receiptString = result.getContents();
                    // Parsing and verification run off the UI thread, and their results come back
                    // through the handler.
                    ThreadPoolManager.getInstance().execute(new SettingsValidateReceiptFragment$3(this, receiptString));
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // An empty grantResults array means the request was interrupted. Both that and a
            // denial leave the screen without starting a scan.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                intentIntegrator.initiateScan();
            }
        }
    }
}
