package net.dalnevex.client.android.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.material.appbar.MaterialToolbar;
import com.shockwave.pdfium.PdfDocument;

import info.briletia.iocipher.FileInputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.systemmsg.ChatCapturedSystemMessage;
import net.dalnevex.client.android.models.systemmsg.PrivateMessageCapturedSystemMessage;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;
import net.dalnevex.client.android.shotwatch.ScreenshotData;

import o.ActivityResultContracts$CreateDocument;
import o.ActivityResultContracts$GetMultipleContents$Companion;
import o.ActivityResultContracts$OpenDocument;
import o.CardView;
import o.IntentSanitizer$Builder$$ExternalSyntheticLambda2;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.ResourcesWrapper;
import o.bindSessionToPostMessageService;
import o.getCardBackgroundColor;
import o.getContentPaddingLeft;
import o.getContentPaddingRight;
import o.getMaxCardElevation;
import o.lambda$allowExtraOutput$16;
import o.lambda$new$1;

import one.socializer.android.R;

public class PDFViewActivity extends BaseActivity implements ActivityResultContracts$GetMultipleContents$Companion,
        ActivityResultContracts$CreateDocument, ActivityResultContracts$OpenDocument,
        lambda$allowExtraOutput$16.asBinder, DisplayManager.DisplayListener {
    private static int sDecodeOffset;
    private static char[] sCharTable;
    private static boolean sUseCharArray;
    private static char[] sLookupTable;
    private static boolean sUseByteArray;
    private static int sCounterB;
    private static final String TAG;
    private static int sCounterA;
    private ChatMessageInfo chatMessage;
    private Object screenshotWatcher;
    private PDFView pdfView;
    private boolean multiDisplay;
    private DisplayManager displayManager;
    private File tempFile;
    private String fileName;
    private TextView titleView;
    private Integer currentPage;
    private BroadcastReceiver receiver;

    static {
        sCounterA = 1;
        initTables();
        TAG = decode(new byte[]{}, new int[]{}, true)
                .intern();
        int step = sCounterB + 29;
        sCounterA = step % 128;
        int parity = step % 2;
    }

    public PDFViewActivity() {
        currentPage = 0;
        receiver = new BroadcastReceiver() {
            private static int counterA = 1;
            private static int counterB;
            private static char[] table = {};
            private static long key = -151597896622412968L;

            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    int step = counterA + 103;
                    counterB = step % 128;
                    int parity = step % 2;
                    if (!PDFViewActivity.this.isFinishing() && !PDFViewActivity.this.isDestroyed()
                            && (intent != null ? 20 : 50) != 50) {
                        String action = intent.getAction();
                        char seed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 53058);
                        int metaState = KeyEvent.normalizeMetaState(0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if ((decode(seed, metaState,
                                36 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern()
                                .equals(action) ? 75 : 78) != 78) {
                            int step2 = counterB + 67;
                            counterA = step2 % 128;
                            if (step2 % 2 == 0) {
                                Object instance;
                                try {
                                    instance = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7746
                                            - KeyEvent.keyCodeFromString(""), TextUtils.indexOf("", '0') + 28,
                                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 53525)))
                                            .getMethod("cancel", null).invoke(null, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                boolean flag;
                                try {
                                    int classIndex = 7746 - TextUtils.indexOf("", "", 0, 0);
                                    int classLength = 27 - TextUtils.getTrimmedLength("");
                                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    flag = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                                            classLength,
                                            (char) (53526 - (timeout < 0L ? -1
                                            : timeout == 0L ? 0 : 1))))
                                            .getMethod("INotificationSideChannel$Stub$Proxy", null).invoke(instance, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                int trap = 11 / 0;
                                int branch = !flag ? 60 : 54;
                                if (branch == 54) {
                                    return;
                                }
                            } else {
                                Object instance;
                                try {
                                    int classIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) + 7746;
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    instance = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 27, (char) (53525 - (ViewConfiguration.getEdgeSlop() >> 16))))
                                            .getMethod("cancel", null).invoke(null, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                int branch;
                                try {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    branch = !((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7747
                                            - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1),
                                            27 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1),
                                            (char) (53526
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
                                            .getMethod("INotificationSideChannel$Stub$Proxy", null).invoke(instance, null))
                                            .booleanValue() ? 1 : 0;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                if (branch != 1) {
                                    return;
                                }
                            }
                            if (PDFViewActivity.access$5900(PDFViewActivity.this) != null
                                    && (!TextUtils.isEmpty(PDFViewActivity.access$5900(PDFViewActivity.this)
                                    .getPrivacyIdentifier()) ? 31 : 1) != 1) {
                                try {
                                    PDFViewActivity.this.finish();
                                } catch (Exception e) {
                                    try {
                                        Object[] args = {e};
                                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                                                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                42 - TextUtils.getOffsetBefore("", 0),
                                                (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                                                .getMethod("asBinder", Throwable.class).invoke(null, args);
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            private static String decode(char seed, int offset, int length) {
                String s;
                synchronized (bindSessionToPostMessageService.cancel) {
                    char[] chars = new char[length];
                    bindSessionToPostMessageService.asBinder = 0;
                    while (bindSessionToPostMessageService.asBinder < length) {
                        chars[bindSessionToPostMessageService.asBinder] = (char) (int) (table[bindSessionToPostMessageService.asBinder
                                + offset] ^ bindSessionToPostMessageService.asBinder * key ^ seed);
                        bindSessionToPostMessageService.asBinder++;
                    }
                    s = new String(chars);
                }
                return s;
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Prevent screenshots
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            boolean hasExtra = intent.hasExtra(decode(new byte[]{}, null,
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 127, null).intern());
            boolean multiple = true;
            if ((hasExtra ? 1 : 0) != 0) {
                int step = sCounterA + 79;
                sCounterB = step % 128;
                if (step % 2 != 0
                        ? intent.hasExtra(decode(new byte[]{}, null, 80 << (KeyEvent.getMaxKeyCode() >>> 77), null).intern())
                        : (intent.hasExtra(decode(new byte[]{}, null, (KeyEvent.getMaxKeyCode() >> 16) + 127, null).intern()) ? 56 : 95) != 95) {
                    fileName = intent.getStringExtra(decode(new byte[]{}, null, 126 - TextUtils.lastIndexOf("", '0'), null).intern());
                }
                File file = (File) intent.getSerializableExtra(decode(new byte[]{},
                        null, getApplicationInfo().targetSdkVersion + 93, null).intern());
                if (file != null) {
                    new onTransact(this, file)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    int step2 = sCounterA + 113;
                    sCounterB = step2 % 128;
                    int parity = step2 % 2;
                }
            }
            if (intent.hasExtra(decode(new byte[]{},
                    new int[]{}, false).intern())) {
                int step = sCounterA + 49;
                sCounterB = step % 128;
                int parity = step % 2;
                chatMessage = (ChatMessageInfo) intent.getParcelableExtra(decode(new byte[]{}, new int[]{}, false).intern());
                int step2 = sCounterA + 5;
                sCounterB = step2 % 128;
                int parity2 = step2 % 2;
            }
            if ((chatMessage != null ? 1 : 0) != 0) {
                Object service;
                try {
                    int classIndex = 6475 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    int classLength = 30 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    float complexFloat = TypedValue.complexToFloat(0);
                    service = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
                            (char) ((complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1) + 18645)))
                            .getMethod("asInterface", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                UserIdentity senderIdentity = chatMessage.getSenderIdentity();
                boolean senderFlag;
                try {
                    Object[] args = {senderIdentity};
                    senderFlag = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getMaximumFlingVelocity()
                            >> 16) + 6475, 30 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (char) (18645 - TextUtils.indexOf("", "", 0, 0)))).getMethod("cancel", UserIdentity.class)
                            .invoke(service, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (!senderFlag) {
                    int step = sCounterB + 63;
                    sCounterA = step % 128;
                    int parity = step % 2;
                    try {
                        Object[] args = new Object[2];
                        args[1] = true;
                        args[0] = this;
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((android.os.Process.myTid()
                                >> 22) + 8574, View.MeasureSpec.makeMeasureSpec(0, 0) + 8,
                                (char) (37278 - (android.os.Process.myTid() >> 22))))
                                .getMethod("asInterface", Activity.class, boolean.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            setContentView(R.layout.layout_pdf_view);
            LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface())
                    .registerReceiver(receiver,
                    new IntentFilter(decode(new byte[]{}, null,
                    getResources().getString(2131953405).substring(0, 2).length() + 125, null).intern()));
            DisplayManager manager = (DisplayManager) getSystemService(decode(new byte[]{}, null, getPackageName().codePointAt(19) + 16, null).intern());
            displayManager = manager;
            if ((manager != null ? 1 : 0) == 1) {
                int step = sCounterA + 69;
                sCounterB = step % 128;
                if (step % 2 != 0) {
                    manager.registerDisplayListener(this, null);
                    int trap = 66 / 0;
                } else {
                    manager.registerDisplayListener(this, null);
                }
            }
            pdfView = (PDFView) findViewById(R.id.pdf_view);
            titleView = (TextView) findViewById(R.id.txt_title);
            pdfView.setBackgroundColor(Color.LTGRAY);
            ((MaterialToolbar) findViewById(R.id.topAppBar)).setNavigationOnClickListener(view -> {
                int step = sCounterA + 33;
                sCounterB = step % 128;
                int parity = step % 2;
                onBackPressed();
                int step2 = sCounterA + 27;
                sCounterB = step2 % 128;
                int parity2 = step2 % 2;
            });
            DisplayManager registeredManager = displayManager;
            if (registeredManager != null) {
                int step = sCounterA + 35;
                sCounterB = step % 128;
                int parity = step % 2;
                multiDisplay = registeredManager.getDisplays().length <= 1 ? false : multiple;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onTransact(int page, int pageCount) {
        int step = sCounterA + 17;
        sCounterB = step % 128;
        int parity = step % 2;
        currentPage = page;
        TextView title = this.titleView;
        if ((title != null ? 70 : 81) != 81) {
            Object[] args = {fileName, page + 1, pageCount};
            title.setText(String.format(decode(new byte[]{}, null, getResources().getString(2131954586).substring(7, 8).codePointAt(0) + 15, null).intern(),
                    args));
        }
        int step2 = sCounterA + 125;
        sCounterB = step2 % 128;
        int parity2 = step2 % 2;
    }

    @Override
    public void onTransact(int pageCount) {
        try {
            PdfDocument.Meta meta = pdfView.INotificationSideChannel$Default();
            String tag = PDFViewActivity.TAG;
            String titleLine = new StringBuilder(decode(new byte[]{}, null,
                    getResources().getString(org.jitsi.meet.sdk.R.string.exo_item_list).substring(0, 4).codePointAt(2)
                    + 91, null).intern()).append(meta.getTitle()).toString();
            try {
                Object[] args = new Object[2];
                args[1] = titleLine;
                args[0] = tag;
                int classIndex = ExpandableListView.getPackedPositionGroup(0L) + 12209;
                float length = PointF.length(0.0F, 0.0F);
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 42, (char) TextUtils.getCapsMode("", 0, 0)))
                        .getMethod("INotificationSideChannel", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String authorLine = new StringBuilder(decode(new byte[]{}, new int[]{}, true)
                    .intern()).append(meta.getAuthor()).toString();
            try {
                Object[] args = new Object[2];
                args[1] = authorLine;
                args[0] = tag;
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16), View.resolveSizeAndState(0, 0, 0) + 42,
                        (char) (-1 - TextUtils.lastIndexOf("", '0'))))
                        .getMethod("INotificationSideChannel", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String subjectLine = new StringBuilder(decode(new byte[]{},
                    null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, null).intern())
                    .append(meta.getSubject()).toString();
            try {
                Object[] args = new Object[2];
                args[1] = subjectLine;
                args[0] = tag;
                int classIndex = 12209 - View.resolveSizeAndState(0, 0, 0);
                int classLength = (ViewConfiguration.getEdgeSlop() >> 16) + 42;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)))
                        .getMethod("INotificationSideChannel", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String keywordsLine = new StringBuilder(decode(new byte[]{}, null, getApplicationInfo().targetSdkVersion + 93, null).intern()).append(meta.getKeywords())
                    .toString();
            try {
                Object[] args = new Object[2];
                args[1] = keywordsLine;
                args[0] = tag;
                float length = PointF.length(0.0F, 0.0F);
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((length > 0.0F ? 1
                        : length == 0.0F ? 0 : -1) + 12209, Gravity.getAbsoluteGravity(0, 0) + 42,
                        (char) Gravity.getAbsoluteGravity(0, 0)))
                        .getMethod("INotificationSideChannel", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String creatorLine = new StringBuilder(decode(new byte[]{}, new int[]{},
                    true).intern()).append(meta.getCreator()).toString();
            try {
                Object[] args = new Object[2];
                args[1] = creatorLine;
                args[0] = tag;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210
                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 41,
                        (char) (ViewConfiguration.getTapTimeout() >> 16)))
                        .getMethod("INotificationSideChannel", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String producerLine = new StringBuilder(decode(new byte[]{}, new int[]{},
                    true).intern()).append(meta.getProducer()).toString();
            try {
                Object[] args = new Object[2];
                args[1] = producerLine;
                args[0] = tag;
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getWindowTouchSlop()
                        >> 8) + 12209, KeyEvent.getDeadChar(0, 0) + 42,
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                        .getMethod("INotificationSideChannel", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String creationDateLine = new StringBuilder(decode(new byte[]{},
                    new int[]{}, true).intern()).append(meta.getCreationDate()).toString();
            try {
                Object[] args = new Object[2];
                args[1] = creationDateLine;
                args[0] = tag;
                int classIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12209;
                long uptimeMillis = SystemClock.uptimeMillis();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                        43 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                        .getMethod("INotificationSideChannel", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String modDateLine = new StringBuilder(decode(new byte[]{}, new int[]{},
                    false).intern()).append(meta.getModDate()).toString();
            try {
                Object[] args = new Object[2];
                args[1] = modDateLine;
                args[0] = tag;
                int classIndex = 12209 - (KeyEvent.getMaxKeyCode() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                        43 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)))
                        .getMethod("INotificationSideChannel", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            cancel(pdfView.writeTypedObject(),
                    decode(new byte[]{}, null,
                    getResources().getString(2131952380).substring(0, 7).codePointAt(1) + 16, null).intern());
            int step = sCounterB + 123;
            sCounterA = step % 128;
            int parity = step % 2;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void cancel(List<PdfDocument.Bookmark> bookmarks, String prefix) {
        try {
            Iterator<PdfDocument.Bookmark> iterator = bookmarks.iterator();
            int step = sCounterB + 21;
            sCounterA = step % 128;
            outer: while (true) {
                int parity = step % 2;
                while (iterator.hasNext()) {
                    PdfDocument.Bookmark bookmark = iterator.next();
                    String tag = PDFViewActivity.TAG;
                    String language;
                    try {
                        language = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.blue(0)
                                + 5437, View.getDefaultSize(0, 0) + 28, (char) Color.blue(0)))
                                .getMethod("asBinder", null).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Locale locale = new Locale(language);
                    Object[] formatArgs = {prefix, bookmark.getTitle(), bookmark.getPageIdx()};
                    String line = String.format(locale,
                            decode(new byte[]{}, new int[]{}, true)
                            .intern(), formatArgs);
                    try {
                        Object[] args = new Object[2];
                        args[1] = line;
                        args[0] = tag;
                        int classIndex = 12209 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                                41 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (char) Color.red(0))).getMethod("INotificationSideChannel", String.class, String.class)
                                .invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (bookmark.hasChildren()) {
                        cancel(bookmark.getChildren(),
                                prefix + decode(new byte[]{}, null, getApplicationInfo().targetSdkVersion + 93, null)
                                .intern());
                        step = sCounterB + 47;
                        sCounterA = step % 128;
                        continue outer;
                    }
                }
                return;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onTransact(int page, Throwable error) {
        try {
            String tag = PDFViewActivity.TAG;
            int fallback = 5;
            String line = new StringBuilder(decode(new byte[]{}, null,
                    getResources().getString(2131951742).substring(0, 5).codePointAt(1) + 78, null).intern()).append(page)
                    .toString();
            try {
                Object[] args = new Object[2];
                args[1] = line;
                args[0] = tag;
                int classIndex = 12208 - TextUtils.lastIndexOf("", '0', 0, 0);
                int classLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42;
                float minVolume = AudioTrack.getMinVolume();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                        .getMethod("INotificationSideChannel", String.class, String.class).invoke(null, args);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            int step = sCounterB + 27;
            sCounterA = step % 128;
            if ((step % 2 != 0 ? 68 : fallback) != 68) {
                ((PDFViewActivity) null).superHashCode();
                return;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onDestroy() {
        int step = sCounterA + 7;
        sCounterB = step % 128;
        release: {
            PDFView view;
            if ((step % 2 != 0 ? 73 : 13) != 13) {
                super.onDestroy();
                view = pdfView;
                int trap = 81 / 0;
                int branch = view != null ? 40 : 70;
                if (branch == 70) {
                    break release;
                }
            } else {
                super.onDestroy();
                view = pdfView;
                if (view == null) {
                    break release;
                }
            }
            int step2 = sCounterA + 39;
            sCounterB = step2 % 128;
            int parity2 = step2 % 2;
            view.search();
            pdfView = null;
            int step3 = sCounterA + 3;
            sCounterB = step3 % 128;
            int parity3 = step3 % 2;
        }
        titleView = null;
        File copiedFile = this.tempFile;
        if (copiedFile != null) {
            copiedFile.delete();
        }
        DisplayManager manager = this.displayManager;
        if (manager != null) {
            manager.unregisterDisplayListener(this);
        }
        LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface())
                .unregisterReceiver(receiver);
    }

    @Override
    public void onDisplayAdded(int displayId) {
        boolean multiple;
        DisplayManager manager;
        check: {
            evenBranch: {
                int step = sCounterA + 51;
                sCounterB = step % 128;
                int parity = step % 2;
                multiple = true;
                if (parity == 0) {
                    break evenBranch;
                }
                manager = this.displayManager;
                int trap = 85 / 0;
                int branch = manager != null ? 43 : 0;
                if (branch != 0) {
                    break check;
                }
                checkMultiDisplay();
                return;
            }
            manager = this.displayManager;
            if ((manager != null ? 0 : 1) != 0) {
                checkMultiDisplay();
                return;
            }
        }
        int step2 = sCounterA + 47;
        sCounterB = step2 % 128;
        int parity2 = step2 % 2;
        Display[] displays = manager.getDisplays();
        if (displays.length > 1) {
            int step3 = sCounterB + 35;
            sCounterA = step3 % 128;
            int parity3 = step3 % 2;
        } else {
            multiple = false;
        }
        multiDisplay = multiple;
        checkMultiDisplay();
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        int step = sCounterA + 67;
        sCounterB = step % 128;
        int parity = step % 2;
        DisplayManager manager = this.displayManager;
        boolean multiple = false;
        if ((manager != null ? 0 : 1) == 0) {
            multiDisplay = manager.getDisplays().length > 1 ? true : multiple;
            int step2 = sCounterB + 71;
            sCounterA = step2 % 128;
            int parity2 = step2 % 2;
        }
        checkMultiDisplay();
    }

    @Override
    public void onDisplayChanged(int displayId) {
        int step = sCounterA + 65;
        sCounterB = step % 128;
        int branch = step % 2 != 0 ? 25 : 56;
        boolean multiple = false;
        check: {
            DisplayManager manager;
            hasManager: {
                if (branch != 25) {
                    manager = this.displayManager;
                    if ((manager != null ? 1 : 0) != 0) {
                        break hasManager;
                    }
                    break check;
                }
                manager = this.displayManager;
                ((PDFViewActivity) null).superHashCode();
                if (manager == null) {
                    break check;
                }
            }
            if (manager.getDisplays().length > 1) {
                multiple = true;
            } else {
                int step2 = sCounterA + 31;
                sCounterB = step2 % 128;
                int parity2 = step2 % 2;
            }
            multiDisplay = multiple;
            int step3 = sCounterA + 31;
            sCounterB = step3 % 128;
            int parity3 = step3 % 2;
        }
        checkMultiDisplay();
    }

    @Override
    public void onTransact(ScreenshotData data) {
        try {
            int step = sCounterB + 37;
            sCounterA = step % 128;
            if (step % 2 == 0) {
                ChatMessageInfo message = chatMessage;
                int trap = 88 / 0;
                if (message == null) {
                    return;
                }
            } else if (chatMessage == null) {
                return;
            }
            String guid;
            Object service;
            try {
                int classIndex = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6475;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class serviceClass = (Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                        31 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char) (TextUtils.indexOf("", '0') + 18646));
                guid = null;
                service = serviceClass.getMethod("asInterface", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            UserIdentity senderIdentity = chatMessage.getSenderIdentity();
            boolean senderFlag;
            try {
                Object[] args = {senderIdentity};
                senderFlag = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6475
                        - TextUtils.getOffsetAfter("", 0), TextUtils.lastIndexOf("", '0', 0, 0) + 31,
                        (char) (18645 - (ViewConfiguration.getPressedStateDuration() >> 16))))
                        .getMethod("cancel", UserIdentity.class).invoke(service, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (!senderFlag) {
                int step2 = sCounterA + 109;
                sCounterB = step2 % 128;
                int parity2 = step2 % 2;
                UserIdentity recipientIdentity = chatMessage.getRecipientIdentity();
                UserIdentity sender = chatMessage.getSenderIdentity();
                GroupChatInfo groupChatInfo = chatMessage.getGroupChatInfo();
                if ((chatMessage.isPrivateMessage() ? 1 : 0) == 1) {
                    guid = chatMessage.getGUID();
                }
                INotificationSideChannel(recipientIdentity, sender, groupChatInfo, guid);
                if ((chatMessage.isPrivateMessage() ? 68 : 77) == 68) {
                    int step3 = sCounterA + 7;
                    sCounterB = step3 % 128;
                    if (step3 % 2 != 0) {
                        finish();
                        int trap = 72 / 0;
                    } else {
                        finish();
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Closes a private conversation while more than one display is attached.
    private void checkMultiDisplay() {
        try {
            int step = sCounterB + 61;
            sCounterA = step % 128;
            int parity = step % 2;
            ChatMessageInfo message = chatMessage;
            if ((message != null ? 40 : 65) != 65 && (message.isPrivateMessage() ? 22 : 85) == 22) {
                int zero;
                Object service;
                try {
                    int classIndex = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6475;
                    zero = 0;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    service = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                            30 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                            (char) (18645 - KeyEvent.getDeadChar(0, 0)))).getMethod("asInterface", null)
                            .invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                UserIdentity senderIdentity = chatMessage.getSenderIdentity();
                int senderFlag;
                try {
                    Object[] args = {senderIdentity};
                    senderFlag = !((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("",
                            "", 0, 0) + 6475, 30 - TextUtils.getOffsetAfter("", 0),
                            (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18645)))
                            .getMethod("cancel", UserIdentity.class).invoke(service, args)).booleanValue() ? 0 : 1;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (senderFlag != 1) {
                    int step2 = sCounterA + 81;
                    sCounterB = step2 % 128;
                    int parity2 = step2 % 2;
                    if ((multiDisplay ? 1 : zero) != 0) {
                        INotificationSideChannel(chatMessage.getRecipientIdentity(),
                                chatMessage.getSenderIdentity(),
                                chatMessage.getGroupChatInfo(), chatMessage.getGUID());
                        finish();
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void INotificationSideChannel(UserIdentity recipient, UserIdentity sender, GroupChatInfo groupChatInfo,
            String guid) {
        try {
            int step = sCounterA + 69;
            sCounterB = step % 128;
            int oddBranch = step % 2 != 0 ? 1 : 0;
            done: {
                Exception failure;
                failed: {
                    ChatMessageInfo message;
                    systemMessage: {
                        setRecipient: {
                            try {
                                if (oddBranch != 1) {
                                    ChatMessageInfo.ChatMessageType type = ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = sender;
                                        args[2] = recipient;
                                        args[1] = type;
                                        args[0] = "";
                                        message = (ChatMessageInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(KeyEvent.getDeadChar(0,
                                                0) + 10901, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 52,
                                                (char) (51325 - (ViewConfiguration.getDoubleTapTimeout() >> 16))))
                                                .getMethod("asInterface", String.class,
                                                ChatMessageInfo.ChatMessageType.class, UserIdentity.class,
                                                UserIdentity.class).invoke(null, args);
                                    } catch (Throwable e2) {
                                        Throwable cause = e2.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e2;
                                    }
                                    if (groupChatInfo != null) {
                                        break setRecipient;
                                    }
                                    break systemMessage;
                                }
                                ChatMessageInfo.ChatMessageType type = ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = sender;
                                    args[2] = recipient;
                                    args[1] = type;
                                    args[0] = "";
                                    message = (ChatMessageInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.lastIndexOf("",
                                            '0', 0) + 10902, 52 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 51325)))
                                            .getMethod("asInterface", String.class,
                                            ChatMessageInfo.ChatMessageType.class, UserIdentity.class,
                                            UserIdentity.class).invoke(null, args);
                                } catch (Throwable e2) {
                                    Throwable cause = e2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e2;
                                }
                            } catch (Exception e2) {
                                failure = e2;
                                break failed;
                            }
                            int trap = 44 / 0;
                            if (groupChatInfo == null) {
                                break systemMessage;
                            }
                        }
                        try {
                            message.setRecipientIdentity(recipient);
                        } catch (Exception e2) {
                            failure = e2;
                            break failed;
                        }
                        int step2 = sCounterA + 113;
                        sCounterB = step2 % 128;
                        int parity2 = step2 % 2;
                    }
                    chatCaptured: {
                        try {
                            if (TextUtils.isEmpty(guid)) {
                                message.setSystemMessage(ChatCapturedSystemMessage.createObject());
                                break chatCaptured;
                            }
                            message.setSystemMessage(PrivateMessageCapturedSystemMessage.createObject(guid));
                            Object executor;
                            try {
                                int classIndex = 8188 - View.MeasureSpec.getMode(0);
                                int classLength = TextUtils.lastIndexOf("", '0', 0, 0) + 13;
                                float maxVolume = AudioTrack.getMaxVolume();
                                executor = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
                                        (char) (9218 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                                        .getMethod("asInterface", null).invoke(null, null);
                            } catch (Throwable e2) {
                                Throwable cause = e2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e2;
                            }
                            Runnable task = new Runnable() {
                                private static int counterB;
                                private static int counterA = 1;
                                private static long key = -2744073558496824792L;

                                @Override
                                public void run() {
                                    try {
                                        Context context = CnxComBaseApp.asInterface();
                                        Object helper;
                                        try {
                                            Object[] args = {context};
                                            int classIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 5196;
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            helper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                                                    15 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 9606)))
                                                    .getMethod("asInterface", Context.class).invoke(null, args);
                                        } catch (Throwable e3) {
                                            Throwable cause = e3.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e3;
                                        }
                                        Object store;
                                        try {
                                            store = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196
                                                    - View.getDefaultSize(0, 0), TextUtils.indexOf("", "", 0, 0) + 14,
                                                    (char) (9605 - (byte) KeyEvent.getModifierMetaStateMask())))
                                                    .getMethod("INotificationSideChannel$Default", null)
                                                    .invoke(helper, null);
                                        } catch (Throwable e3) {
                                            Throwable cause = e3.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e3;
                                        }
                                        String messageGuid = guid;
                                        ChatMessageInfo capturedMessage;
                                        try {
                                            Object[] args = {messageGuid};
                                            capturedMessage = (ChatMessageInfo) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getEdgeSlop()
                                                    >> 16) + 4703, Color.red(0) + 18,
                                                    (char) (42270 - Color.argb(0, 0, 0, 0))))
                                                    .getMethod("INotificationSideChannel$Stub", String.class)
                                                    .invoke(store, args);
                                        } catch (Throwable e3) {
                                            Throwable cause = e3.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e3;
                                        }
                                        capturedMessage.setTransmissionError(true);
                                        Context appContext = CnxComBaseApp.asInterface();
                                        Object helper2;
                                        try {
                                            Object[] args = {appContext};
                                            helper2 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196
                                                    - Color.green(0), 13 - (byte) KeyEvent.getModifierMetaStateMask(),
                                                    (char) (View.MeasureSpec.getSize(0) + 9606)))
                                                    .getMethod("asInterface", Context.class).invoke(null, args);
                                        } catch (Throwable e3) {
                                            Throwable cause = e3.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e3;
                                        }
                                        Object store2;
                                        try {
                                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            long threadTime = SystemClock.currentThreadTimeMillis();
                                            store2 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((packedPosition
                                                    < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 5196,
                                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 13,
                                                    (char) ((threadTime < -1L ? -1
                                                    : threadTime == -1L ? 0 : 1) + 9605)))
                                                    .getMethod("INotificationSideChannel$Default", null)
                                                    .invoke(helper2, null);
                                        } catch (Throwable e3) {
                                            Throwable cause = e3.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e3;
                                        }
                                        try {
                                            Object[] args = {capturedMessage};
                                            ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getMaximumDrawingCacheSize()
                                                    >> 24) + 4703, 18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                                    (char) (Color.red(0) + 42270)))
                                                    .getMethod("asBinder", ChatMessageInfo.class).invoke(store2, args))
                                                    .booleanValue();
                                        } catch (Throwable e3) {
                                            Throwable cause = e3.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e3;
                                        }
                                        Intent intent = new Intent();
                                        intent.setAction(decode(Color.green(0),
                                                new char[]{}).intern());
                                        intent.putExtra(decode(-1 - android.os.Process.getGidForName(""),
                                                new char[]{}).intern(), capturedMessage);
                                        LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface())
                                                .sendBroadcast(intent);
                                        int step3 = counterA + 49;
                                        counterB = step3 % 128;
                                        int parity3 = step3 % 2;
                                    } catch (Throwable t) {
                                        throw sneakyThrow(t);
                                    }
                                }

                                private static String decode(int length, char[] chars) {
                                    String s;
                                    synchronized (CardView.asInterface) {
                                        char[] decoded = CardView.onTransact(key, chars, length);
                                        CardView.asBinder = 4;
                                        while (CardView.asBinder < decoded.length) {
                                            CardView.cancel = CardView.asBinder - 4;
                                            decoded[CardView.asBinder] = (char) (int) (decoded[CardView.asBinder]
                                                    ^ decoded[CardView.asBinder % 4] ^ CardView.cancel * key);
                                            CardView.asBinder++;
                                        }
                                        s = new String(decoded, 4, decoded.length - 4);
                                    }
                                    return s;
                                }

                                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                                    throw (T) thrown;
                                }
                            };
                            try {
                                Object[] args = {task};
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188
                                        - View.getDefaultSize(0, 0), TextUtils.indexOf("", "") + 12,
                                        (char) (9217 - View.MeasureSpec.getMode(0))))
                                        .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, args);
                            } catch (Throwable e2) {
                                Throwable cause = e2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e2;
                            }
                        } catch (Exception e2) {
                            failure = e2;
                            break failed;
                        }
                        int step2 = sCounterB + 37;
                        sCounterA = step2 % 128;
                        int parity2 = step2 % 2;
                    }
                    try {
                        message.setKeepSystemMessage(true);
                        new asBinder(message, recipient, groupChatInfo).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new String[0]);
                        break done;
                    } catch (Exception e2) {
                        failure = e2;
                    }
                }
                try {
                    Object[] args = {failure};
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                            - (ViewConfiguration.getScrollBarSize() >> 8),
                            42 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) TextUtils.getTrimmedLength("")))
                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
            }
            int step3 = sCounterA + 47;
            sCounterB = step3 % 128;
            if (step3 % 2 != 0) {
                int trap = 22 / 0;
                return;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onPause() {
        try {
            int step = PDFViewActivity.sCounterB + 121;
            sCounterA = step % 128;
            Object watcher;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                super.onPause();
                watcher = screenshotWatcher;
                int trap = 54 / 0;
                int branch = watcher != null ? 51 : 11;
                if (branch != 51) {
                    return;
                }
            } else {
                super.onPause();
                watcher = screenshotWatcher;
                if ((watcher != null ? 0 : 1) == 1) {
                    return;
                }
            }
            try {
                ((Class) lambda$new$1.asInterface((char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                        AndroidCharacter.getMirror('0') + 7, 28 - Color.alpha(0))).getMethod("asInterface", null)
                        .invoke(watcher, null);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            int step2 = PDFViewActivity.sCounterB + 5;
            sCounterA = step2 % 128;
            int parity2 = step2 % 2;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onResume() {
        try {
            int step = sCounterA + 35;
            sCounterB = step % 128;
            resume: {
                Object watcher;
                if (step % 2 != 0) {
                    super.onResume();
                    watcher = screenshotWatcher;
                    ((PDFViewActivity) null).superHashCode();
                    int branch = watcher != null ? 17 : 26;
                    if (branch != 17) {
                        break resume;
                    }
                } else {
                    super.onResume();
                    watcher = screenshotWatcher;
                    if ((watcher != null ? 35 : 9) != 35) {
                        break resume;
                    }
                }
                int step2 = sCounterB + 117;
                sCounterA = step2 % 128;
                if ((step2 % 2 == 0 ? 43 : 71) == 43) {
                    try {
                        ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                KeyEvent.normalizeMetaState(0) + 55, View.MeasureSpec.getMode(0) + 28))
                                .getMethod("onTransact", null).invoke(watcher, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    ((PDFViewActivity) null).superHashCode();
                    break resume;
                }
                try {
                    ((Class) lambda$new$1.asInterface((char) (AndroidCharacter.getMirror('0') - 48),
                            (KeyEvent.getMaxKeyCode() >> 16) + 55, TextUtils.getCapsMode("", 0, 0) + 28))
                            .getMethod("onTransact", null).invoke(watcher, null);
                    break resume;
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
            int step3 = sCounterB + 3;
            sCounterA = step3 % 128;
            int parity3 = step3 % 2;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if ((!isFinishing() ? 27 : 77) == 27) {
                int step = sCounterA + 71;
                sCounterB = step % 128;
                if (step % 2 != 0) {
                    boolean destroyed = isDestroyed();
                    ((PDFViewActivity) null).superHashCode();
                    if (destroyed) {
                        return;
                    }
                } else if (isDestroyed()) {
                    return;
                }
                if (requestCode != 967) {
                    return;
                }
                if ((grantResults.length > 0 ? 95 : 87) == 95) {
                    int step2 = sCounterB + 11;
                    sCounterA = step2 % 128;
                    int parity2 = step2 % 2;
                    if (grantResults[0] == 0) {
                        int step3 = sCounterA + 25;
                        sCounterB = step3 % 128;
                        int parity3 = step3 % 2;
                        if ((!isFinishing() ? 74 : 85) != 85 && !isDestroyed()) {
                            ContentResolver contentResolver = getContentResolver();
                            Object watcher;
                            try {
                                Object[] args = new Object[2];
                                args[1] = this;
                                args[0] = contentResolver;
                                watcher = ((Class) lambda$new$1.asInterface((char) ExpandableListView.getPackedPositionType(0L),
                                        55 - Drawable.resolveOpacity(0, 0), Drawable.resolveOpacity(0, 0) + 28))
                                        .getDeclaredConstructor(ContentResolver.class,
                                        lambda$allowExtraOutput$16.asBinder.class).newInstance(args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            screenshotWatcher = watcher;
                        }
                        return;
                    }
                }
                finish();
                return;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void asInterface(File file, String name, Context context) {
        int step = sCounterA + 65;
        sCounterB = step % 128;
        int parity = step % 2;
        asBinder(file, name, null, context);
        int step2 = sCounterB + 21;
        sCounterA = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 73) != 73) {
            int trap = 38 / 0;
            return;
        }
    }

    public static void asBinder(File file, String name, ChatMessageInfo chatMessageInfo, Context context) {
        Intent intent = new Intent(context, PDFViewActivity.class);
        intent.putExtra(decode(new byte[]{}, null,
                Color.red(0) + 127, null).intern(), name);
        intent.putExtra(decode(new byte[]{}, null,
                127 - (ViewConfiguration.getPressedStateDuration() >> 16), null).intern(), file);
        if ((chatMessageInfo != null ? 0 : 1) != 1) {
            int step = sCounterA + 41;
            sCounterB = step % 128;
            intent.putExtra(((step % 2 != 0 ? 5 : 89) != 89
                    ? decode(new byte[]{}, new int[]{},
                    true)
                    : decode(new byte[]{}, new int[]{},
                    false)).intern(), chatMessageInfo);
        }
        context.startActivity(intent);
    }

    private static String decode(byte[] flags, int[] params, boolean reverse) {
        String s;
        synchronized (getCardBackgroundColor.cancel) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = sCharTable;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (flags != null) {
                char[] unpacked = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                while (getCardBackgroundColor.asBinder < length) {
                    if (flags[getCardBackgroundColor.asBinder] == 1) {
                        unpacked[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1
                                - previous);
                    } else {
                        unpacked[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = unpacked[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = unpacked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            s = new String(chars);
        }
        return s;
    }

    private static String decode(byte[] bytes, int[] ints, int offset, char[] chars) {
        String s;
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] table = PDFViewActivity.sLookupTable;
            int delta = sDecodeOffset;
            if (sUseByteArray) {
                char[] result = new char[getMaxCardElevation.asBinder = bytes.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    result[getMaxCardElevation.asInterface] = (char) (table[bytes[getMaxCardElevation.asBinder
                            - 1 - getMaxCardElevation.asInterface] + offset] - delta);
                    getMaxCardElevation.asInterface++;
                }
                return new String(result);
            }
            if (sUseCharArray) {
                char[] result = new char[getMaxCardElevation.asBinder = chars.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    result[getMaxCardElevation.asInterface] = (char) (table[chars[getMaxCardElevation.asBinder
                            - 1 - getMaxCardElevation.asInterface] - offset] - delta);
                    getMaxCardElevation.asInterface++;
                }
                return new String(result);
            }
            char[] result = new char[getMaxCardElevation.asBinder = ints.length];
            getMaxCardElevation.asInterface = 0;
            while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                result[getMaxCardElevation.asInterface] = (char) (table[ints[getMaxCardElevation.asBinder
                        - 1 - getMaxCardElevation.asInterface] - offset] - delta);
                getMaxCardElevation.asInterface++;
            }
            s = new String(result);
        }
        return s;
    }

    static void initTables() {
        sCharTable = new char[]{};
        sUseCharArray = true;
        sDecodeOffset = 197;
        sUseByteArray = true;
        sLookupTable = new char[]{};
    }

    static Integer asBinder(PDFViewActivity activity) {
        int step = sCounterB + 1;
        sCounterA = step % 128;
        int parity = step % 2;
        Integer page = activity.currentPage;
        int step2 = sCounterB + 107;
        sCounterA = step2 % 128;
        int parity2 = step2 % 2;
        return page;
    }

    static PDFView asInterface(PDFViewActivity activity) {
        int step = PDFViewActivity.sCounterB + 23;
        sCounterA = step % 128;
        int parity = step % 2;
        PDFView view = activity.pdfView;
        int step2 = PDFViewActivity.sCounterB + 73;
        sCounterA = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 1) {
            return view;
        }
        int trap = 13 / 0;
        return view;
    }

    static String access$5800() {
        int step = sCounterB + 93;
        sCounterA = step % 128;
        String tag;
        if ((step % 2 == 0 ? 17 : 94) != 17) {
            tag = PDFViewActivity.TAG;
        } else {
            tag = PDFViewActivity.TAG;
            ((PDFViewActivity) null).superHashCode();
        }
        return tag;
    }

    static ChatMessageInfo access$5900(PDFViewActivity activity) {
        int step = PDFViewActivity.sCounterB + 83;
        sCounterA = step % 128;
        int parity = step % 2;
        ChatMessageInfo message = activity.chatMessage;
        int step2 = PDFViewActivity.sCounterB + 61;
        sCounterA = step2 % 128;
        int branch = step2 % 2 == 0 ? 4 : 97;
        if (branch != 4) {
            return message;
        }
        ((PDFViewActivity) null).superHashCode();
        return message;
    }

    static void cancel(PDFViewActivity activity, File tempFile) {
        int step = sCounterA + 73;
        sCounterB = step % 128;
        int branch = step % 2 != 0 ? 70 : 60;
        activity.tempFile = tempFile;
        if (branch != 60) {
            int length = ((Object[]) null).length;
        }
        int step2 = sCounterB + 19;
        sCounterA = step2 % 128;
        int parity2 = step2 % 2;
    }

    static File onTransact(PDFViewActivity activity) {
        int step = sCounterA + 69;
        sCounterB = step % 128;
        File copiedFile;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            copiedFile = activity.tempFile;
        } else {
            copiedFile = activity.tempFile;
            int trap = 98 / 0;
        }
        int step2 = sCounterA + 21;
        sCounterB = step2 % 128;
        int parity2 = step2 % 2;
        return copiedFile;
    }

    @Override
    public Resources getResources() {
        int step = sCounterA + 77;
        sCounterB = step % 128;
        int parity = step % 2;
        Resources resources = ResourcesWrapper.asBinder(super.getResources());
        int step2 = sCounterB + 65;
        sCounterA = step2 % 128;
        int parity2 = step2 % 2;
        return resources;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The extra names are hidden data: they are made by the same decode calls onCreate reads
    // them with, and fail where the hidden tables are absent.
    public static void startPDFViewActivity(File file, String name, Context context) {
        startPDFViewActivity(file, name, null, context);
    }

    public static void startPDFViewActivity(File file, String name, ChatMessageInfo chatMessageInfo, Context context) {
        Intent intent = new Intent(context, PDFViewActivity.class);
        intent.putExtra(decode(new byte[]{}, null, 127, null).intern(), name);
        intent.putExtra(decode(new byte[]{}, null, context.getApplicationInfo().targetSdkVersion + 93, null).intern(), file);
        if (chatMessageInfo != null) {
            intent.putExtra(decode(new byte[]{}, new int[]{}, false).intern(), chatMessageInfo);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static class asBinder extends AsyncTask {
        private static char[] sTable;
        private static int sCounterA;
        private static char sModulus;
        public static final byte[] onTransact;
        public static final int asBinder;
        private static int sCounterB;
        private ChatMessageInfo message;
        private UserIdentity recipient;

        static {
            sCounterB = 1;
            initTables();
            onTransact = new byte[]{};
            asBinder = 135;
            int step = sCounterA + 49;
            sCounterB = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                ((asBinder) null).superHashCode();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            int step = sCounterA + 75;
            sCounterB = step % 128;
            int parity = step % 2;
            Long localId = saveMessage((String[]) params);
            int step2 = sCounterA + 5;
            sCounterB = step2 % 128;
            if ((step2 % 2 == 0 ? 47 : 64) != 64) {
                ((asBinder) null).superHashCode();
                return localId;
            }
            return localId;
        }

        @Override
        protected void onPostExecute(Object result) {
            int step = sCounterA + 115;
            sCounterB = step % 128;
            int branch = step % 2 == 0 ? 1 : 0;
            onSaved((Long) result);
            if (branch == 1) {
                ((asBinder) null).superHashCode();
            }
            int step2 = sCounterB + 41;
            sCounterA = step2 % 128;
            int parity2 = step2 % 2;
        }

        private asBinder(ChatMessageInfo message, UserIdentity recipient, GroupChatInfo groupChatInfo) {
            this.message = message;
            int zero = 0;
            if (message != null && (groupChatInfo != null ? 1 : 0) == 1) {
                message.setGroupChatGuid(groupChatInfo.getGuid());
                this.message.setGroupChatInfo(groupChatInfo);
                int step = sCounterA + 71;
                sCounterB = step % 128;
                int parity = step % 2;
            }
            this.recipient = recipient;
            int step2 = sCounterB + 37;
            sCounterA = step2 % 128;
            if ((step2 % 2 != 0 ? 1 : zero) != 0) {
                int length = ((Object[]) null).length;
                return;
            }
        }

        protected Long saveMessage(String... params) {
            try {
                Context context = CnxComBaseApp.asInterface();
                if (this.message.isGroupChatMessage()) {
                    int step = sCounterB + 9;
                    sCounterA = step % 128;
                    if (step % 2 != 0) {
                        this.message.updateSendingChatMessageDeliveryStatuses();
                        int trap = 61 / 0;
                    } else {
                        this.message.updateSendingChatMessageDeliveryStatuses();
                    }
                }
                int bodyBranch = !TextUtils.isEmpty(this.message.getBody()) ? 69 : 5;
                if (bodyBranch == 69) {
                    ChatMessageInfo pending = this.message;
                    String body = pending.getBody();
                    Boolean emojiOnly;
                    try {
                        Object[] args = {body};
                        emojiOnly = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(10901
                                - (android.os.Process.myPid() >> 22), 51 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 51325)))
                                .getMethod("cancel", String.class).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    pending.setContainsEmojiOnly(emojiOnly);
                }
                Object provider;
                try {
                    Object[] args = {context};
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    provider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196
                            - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13,
                            (char) (9606 - TextUtils.getCapsMode("", 0, 0)))).getMethod("asInterface", Context.class)
                            .invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                Object store;
                try {
                    store = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getOffsetAfter("",
                            0) + 5196, 14 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 9606)))
                            .getMethod("INotificationSideChannel$Default", null).invoke(provider, null);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                ChatMessageInfo pending = this.message;
                UserIdentity target = this.recipient;
                long localId;
                int saved;
                try {
                    Object[] args = new Object[2];
                    args[1] = target;
                    args[0] = pending;
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    float complexFloat = TypedValue.complexToFloat(0);
                    localId = (Long) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703
                            - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                            (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1) + 18,
                            (char) (android.os.Process.getGidForName("") + 42271)))
                            .getMethod("asInterface", ChatMessageInfo.class, UserIdentity.class).invoke(store, args);
                    saved = localId != -1L ? 1 : 0;
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                if (saved != 0) {
                    int step = sCounterA + 27;
                    sCounterB = step % 128;
                    int parity = step % 2;
                    Object provider2;
                    try {
                        Object[] args = {context};
                        int classIndex = View.MeasureSpec.getMode(0) + 5196;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        provider2 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                                15 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 9606)))
                                .getMethod("asInterface", Context.class).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    Object store2;
                    try {
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int classIndex = 5197 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                        int classLength = -16777202 - Color.rgb(0, 0, 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        store2 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
                                (char) (9607 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                .getMethod("INotificationSideChannel$Default", null).invoke(provider2, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    ChatMessageInfo pending2 = this.message;
                    UserIdentity target2 = this.recipient;
                    try {
                        Object[] args = new Object[2];
                        args[1] = target2;
                        args[0] = pending2;
                        ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4702
                                - MotionEvent.axisFromString(""), TextUtils.lastIndexOf("", '0', 0) + 19,
                                (char) (42270 - (android.os.Process.myTid() >> 22))))
                                .getMethod("onTransact", ChatMessageInfo.class, UserIdentity.class).invoke(store2, args))
                                .booleanValue();
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                return localId;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        protected void onSaved(Long localId) {
            try {
                int step = sCounterB + 89;
                sCounterA = step % 128;
                int parity = step % 2;
                if (localId.longValue() != -1L) {
                    message.setLocalId(localId);
                    message.setRead(true);
                    Intent intent = new Intent(decode(TextUtils.indexOf("", "") + 39,
                            new char[]{},
                            (byte) (47 - KeyEvent.normalizeMetaState(0))).intern());
                    Context context = CnxComBaseApp.asInterface();
                    int step2 = sCounterB + 15;
                    sCounterA = step2 % 128;
                    int parity2 = step2 % 2;
                    String packageName;
                    try {
                        byte first = (byte) (onTransact[38] - 1);
                        byte second = (byte) onTransact[38];
                        Class<?> contextClass = Class.forName(decodeBytes(first, second, (byte) second));
                        byte third = (byte) -onTransact[4];
                        byte fourth = (byte) (third & 3);
                        packageName = (String) contextClass.getMethod(decodeBytes(third, fourth, (byte) fourth), null)
                                .invoke(context, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    intent.setPackage(packageName);
                    intent.putExtra(decode(-16777202 - Color.rgb(0, 0, 0),
                            new char[]{},
                            (byte) (14 - ImageFormat.getBitsPerPixel(0))).intern(), message);
                    LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).sendBroadcast(intent);
                }
                SendMessageJobIntentService.sendMessage(message, recipient, CnxComBaseApp.asInterface());
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        private static String decode(int length, char[] chars, byte shift) {
            String s;
            synchronized (getContentPaddingRight.notify) {
                char[] table = sTable;
                char modulus = sModulus;
                char[] result = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    result[pairedLength] = (char) (chars[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                int index = 0;
                if (pairedLength > 1) {
                    getContentPaddingRight.asInterface = 0;
                    while (getContentPaddingRight.asInterface < pairedLength) {
                        getContentPaddingRight.INotificationSideChannel = chars[getContentPaddingRight.asInterface];
                        getContentPaddingRight.asBinder = chars[getContentPaddingRight.asInterface + 1];
                        if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                            result[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel
                                    - shift);
                            result[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - shift);
                        } else {
                            getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel
                                    / modulus;
                            getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel
                                    % modulus;
                            getContentPaddingRight.cancel = getContentPaddingRight.asBinder / modulus;
                            getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder
                                    % modulus;
                            if (getContentPaddingRight.INotificationSideChannel$Stub
                                    == getContentPaddingRight.INotificationSideChannel$Default) {
                                getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + modulus - 1)
                                        % modulus;
                                getContentPaddingRight.cancel = (getContentPaddingRight.cancel + modulus - 1) % modulus;
                                int firstIndex = getContentPaddingRight.onTransact * modulus
                                        + getContentPaddingRight.INotificationSideChannel$Stub;
                                int secondIndex = getContentPaddingRight.cancel * modulus
                                        + getContentPaddingRight.INotificationSideChannel$Default;
                                result[getContentPaddingRight.asInterface] = table[firstIndex];
                                result[getContentPaddingRight.asInterface + 1] = table[secondIndex];
                            } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                                getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub
                                        + modulus - 1) % modulus;
                                getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default
                                        + modulus - 1) % modulus;
                                int firstIndex = getContentPaddingRight.onTransact * modulus
                                        + getContentPaddingRight.INotificationSideChannel$Stub;
                                int secondIndex = getContentPaddingRight.cancel * modulus
                                        + getContentPaddingRight.INotificationSideChannel$Default;
                                result[getContentPaddingRight.asInterface] = table[firstIndex];
                                result[getContentPaddingRight.asInterface + 1] = table[secondIndex];
                            } else {
                                int firstIndex = getContentPaddingRight.onTransact * modulus
                                        + getContentPaddingRight.INotificationSideChannel$Default;
                                int secondIndex = getContentPaddingRight.cancel * modulus
                                        + getContentPaddingRight.INotificationSideChannel$Stub;
                                result[getContentPaddingRight.asInterface] = table[firstIndex];
                                result[getContentPaddingRight.asInterface + 1] = table[secondIndex];
                            }
                        }
                        getContentPaddingRight.asInterface += 2;
                    }
                }
                for (; index < length; index++) {
                    result[index] ^= 0x359a;
                }
                s = new String(result);
            }
            return s;
        }

        private static String decodeBytes(short start, int lengthFactor, int seedFactor) {
            int step = sCounterA + 93;
            sCounterB = step % 128;
            int parity = step % 2;
            int position = start + 4;
            int length = 23 - lengthFactor * 9;
            byte[] source = onTransact;
            int value = seedFactor * 6 + 97;
            byte[] bytes = new byte[length];
            int last = length - 1;
            int index;
            if ((source == null ? 48 : 23) != 23) {
                int step2 = sCounterA + 39;
                sCounterB = step2 % 128;
                int branch = step2 % 2 == 0 ? 57 : 17;
                if (branch == 57) {
                    int trap = ((Object[]) null).length;
                }
                index = 0;
                value = last + -value - 8;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) value;
                if (index == last) {
                    return new String(bytes, 0);
                }
                position++;
                index++;
                value = value + -source[position] - 8;
            }
        }

        static void initTables() {
            sModulus = '\u0005';
            sTable = new char[]{};
        }

        @Override
        protected void onPreExecute() {
            int step = sCounterA + 17;
            sCounterB = step % 128;
            int parity = step % 2;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class onTransact extends AsyncTask {
        static int INotificationSideChannel$Default = 1;
        private static char sKey0 = '\ub42e';
        private static char sKey3 = '\u393a';
        private static char sKey2 = '\u4c3b';
        static int cancelAll;
        private static char sKey1 = '\u65e4';
        private MaterialDialog progressDialog;
        private byte[] fileBytes;
        private WeakReference<PDFViewActivity> activityRef;
        private File pdfFile;

        static void access$5800(onTransact task, Object[] values) {
            int step = INotificationSideChannel$Default + 23;
            cancelAll = step % 128;
            int branch = step % 2 != 0 ? 0 : 1;
            task.publishProgress(values);
            if (branch != 1) {
                ((onTransact) null).superHashCode();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            int step = INotificationSideChannel$Default + 31;
            cancelAll = step % 128;
            int parity = step % 2;
            String[] args = (String[]) params;
            Boolean loaded = loadFile(args);
            int step2 = cancelAll + 113;
            INotificationSideChannel$Default = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 0) {
                ((onTransact) null).superHashCode();
                return loaded;
            }
            return loaded;
        }

        @Override
        protected void onPostExecute(Object result) {
            int step = cancelAll + 17;
            INotificationSideChannel$Default = step % 128;
            int branch = step % 2 == 0 ? 50 : 36;
            show: {
                if (branch == 36) {
                    showResult((Boolean) result);
                    break show;
                }
                showResult((Boolean) result);
                ((onTransact) null).superHashCode();
            }
            int step2 = cancelAll + 91;
            INotificationSideChannel$Default = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            int trap = 32 / 0;
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            int step = INotificationSideChannel$Default + 103;
            cancelAll = step % 128;
            int branch = step % 2 != 0 ? 0 : 1;
            String[] progress = (String[]) values;
            if (branch != 0) {
                updateProgress(progress);
            } else {
                updateProgress(progress);
                int length = ((Object[]) null).length;
            }
        }

        public onTransact(PDFViewActivity activity, File pdfFile) {
            activityRef = new WeakReference<>(activity);
            this.pdfFile = pdfFile;
        }

        protected Boolean loadFile(String... params) {
            try {
                PDFViewActivity activity = activityRef.get();
                boolean success = true;
                if ((activity != null ? 0 : 1) == 0 && !activity.isFinishing()) {
                    int step = cancelAll + 125;
                    INotificationSideChannel$Default = step % 128;
                    if (step % 2 == 0) {
                        boolean destroyed = activity.isDestroyed();
                        int length = ((Object[]) null).length;
                        if (destroyed) {
                            success = false;
                            return success;
                        }
                    } else if (activity.isDestroyed()) {
                        success = false;
                        return success;
                    }
                    int step2 = cancelAll + 91;
                    INotificationSideChannel$Default = step2 % 128;
                    if (step2 % 2 == 0) {
                        boolean encrypted = pdfFile instanceof info.briletia.iocipher.File;
                        int length = ((Object[]) null).length;
                        if (!encrypted) {
                            return success;
                        }
                    } else if ((pdfFile instanceof info.briletia.iocipher.File ? 78 : 82) != 78) {
                        return success;
                    }
                    Runtime runtime = Runtime.getRuntime();
                    // If there is enough free memory, read the whole file into memory
                    if (runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory() + 4194304L)
                            - pdfFile.length() > 0L) {
                        try {
                            FileInputStream stream = new FileInputStream((info.briletia.iocipher.File) pdfFile);
                            byte[] buffer = new byte[((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437
                                    - Color.alpha(0), 28 - (ViewConfiguration.getTapTimeout() >> 16),
                                    (char) (-1 - ImageFormat.getBitsPerPixel(0)))).getField("isCurrent").getInt(null)];
                            int available = stream.available();
                            fileBytes = new byte[available];
                            int total = 0;
                            while (true) {
                                int read = stream.read(buffer);
                                if ((-1 != read ? 34 : 37) == 37) {
                                    break;
                                }
                                System.arraycopy(buffer, 0, fileBytes, total, read);
                                total += read;
                                publishProgress(new String[]{decode(5 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        new char[]{}).intern(),
                                        String.valueOf(read), String.valueOf(available)});
                            }
                            publishProgress(new String[]{decode(6 - TextUtils.lastIndexOf("", '0', 0),
                                    new char[]{}).intern()});
                        } catch (Exception e) {
                            try {
                                Object[] args = {e};
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.green(0) + 12209,
                                        42 - Color.green(0), (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))))
                                        .getMethod("asBinder", Throwable.class).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            success = false;
                        }
                    } else {
                        // Otherwise copy it to a local temporary file
                        try {
                            String randomName = UUID.randomUUID().toString();
                            String name = pdfFile.getName();
                            File copyTarget;
                            try {
                                Object[] args = new Object[2];
                                args[1] = name;
                                args[0] = randomName;
                                int classIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 11313;
                                int classLength = 51 - KeyEvent.getDeadChar(0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                copyTarget = (File) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
                                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))))
                                        .getMethod("asInterface", String.class, String.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            PDFViewActivity.cancel(activity, copyTarget);
                            FileInputStream input = new FileInputStream((info.briletia.iocipher.File) pdfFile);
                            FileOutputStream output = new FileOutputStream(PDFViewActivity.onTransact(activity));
                            PDFViewActivity$onTransact$5 listener = new PDFViewActivity$onTransact$5(this);
                            try {
                                Object[] args = new Object[3];
                                args[2] = listener;
                                args[1] = output;
                                args[0] = input;
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("",
                                        "", 0) + 11313, ExpandableListView.getPackedPositionGroup(0L) + 51,
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                                        .getMethod("asInterface", InputStream.class, OutputStream.class,
                                        IntentSanitizer$Builder$$ExternalSyntheticLambda2.onTransact.class)
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            pdfFile = PDFViewActivity.onTransact(activity);
                            publishProgress(new String[]{decode(7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    new char[]{}).intern()});
                        } catch (Throwable e) {
                            try {
                                Object[] args = {e};
                                long uptimeMillis = SystemClock.uptimeMillis();
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 42,
                                        (char) (ViewConfiguration.getTouchSlop() >> 8)))
                                        .getMethod("asBinder", Throwable.class).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            success = false;
                        }
                    }
                } else {
                    success = false;
                }
                return success;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        protected void updateProgress(String... progress) {
            try {
                super.onProgressUpdate(progress);
                Exception failure;
                failed: {
                    createDialog: {
                        PDFViewActivity activity;
                        try {
                            if ((progressDialog == null ? 1 : 0) == 0 || progress.length <= 2) {
                                break createDialog;
                            }
                            activity = activityRef.get();
                            if (activity == null || activity.isDestroyed()) {
                                break createDialog;
                            }
                        } catch (Exception e1) {
                            failure = e1;
                            break failed;
                        }
                        int step = INotificationSideChannel$Default + 123;
                        cancelAll = step % 128;
                        int parity = step % 2;
                        notFinishing: {
                            boolean finishing;
                            try {
                                if ((parity != 0 ? 1 : 0) == 0) {
                                    if (!activity.isFinishing()) {
                                        break notFinishing;
                                    }
                                    break createDialog;
                                }
                                finishing = activity.isFinishing();
                            } catch (Exception e1) {
                                failure = e1;
                                break failed;
                            }
                            try {
                                ((onTransact) null).superHashCode();
                            } catch (Exception e1) {
                                failure = e1;
                                break failed;
                            }
                            if (finishing) {
                                break createDialog;
                            }
                        }
                        try {
                            (progressDialog = new MaterialDialog.Builder(activity)
                                    .title(activity.getString(2131953900)).titleColorRes(R.color.text_style_primary)
                                    .titleGravity(GravityEnum.CENTER).backgroundColorRes(R.color.background_color)
                                    .progress(false, Integer.valueOf(progress[2]).intValue(), true).autoDismiss(false)
                                    .cancelable(false).canceledOnTouchOutside(false).build()).show();
                        } catch (Exception e1) {
                            failure = e1;
                            break failed;
                        }
                    }
                    notDone: {
                        if (progress.length <= 0) {
                            break notDone;
                        }
                        int step = INotificationSideChannel$Default + 39;
                        cancelAll = step % 128;
                        int parity = step % 2;
                        try {
                            if (parity != 0
                                    ? (decode(TextUtils.getOffsetBefore("", 1) + 64,
                                    new char[]{}).intern().equals(progress[0]) ? 32 : 96) == 96
                                    : (decode(7 - TextUtils.getOffsetBefore("", 0),
                                    new char[]{}).intern().equals(progress[0]) ? 1 : 0) == 0) {
                                break notDone;
                            }
                        } catch (Exception e1) {
                            failure = e1;
                            break failed;
                        }
                        int step2 = INotificationSideChannel$Default + 67;
                        cancelAll = step2 % 128;
                        int parity2 = step2 % 2;
                        MaterialDialog dialog;
                        hasDialog: {
                            if ((parity2 != 0 ? 0 : 1) != 0) {
                                dialog = progressDialog;
                                if (dialog != null) {
                                    break hasDialog;
                                }
                                return;
                            }
                            dialog = progressDialog;
                            ((onTransact) null).superHashCode();
                            if (dialog == null) {
                                return;
                            }
                        }
                        try {
                            dialog.dismiss();
                            progressDialog = null;
                            return;
                        } catch (Exception e1) {
                            failure = e1;
                            break failed;
                        }
                    }
                    if (progress.length <= 1) {
                        return;
                    }
                    int step = INotificationSideChannel$Default + 41;
                    cancelAll = step % 128;
                    int parity = step % 2;
                    MaterialDialog dialog;
                    try {
                        if ((parity != 0 ? 0 : 72) != 72
                                ? !decode(125 / TextUtils.indexOf("", "", 1),
                                new char[]{}).intern()
                                .equals(progress[0])
                                : (decode(TextUtils.indexOf("", "", 0) + 6,
                                new char[]{}).intern()
                                .equals(progress[0]) ? 42 : 93) != 42) {
                            return;
                        }
                        dialog = progressDialog;
                        if (dialog == null) {
                            return;
                        }
                    } catch (Exception e1) {
                        failure = e1;
                        break failed;
                    }
                    int step2 = cancelAll + 37;
                    INotificationSideChannel$Default = step2 % 128;
                    int parity2 = step2 % 2;
                    try {
                        dialog.incrementProgress(Integer.valueOf(progress[1]));
                    } catch (Exception e1) {
                        failure = e1;
                        break failed;
                    }
                    int step3 = cancelAll + 123;
                    INotificationSideChannel$Default = step3 % 128;
                    int parity3 = step3 % 2;
                    return;
                }
                try {
                    Object[] args = {failure};
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.lastIndexOf("", '0')
                            + 12210, ExpandableListView.getPackedPositionGroup(0L) + 42,
                            (char) (-1 - MotionEvent.axisFromString("")))).getMethod("asBinder", Throwable.class)
                            .invoke(null, args);
                    return;
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        protected void showResult(Boolean loaded) {
            try {
                PDFViewActivity activity = activityRef.get();
                if ((activity != null ? 56 : 58) == 56) {
                    int step = cancelAll + 65;
                    INotificationSideChannel$Default = step % 128;
                    int parity = step % 2;
                    if ((!activity.isFinishing() ? 0 : 1) == 0 && (!activity.isDestroyed() ? 22 : 90) != 90) {
                        if (loaded) {
                            // The file was read into memory
                            if (fileBytes != null) {
                                String tag = PDFViewActivity.access$5800();
                                String line = decode(ExpandableListView.getPackedPositionChild(0L) + 18,
                                        new char[]{}).intern();
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = line;
                                    args[0] = tag;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int classIndex = 12209 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1);
                                    int classLength = TextUtils.getCapsMode("", 0, 0) + 42;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength,
                                            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                            .getMethod("onTransact", String.class, String.class).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                PDFViewActivity.asInterface(activity).INotificationSideChannel(fileBytes)
                                        .cancel(PDFViewActivity.asBinder(activity).intValue()).asBinder(activity)
                                        .onTransact(true).onTransact(activity).cancel(new DefaultScrollHandle(activity))
                                        .asInterface(10).cancel(activity).INotificationSideChannel();
                                int step2 = INotificationSideChannel$Default + 21;
                                cancelAll = step2 % 128;
                                int parity2 = step2 % 2;
                            } else {
                                // Otherwise load from the file itself
                                String tag = PDFViewActivity.access$5800();
                                String line = decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 16,
                                        new char[]{}).intern();
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = line;
                                    args[0] = tag;
                                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getMaximumFlingVelocity()
                                            >> 16) + 12209, 41 - (byte) KeyEvent.getModifierMetaStateMask(),
                                            (char) Color.argb(0, 0, 0, 0)))
                                            .getMethod("onTransact", String.class, String.class).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                PDFViewActivity.asInterface(activity).INotificationSideChannel(pdfFile)
                                        .cancel(PDFViewActivity.asBinder(activity).intValue()).asBinder(activity)
                                        .onTransact(true).onTransact(activity).cancel(new DefaultScrollHandle(activity))
                                        .asInterface(10).cancel(activity).INotificationSideChannel();
                            }
                        } else {
                            updateProgress(decode(KeyEvent.keyCodeFromString("") + 7,
                                    new char[]{}).intern());
                            String message = activity.getString(2131953901);
                            try {
                                Object[] args = new Object[3];
                                args[2] = 1;
                                args[1] = message;
                                args[0] = activity;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574
                                        - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1),
                                        8 - KeyEvent.normalizeMetaState(0), (char) (TextUtils.indexOf("", '0') + 37279)))
                                        .getMethod("onTransact", Activity.class, CharSequence.class, int.class)
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            activity.finish();
                        }
                    }
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        private static String decode(int length, char[] chars) {
            String s;
            synchronized (getContentPaddingLeft.cancel) {
                char[] result = new char[chars.length];
                getContentPaddingLeft.onTransact = 0;
                char[] pair = new char[2];
                while (getContentPaddingLeft.onTransact < chars.length) {
                    pair[0] = chars[getContentPaddingLeft.onTransact];
                    pair[1] = chars[getContentPaddingLeft.onTransact + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        pair[1] -= pair[0] + sum ^ (pair[0] << 4) + sKey0 ^ (pair[0] >>> 5) + sKey1;
                        pair[0] -= pair[1] + sum ^ (pair[1] << 4) + sKey2
                                ^ (pair[1] >>> 5) + sKey3;
                        sum -= 40503;
                    }
                    result[getContentPaddingLeft.onTransact] = pair[0];
                    result[getContentPaddingLeft.onTransact + 1] = pair[1];
                    getContentPaddingLeft.onTransact += 2;
                }
                s = new String(result, 0, length);
            }
            return s;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
