// Stand-in for the Android PdfViewer library's PDFView (com.github.barteksc). The app calls it
// under the obfuscated method names of its own build (fromBytes/fromFile, the configurator chain,
// getDocumentMeta, getTableOfContents, recycle), which no served version has. It renders the pages
// with the platform's android.graphics.pdf.PdfRenderer one under another in a scroll view. The
// platform renderer reads no document metadata or outline, so the meta is empty and the table of
// contents has no entries. The listener types are the library's listener interfaces under the
// obfuscated names the app implements (package o).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import o.ActivityResultContracts$CreateDocument;
import o.ActivityResultContracts$GetMultipleContents$Companion;
import o.ActivityResultContracts$OpenDocument;

public class PDFView extends FrameLayout {
    private final ScrollView scrollView;
    private final LinearLayout pages;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private File tempFile;
    private DefaultScrollHandle scrollHandle;
    private ActivityResultContracts$GetMultipleContents$Companion onPageChangeListener;
    private int currentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages);
        addView(scrollView);
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> updatePage());
    }

    /** Document from bytes (fromBytes). */
    public Configurator INotificationSideChannel(byte[] bytes) {
        return new Configurator(null, bytes);
    }

    /** Document from a file (fromFile). */
    public Configurator INotificationSideChannel(File file) {
        return new Configurator(file, null);
    }

    /** Document metadata (getDocumentMeta); the platform renderer reads none. */
    public PdfDocument.Meta INotificationSideChannel$Default() {
        return new PdfDocument.Meta();
    }

    /** Table of contents (getTableOfContents); the platform renderer reads no outline. */
    public List<PdfDocument.Bookmark> writeTypedObject() {
        return new ArrayList<>();
    }

    /** Frees the renderer and the rendered pages (recycle). */
    public void search() {
        pages.removeAllViews();
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException ignored) {
        }
        renderer = null;
        descriptor = null;
        if (tempFile != null) {
            tempFile.delete();
            tempFile = null;
        }
    }

    private void updatePage() {
        if (renderer == null || pages.getChildCount() == 0) {
            return;
        }
        int page = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getTop() <= scrollView.getScrollY()) {
                page = i;
            }
        }
        if (page != currentPage) {
            currentPage = page;
            if (scrollHandle != null) {
                scrollHandle.setText((page + 1) + " / " + renderer.getPageCount());
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onTransact(page, renderer.getPageCount());
            }
        }
    }

    public class Configurator {
        private final File file;
        private final byte[] bytes;
        private int defaultPage;
        private int spacing;
        private DefaultScrollHandle handle;
        private ActivityResultContracts$GetMultipleContents$Companion onPageChange;
        private ActivityResultContracts$CreateDocument onLoad;
        private ActivityResultContracts$OpenDocument onPageError;

        Configurator(File file, byte[] bytes) {
            this.file = file;
            this.bytes = bytes;
        }

        /** defaultPage */
        public Configurator cancel(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** onPageChange */
        public Configurator asBinder(ActivityResultContracts$GetMultipleContents$Companion listener) {
            this.onPageChange = listener;
            return this;
        }

        /** enableAnnotationRendering: the platform renderer always draws annotations. */
        public Configurator onTransact(boolean annotationRendering) {
            return this;
        }

        /** onLoad */
        public Configurator onTransact(ActivityResultContracts$CreateDocument listener) {
            this.onLoad = listener;
            return this;
        }

        /** scrollHandle */
        public Configurator cancel(DefaultScrollHandle handle) {
            this.handle = handle;
            return this;
        }

        /** spacing, in dp */
        public Configurator asInterface(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /** onPageError */
        public Configurator cancel(ActivityResultContracts$OpenDocument listener) {
            this.onPageError = listener;
            return this;
        }

        /** load */
        public void INotificationSideChannel() {
            search();
            onPageChangeListener = onPageChange;
            currentPage = -1;
            // Loading runs on the calling thread and renders every page into a full-width bitmap
            // before returning, with no zoom. The library opens the document in a background task
            // and renders only the visible parts.
            try {
                File source = file;
                if (source == null) {
                    tempFile = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
                    try (FileOutputStream out = new FileOutputStream(tempFile)) {
                        out.write(bytes);
                    }
                    source = tempFile;
                }
                descriptor = ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
            } catch (Exception e) {
                search();
                if (onPageError != null) {
                    onPageError.onTransact(0, e);
                }
                return;
            }
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int gap = (int) (spacing * getResources().getDisplayMetrics().density);
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Each page is scaled to the view width and keeps its aspect ratio: a 612x792
                    // page at width 1080 gives 1080 * 792 / 612 = 1397 px high. The Math.max
                    // guards keep a zero-sized page at least 1 px.
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView view = new ImageView(getContext());
                    view.setImageBitmap(bitmap);
                    view.setAdjustViewBounds(true);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = gap;
                    pages.addView(view, params);
                } catch (Exception e) {
                    if (onPageError != null) {
                        onPageError.onTransact(i, e);
                    }
                }
            }
            if (scrollHandle != null) {
                removeView(scrollHandle);
            }
            scrollHandle = handle;
            if (scrollHandle != null) {
                addView(scrollHandle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.END));
            }
            if (onLoad != null) {
                onLoad.onTransact(renderer.getPageCount());
            }
            final int page = Math.max(0, Math.min(defaultPage, renderer.getPageCount() - 1));
            // Scrolling to the default page is posted so that it runs after layout has given the
            // page views their tops; before layout, every getTop() is 0.
            post(() -> {
                if (page < pages.getChildCount()) {
                    scrollView.scrollTo(0, pages.getChildAt(page).getTop());
                }
                updatePage();
            });
        }
    }
}
