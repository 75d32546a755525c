/*
 * Starts the ZXing scanner for QR codes the first time the view is created, and waits for the scan
 * result to be handed to onFragmentActivityResult. An empty View is returned since the scanner
 * runs as its own activity. A scanned text goes to mainFragmentListener.onResult under
 * EXTRA_SCANNED_CODE; a cancelled scan or a missing listener calls navigator.onTransact() instead.
 */
package net.dalnevex.client.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Scans the QR code the desktop client shows and hands the scanned code back to the screen that
 * opened this one (through MainFragmentListener.onResult, which arrives there as onNavigateToSelf).
 */
public class SettingsActivateDesktopClientScanQrCodeFragment extends MainFragment {

    public static final String EXTRA_SCANNED_CODE = "desktop_client_scanned_code";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on a first creation, so a recreated screen with saved state does not start a second
        // scan.
        if (savedInstanceState == null) {
            IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
            intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
            intentIntegrator.initiateScan();
        }
    }

    @Override
    public void onFragmentActivityResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that are not the scanner's, so other
        // results are ignored here; a detached fragment ignores the result too.
        if (result == null || !isAdded()) {
            return;
        }
        // Contents are null when the scan was cancelled.
        if (result.getContents() == null || mainFragmentListener == null) {
            navigator.onTransact();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_SCANNED_CODE, result.getContents());
        mainFragmentListener.onResult(bundle);
    }
}
