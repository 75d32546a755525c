// Stand-in for the Android PdfViewer library's scroll handle (its API is called here under the
// obfuscated names of the app's build, which no served version has): a label showing the current
// page over the PDFView.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * The library's handle is a RelativeLayout that scrolls its PDFView.
 */
public class DefaultScrollHandle extends TextView {
    public DefaultScrollHandle(Context context) {
        super(context);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xCCDDDDDD);
        setPadding(16, 8, 16, 8);
    }
}
