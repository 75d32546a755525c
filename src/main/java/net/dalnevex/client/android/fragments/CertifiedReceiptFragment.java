/*
 * A receipt fragment whose onCreate always throws IllegalStateException once the superclass setup
 * has run. Its fields hold the four page views, the receipt name and the exported PDF file. Static
 * accessors let outside code read each page and the name, and set the PDF file and then read it
 * back.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.View;

import java.io.File;

/**
 * Shows the certified receipt of a message on four pages, which PdfExportClickListener exports as a
 * PDF and shares. The screen is reached only by its class name; its layout and the argument keys
 * of the receipt are hidden data that is absent from this project, so the screen fails plainly.
 */
public class CertifiedReceiptFragment extends MainFragment {

    View pageOne;
    View pageTwo;
    View pageThree;
    View pageFour;
    String receiptName;
    File pdfFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throwing after super.onCreate means no page view or name is ever assigned here, so the
        // accessors return null.
        throw new IllegalStateException("CertifiedReceiptFragment: the receipt layout and argument keys are hidden data of the app, which is absent");
    }

    static View notify(CertifiedReceiptFragment fragment) {
        return fragment.pageOne;
    }

    static View INotificationSideChannel(CertifiedReceiptFragment fragment) {
        return fragment.pageTwo;
    }

    static View INotificationSideChannel$Stub$Proxy(CertifiedReceiptFragment fragment) {
        return fragment.pageThree;
    }

    static View cancelAll(CertifiedReceiptFragment fragment) {
        return fragment.pageFour;
    }

    static String access$5800(CertifiedReceiptFragment fragment) {
        return fragment.receiptName;
    }

    /**
     * The only writer of pdfFile; cancel(fragment) returns what was stored last, or null before
     * any call.
     */
    static void access$5900(CertifiedReceiptFragment fragment, File file) {
        fragment.pdfFile = file;
    }

    static File cancel(CertifiedReceiptFragment fragment) {
        return fragment.pdfFile;
    }
}
