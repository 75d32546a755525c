/*
 * Renders four parts of the certified receipt fragment into a four-page PDF, writes it to a file
 * and offers it to other apps through a share intent. The click handler sizes every page to the
 * widest part, draws each part onto its own page in order, writes the document, then turns the
 * output file into a Parcelable for the share intent through reflected helper classes. Every
 * reflected call unwraps the exception from the invoked method, and checked throwables reach the
 * caller through sneakyThrow. The decode helper builds intent strings from key arrays and locks a
 * shared object because its loop counters live in static fields of another class.
 */
package net.dalnevex.client.android.fragments;

import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.os.Parcelable;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import net.dalnevex.client.android.R;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getMaxCardElevation;

/**
 * Click handler bound to a single receipt fragment, whose accessors supply the parts drawn, the
 * file names and the output file.
 */
class PdfExportClickListener implements View.OnClickListener {
    final CertifiedReceiptFragment receiptFragment;
    PdfExportClickListener(CertifiedReceiptFragment receiptFragment){
        this.receiptFragment = receiptFragment;
    }
    @Override
    public void onClick(View v) {
        try {

        // Color, letter media, no margins, and a 480 by 480 resolution whose id is a random
        // uppercase UUID and whose label comes from a string resource; the page sizes below come
        // from the parts instead.
        final PrintAttributes printAttributes = new PrintAttributes.Builder()
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                .setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
                .setResolution(new PrintAttributes.Resolution(UUID.randomUUID().toString().toUpperCase(), receiptFragment.getString(R.string.dalnevex), 480, 480))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

        final PrintedPdfDocument pdf = new PrintedPdfDocument(receiptFragment.getContext(), printAttributes);
        // Page width is the largest width of the four parts, so no part is clipped; for widths
        // 600, 700, 650 and 720 the first step keeps 700 and the later checks raise it to 720.
        int width = receiptFragment.notify(receiptFragment).getWidth() > receiptFragment.INotificationSideChannel(receiptFragment).getWidth() ? receiptFragment.notify(receiptFragment).getWidth() :  receiptFragment.INotificationSideChannel(receiptFragment).getWidth();
        if (receiptFragment.INotificationSideChannel$Stub$Proxy(receiptFragment).getWidth() <= width) {

        } else {
            width = receiptFragment.INotificationSideChannel$Stub$Proxy(receiptFragment).getWidth();
        }
        if (receiptFragment.cancelAll(receiptFragment).getWidth() <= width) {

        } else {
            width = receiptFragment.cancelAll(receiptFragment).getWidth();
        }
        // Each page is as tall as its part plus 50, so a part 1000 high gets a page of 1050; page
        // numbers run from 1 to 4 in drawing order.
        final PdfDocument.PageInfo infoOne = new PdfDocument.PageInfo.Builder(width,receiptFragment.notify(receiptFragment).getHeight() + 50, 1).create();
        final PdfDocument.PageInfo infoTwo = new PdfDocument.PageInfo.Builder(width,receiptFragment.INotificationSideChannel(receiptFragment).getHeight() + 50, 2).create();
        final PdfDocument.PageInfo infoThree = new PdfDocument.PageInfo.Builder(width,receiptFragment.INotificationSideChannel$Stub$Proxy(receiptFragment).getHeight() + 50, 3).create();
        final PdfDocument.PageInfo infoFour = new PdfDocument.PageInfo.Builder(width,receiptFragment.cancelAll(receiptFragment).getHeight() + 50, 4).create();

        // Kept outside the inner try so the failure path can close a stream opened before the
        // error.
        FileOutputStream outputStream = null;
        // Cleared only when the fragment is no longer added; it gates the share activity.
        boolean canShare = true;



        try {
            String decoded = decode(
                    new byte[]{},
                    null,
                    127 - ExpandableListView.getPackedPositionGroup(0L), null
            ).intern();
            // A name from the fragment, passed together with the decoded string to a reflected
            // static method that returns a File, which is then handed back to the fragment.
            String name = receiptFragment.access$5800(receiptFragment);
            File emailFile;
            try {
                emailFile = (File) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        (ViewConfiguration.getEdgeSlop() >> 16) + 11313,
                        50 - MotionEvent.axisFromString(""),
                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                        .getMethod("onTransact", String.class, String.class).invoke(null, decoded, name);
            } catch (Throwable lookupError) {
                // A failure inside the invoked method arrives wrapped, so its cause is rethrown; a
                // lookup failure with no cause is rethrown as is.
                Throwable cause = lookupError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw lookupError;
            }
            receiptFragment.access$5900(receiptFragment, emailFile);
            // PdfDocument allows only one open page, so each page is finished before the next
            // starts, and every page must be finished before writeTo.
            PdfDocument.Page pageOne = pdf.startPage(infoOne);
            receiptFragment.notify(receiptFragment).draw(pageOne.getCanvas());
            pdf.finishPage(pageOne);
            PdfDocument.Page pageTwo= pdf.startPage(infoTwo);
            receiptFragment.INotificationSideChannel(receiptFragment).draw(pageTwo.getCanvas());
            pdf.finishPage(pageTwo);
            PdfDocument.Page pageThree= pdf.startPage(infoThree);
            receiptFragment.INotificationSideChannel$Stub$Proxy(receiptFragment).draw(pageThree.getCanvas());
            pdf.finishPage(pageThree);
            PdfDocument.Page pageFour= pdf.startPage(infoFour);
            receiptFragment.cancelAll(receiptFragment).draw(pageFour.getCanvas());
            pdf.finishPage(pageFour);
            // The document goes to the file returned by the fragment's cancel accessor; the same
            // accessor supplies the file that is shared below.
            outputStream = new FileOutputStream(receiptFragment.cancel(receiptFragment));
            pdf.writeTo(outputStream);
            // The stream is closed before the document so the file is complete before anything
            // reads it.
            outputStream.close();
            pdf.close();

            Intent share = new Intent();
            File receiptFile = receiptFragment.cancel(receiptFragment);
            Parcelable uri;
            try {
                double quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // A reflected static method turns the output file into the Parcelable placed in
                // the intent extra.
                uri = (Parcelable) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        KeyEvent.getDeadChar(0, 0) + 11313,
                        51 - (quarterSeconds > 0.0 ? 1 : quarterSeconds == 0.0 ? 0 : -1),
                        (char) (android.os.Process.myTid() >> 22)))
                        .getMethod("cancel", File.class).invoke(null, receiptFile);
            } catch (Throwable lookupError) {
                Throwable cause = lookupError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw lookupError;
            }
            // The action and the extra key are decoded with identical arguments.
            share.setAction(
                    decode(
                            new byte[]{}, null,
                            127 + (ViewConfiguration.getTouchSlop() >> 8), null).intern()
            );
            share.setType(
                    decode(
                            new byte[]{},
                            null,
                            127 - View.resolveSize(0, 0), null).intern()
            );
            share.putExtra(
                    decode(
                            new byte[]{}, null,
                            127 + (ViewConfiguration.getTouchSlop() >> 8), null).intern(),
                    uri);
            // Lets the receiving app read the attached content without holding its own permission
            // on it.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Starting an activity from a fragment that is not attached fails, so sharing is
            // skipped once the fragment has been removed.
            if (!receiptFragment.isAdded()) {
                canShare = false;
            }
            if (canShare) {
                try {
                    // If no activity can take the intent or the launch fails, the error goes to a
                    // reflected handler instead of ending the click.
                    receiptFragment.startActivity(share);
                } catch (Exception shareError) {
                    try {
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                12208 - MotionEvent.axisFromString(""),
                                (byte) KeyEvent.getModifierMetaStateMask() + 43,
                                (char) TextUtils.getOffsetAfter("", 0)))
                                .getMethod("asBinder", Throwable.class).invoke(null, shareError);
                    } catch (Throwable lookupError) {
                        Throwable cause = lookupError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw lookupError;
                    }
                }
            }

        } catch (Exception e) {
            // Any failure while building, writing or sharing is handed to a reflected handler that
            // takes a Throwable, and then the stream is closed if it was opened.
            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        12209 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        42 - (android.os.Process.myPid() >> 22),
                        (char) (MotionEvent.axisFromString("") + 1)))
                        .getMethod("asBinder", Throwable.class).invoke(null, e);
            } catch (Throwable lookupError) {
                Throwable cause = lookupError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw lookupError;
            }
            // Closing a stream that already closed on the success path does nothing, so this is
            // harmless after a late failure.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        }

        } catch (Throwable undeclared) {
            // onClick cannot declare checked exceptions, so the rethrown causes pass through here
            // unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds the text from the keys in reverse order, mapping each through the character table.
    private static String decode(byte[] byteKeys, int[] intKeys, int shift, char[] charKeys) {
        // Output position i takes the key at length-1-i, so for three keys chars[0] comes from key
        // 2 and chars[2] from key 0; each char is the table entry at the key plus shift (byte
        // keys) or minus shift (char and int keys), less the offset.
        String result;
        // The length and index live in static fields of another class, so the lock keeps
        // concurrent calls from overwriting each other's counters.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] table = charTable;
            int offset = charOffset;
            // Both flags start true and nothing in this class changes them, so the byte branch
            // runs and the char and int branches only run if the flags change.
            if (useByteKeys) {
                char[] chars = new char[getMaxCardElevation.asBinder = byteKeys.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    chars[getMaxCardElevation.asInterface] = (char) (table[byteKeys[getMaxCardElevation.asBinder - 1
                            - getMaxCardElevation.asInterface] + shift] - offset);
                    getMaxCardElevation.asInterface++;
                }
                return new String(chars);
            }
            if (useCharKeys) {
                char[] chars = new char[getMaxCardElevation.asBinder = charKeys.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    chars[getMaxCardElevation.asInterface] = (char) (table[charKeys[getMaxCardElevation.asBinder - 1
                            - getMaxCardElevation.asInterface] - shift] - offset);
                    getMaxCardElevation.asInterface++;
                }
                return new String(chars);
            }
            // Int-key branch, reached only when both flags are false; it subtracts shift like the
            // char branch.
            char[] chars = new char[getMaxCardElevation.asBinder = intKeys.length];
            getMaxCardElevation.asInterface = 0;
            while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                chars[getMaxCardElevation.asInterface] = (char) (table[intKeys[getMaxCardElevation.asBinder - 1
                        - getMaxCardElevation.asInterface] - shift] - offset);
                getMaxCardElevation.asInterface++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to a generic type lets any Throwable, checked ones included, be
        // thrown from a method that declares none; the RuntimeException return type lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Selects the byte-key branch of decode.
     */
    private static boolean useByteKeys = true;
    /**
     * Selects the char-key branch when the byte branch is off.
     */
    private static boolean useCharKeys = true;
    /**
     * Lookup table indexed by each key shifted by the caller's shift.
     */
    private static char[] charTable = {};
    /**
     * Subtracted from every table entry before it becomes an output char.
     */
    private static int charOffset = 80;
}
