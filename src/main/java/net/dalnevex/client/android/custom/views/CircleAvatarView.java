/*
 * Shows a round avatar picture, with up to two initials drawn over a tinted background as the
 * fallback. The two-argument constructor inflates the layout, finds the image and text children,
 * and styles the text from XML attributes. setAvatarData and setAvatar both need those children,
 * so they rely on the view having been built through that constructor. setAvatarData fills the
 * initials, turns an existing file into a Uri through a reflective static call, and passes it to
 * setAvatar. setAvatar loads the picture into avatarImage and hides the initials once it arrives.
 */
package net.dalnevex.client.android.custom.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import o.OnTrimMemoryProvider;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.PlaybackStateCompat$Actions;
import o.notifyMessageChannelReady;
import net.dalnevex.client.android.R;
import o.setImagePanY;

public class CircleAvatarView extends FrameLayout {

    // Counters for the parity checks; the failing branches are never taken
    private static int opCounter = 0;

    /**
     * Found by id in the two-argument constructor; it receives the loaded picture or is cleared to
     * null.
     */
    CircleImageView avatarImage;
    /**
     * Holds the initials; it is shown on every setAvatarData call and hidden only when a picture
     * loads.
     */
    TextView nameText;

    private static int stateCounter = 1;
    /**
     * Subtracted from every character in decodeString, after the per-call shift is added.
     */
    private static int decodeOffset = 171;

    public CircleAvatarView(Context context) {
        super(context);
    }

    /**
     * Styleable indices used: 0 is the circle colour, 2 the text colour and 3 the text size. Index
     * 1 is read as a string and then discarded.
     */
    public CircleAvatarView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_circle_avatar_view, this);

        avatarImage = (CircleImageView) findViewById(one.socializer.android.R.id.round_img_avatar);
        nameText = (TextView) findViewById(one.socializer.android.R.id.text_avatar_name);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleAvatarView);
        int circleColor = typedArray.getColor(0, Color.parseColor(decodeString(false, 216 + Long.signum(Process.getElapsedCpuTime()), 3 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), new char[]{}, TextUtils.getCapsMode("", 0, 0) + 7).intern()));
        int textColor = typedArray.getColor(2, Color.parseColor(decodeString(true, 236 - View.MeasureSpec.getSize(0), 2 - Process.getGidForName(""), new char[]{}, 7 - (Process.myPid() >> 22)).intern()));
        // The default of 24dp is converted to pixels here; for example, at density 2.0 it becomes
        // 48px.
        float textSize = typedArray.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.getResources().getDisplayMetrics()));
        typedArray.getString(1);
        typedArray.recycle();

        // Only the tint is changed, not the drawable, so the layout's background shape stays.
        // Background types other than these three are left untouched.
        Drawable circleDrawable = nameText.getBackground();
        if (circleDrawable instanceof ShapeDrawable) {
            ((ShapeDrawable) circleDrawable).getPaint().setColor(circleColor);
        } else if (circleDrawable instanceof GradientDrawable) {
            int counter = opCounter + 125;
            stateCounter = counter % 128;
            ((GradientDrawable) circleDrawable).setColor(circleColor);
            if (counter % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } else if ((circleDrawable instanceof LayerDrawable)) {
            ((LayerDrawable) circleDrawable).setColorFilter(circleColor, PorterDuff.Mode.DST);
            opCounter = (stateCounter + 17) % 128;
        }


        nameText.invalidate();
        nameText.setTextColor(textColor);
        // textSize is already in pixels from getDimension or applyDimension, so PX stops it from
        // being scaled a second time.
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        nameText.setGravity(Gravity.CENTER);
    }

    public void setAvatarData(String name,
                              File avatar,
                              int width,
                              int height) {

        // The text is reset to visible because a previous successful load may have hidden it.
        nameText.setVisibility(VISIBLE);
        // For an empty or null name the previous text stays as it was.
        if (!TextUtils.isEmpty(name)) {
            // Split the name into words and take the first character of up to two of them
            String regex = decodeString(false, -16777013 - Color.rgb(0, 0, 0), -TextUtils.indexOf("", '0'), new char[]{}, TextUtils.getCapsMode("", 0, 0) + 1).intern();
            String[] parts = name.split(regex);
            String latin = "";
            // Collects the first character of each non-empty part, but only when it is a letter or
            // digit, and stops at two. For example, the parts ["anna","-","lee"] give "al",
            // because "-" is skipped.
            for (int r = 0; r < parts.length; r++) {
                if (!TextUtils.isEmpty(parts[r])) {
                    if (Character.isLetterOrDigit(parts[r].charAt(0))) {
                        latin = latin + parts[r].charAt(0);
                        if (latin.length() == 2) {
                            int counter = opCounter + 51;
                            stateCounter = counter % 128;
                            if (counter % 2 == 0) {
                                int crash = 8 / 0;
                            }
                            stateCounter = (opCounter + 71) % 128;
                            break;
                        }
                    }

                }
            }
            // Fallback: when fewer than two initials were found and the name is long enough, the
            // first two raw characters, trimmed, are used instead. For example, "Jo" splits into
            // one part, giving "J", and so becomes "Jo". A one-letter name keeps its single
            // initial.
            if (latin.length() < 2) {
                int counter = stateCounter + 61;
                opCounter = counter % 128;
                boolean isEven = counter % 2 != 0 ? name.length() >= 3 : name.length() >= 2;
                if (isEven) {
                    opCounter = (stateCounter + 83) % 128;
                    latin = name.substring(0, 2).trim();
                }
            }
            nameText.setText(latin);
        }

        try {
            // A null or missing file clears the image but leaves the initials visible.
            if (avatar != null && avatar.exists()) {

                Uri uri = null;
                try {
                    // A static method named cancel, taking a File, is looked up by reflection on
                    // the class that the helper returns. It is invoked with a null receiver, and
                    // its result is cast to Uri.
                    uri = (Uri) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11313 - Color.blue(0), 16777267 + Color.rgb(0, 0, 0), (char) View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("cancel", File.class).invoke(null, new Object[]{avatar});
                } catch (Throwable e) {
                    // A reflective call wraps the called method's failure in an
                    // InvocationTargetException, so the cause is rethrown to surface the real
                    // exception. The outer catch then handles it if it is an Exception.
                    Throwable targetException = e.getCause();
                    if (targetException != null) {
                        throw rethrow(targetException);
                    } else {
                        throw rethrow(e);
                    }
                }
                setAvatar(uri, width, height);

            } else {
                avatarImage.setImageDrawable(null);
            }
        } catch (Exception exception) {
            // The caught exception goes to a static asBinder(Throwable) found the same way, and
            // the image is then cleared. If this handler itself fails, the failure propagates out
            // of setAvatarData.
            try {
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - (int) Math.signum(CdmaCellLocation.convertQuartSecToDecDegrees(0)), 41 + Long.signum(SystemClock.uptimeMillis()), (char) Gravity.getAbsoluteGravity(0, 0))).getMethod("asBinder", Throwable.class).invoke(null, new Object[]{exception});
            } catch (Throwable e2) {
                Throwable targetException2 = e2.getCause();
                if (targetException2 != null) {
                    throw rethrow(targetException2);
                } else {
                    throw rethrow(e2);
                }
            }
            avatarImage.setImageDrawable(null);
        }

    }

    /**
     * width and height are converted with toPixels before use. The request gets a CenterCrop plus
     * a transformation built with half the pixel width, is sized to the pixel dimensions, and
     * targets avatarImage.
     */
    public void setAvatar(Uri avatar,
                          int width,
                          int height) {
        setImagePanY.INotificationSideChannel(getContext())
                .asBinder(avatar)
                .INotificationSideChannel(new Transformation[]{
                        new CenterCrop(),
                        new PlaybackStateCompat$Actions((int) toPixels(getResources(), width) / 2)
                }).onTransact((int) toPixels(getResources(), width), (int) toPixels(getResources(), height))
                .cancel(new RequestListener() {
                    // Hiding the initials only on success means a failed or slow load keeps them
                    // visible. Returning false lets the request still place the picture into the
                    // target.
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        nameText.setVisibility(GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Clears any old picture so that only the initials show. Returning false
                        // keeps the request's normal failure handling.
                        avatarImage.setImageDrawable(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // This raw-typed overload casts the resource to Drawable and delegates, so
                        // the Drawable handler above is the one that runs.
                        return onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                    }
                }).onTransact(avatarImage);
        int counter = opCounter + 101;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            int crash = 35 / 0;
        }
    }

    // Converts a size to pixels for the given resources
    private static float toPixels(Resources resources, float value) {
        // Calls a reflectively found static cancel(Resources, float) and unboxes the Float it
        // returns. A failure is unwrapped to its cause, as in setAvatarData.
        try {
            return (Float) ((Class) OnTrimMemoryProvider.asBinder(15 - TextUtils.indexOf("", '0'), (char) (Gravity.getAbsoluteGravity(0, 0) + 58566), TextUtils.indexOf("", "") + 19)).getMethod("cancel", Resources.class, float.class).invoke(null, new Object[]{resources, value});
        } catch (Throwable e) {
            Throwable targetException = e.getCause();
            if (targetException != null) {
                throw rethrow(targetException);
            } else {
                throw rethrow(e);
            }
        }
    }

    // Decodes an obfuscated string constant
    private static String decodeString(boolean reverse, int shift, int rotation, char[] encoded, int length) {
        // Locks on a shared object because the loop index and the rotation are kept in static
        // fields of notifyMessageChannelReady, which concurrent callers would otherwise overwrite.
        String str;
        synchronized (notifyMessageChannelReady.asInterface) {
            char[] decoded = new char[length];
            notifyMessageChannelReady.onTransact = 0;
            while (notifyMessageChannelReady.onTransact < length) {
                notifyMessageChannelReady.INotificationSideChannel = encoded[notifyMessageChannelReady.onTransact];
                // Char arithmetic wraps modulo 65536, so large shifts cannot overflow into an
                // exception.
                decoded[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel + shift);
                decoded[notifyMessageChannelReady.onTransact] = (char) (decoded[notifyMessageChannelReady.onTransact] - decodeOffset);
                notifyMessageChannelReady.onTransact++;
            }
            // Rotates left by rotation places. For example, length 5 with rotation 2 turns "abcde"
            // into "cdeab".
            if (rotation > 0) {
                notifyMessageChannelReady.asBinder = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - notifyMessageChannelReady.asBinder, notifyMessageChannelReady.asBinder);
                System.arraycopy(copy, notifyMessageChannelReady.asBinder, decoded, 0, length - notifyMessageChannelReady.asBinder);
            }
            // When reverse is set, the rotated result is mirrored end to end, so "cdeab" becomes
            // "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < length) {
                    reversed[notifyMessageChannelReady.onTransact] = decoded[(length - notifyMessageChannelReady.onTransact) - 1];
                    notifyMessageChannelReady.onTransact++;
                }
                decoded = reversed;
            }
            str = new String(decoded);
        }
        return str;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so checked throwables pass without being
        // declared. The RuntimeException return type lets callers write throw rethrow(...), so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }

}
