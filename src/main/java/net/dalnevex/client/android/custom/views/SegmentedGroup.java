/*
 * Turns a RadioGroup into a joined bar of segment buttons. Each child gets a state-list background
 * of rounded rectangles, with only the outer corners of the end segments rounded. Its text color
 * changes between checked and unchecked, and every child except the last gets a negative trailing
 * margin so neighbouring borders overlap. Colors, stroke width and corner radius are resolved once
 * in the constructors, from resources, styled attributes and per-section lookups, and then kept in
 * fields. updateChildMargins applies them to every child. It runs first in onFinishInflate and
 * again from every setter, so changing a field directly has no visible effect until it is called.
 * ButtonDrawables builds the per-state drawables and picks corner radii from a child's position.
 */
package net.dalnevex.client.android.custom.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;

import o.CardView;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingBottom;

import one.socializer.android.R;

public class SegmentedGroup extends RadioGroup {

    /**
     * offset, base and next are fixed constants that decrypt adds to its arguments. shortTable and
     * byteTable are the source tables it reads, and byteTable is chosen whenever it is non-null.
     */
    private static int offset;
    private static short[] shortTable;
    private static int base;
    private static int next;
    private static byte[] byteTable;
    /**
     * Key sent with every default-color lookup. It comes from styled attribute 4 or from
     * setSection, and stays null in the code-only constructor until setSection is called.
     */
    private String section;
    /**
     * Built at the end of each constructor, so in the XML constructor it sees the corner radius
     * already read from attributes.
     */
    private ButtonDrawables drawables;
    private int tintColor;
    private int tintPressedColor;
    private int strokeWidth;
    private Float cornerRadius;
    /**
     * The text colors start at -1, which as an ARGB int is opaque white. The code-only constructor
     * never replaces them.
     */
    private int checkedTextColor;
    private int uncheckedTextColor;
    /**
     * Never assigned in the code-only constructor, so there it keeps Java's default 0, which as an
     * ARGB int is fully transparent.
     */
    private int uncheckedTintColor;
    /**
     * Cached once so ButtonDrawables and selectRadii can read colors, dimensions and the
     * layout-direction flag without repeated getResources calls.
     */
    private Resources resources;

    static {
        SegmentedGroup.offset = 974313211;
        SegmentedGroup.base = -1177852584;
        SegmentedGroup.next = 25;
        SegmentedGroup.byteTable = new byte[]{};
    }

    /**
     * Programmatic constructor. It reads no styled attributes, so section stays null until
     * setSection is called, and the unchecked fill stays transparent.
     */
    public SegmentedGroup(final Context context) {
        super(context);
        this.checkedTextColor = -1;
        this.uncheckedTextColor = -1;
        this.resources = this.getResources();
        this.tintColor = this.resources.getColor(R.color.colorAccent);
        this.tintPressedColor = this.resources.getColor(R.color.colorAccent_67pc);
        this.strokeWidth = (int) this.getResources().getDimension(R.dimen.segmented_button_stroke_border);
        this.cornerRadius = this.getResources().getDimension(R.dimen.segmented_button_conner_radius);
        this.drawables = new ButtonDrawables(this.cornerRadius);
    }

    /**
     * Inflation constructor. Resource defaults are set first and readAttributes then overrides
     * them. ButtonDrawables is created last so that it captures the corner radius from the
     * attributes, not the resource default.
     */
    public SegmentedGroup(final Context context, final AttributeSet set) {
        super(context, set);
        this.checkedTextColor = -1;
        this.uncheckedTextColor = -1;
        this.resources = this.getResources();
        this.tintColor = this.resources.getColor(R.color.colorAccent);
        this.tintPressedColor = this.resources.getColor(R.color.colorAccent_67pc);
        this.strokeWidth = (int) this.getResources().getDimension(R.dimen.segmented_button_stroke_border);
        this.cornerRadius = this.getResources().getDimension(R.dimen.segmented_button_conner_radius);
        this.readAttributes(set);
        this.drawables = new ButtonDrawables(this.cornerRadius);
    }

    /**
     * Reads the SegmentedGroup styleable by position in its index array: 0 stroke width, 1 checked
     * text, 2 corner radius, 3 unchecked text, 4 section, 5 tint, 6 pressed tint, 7 unchecked
     * tint. Section is read first because each color default depends on it. The TypedArray is
     * recycled in finally, so it is released even when a lookup throws.
     */
    private void readAttributes(final AttributeSet set) {
        final TypedArray obtainStyledAttributes = this.getContext().getTheme().obtainStyledAttributes(set, R.styleable.SegmentedGroup, 0, 0);
        try {
            this.section = obtainStyledAttributes.getString(4);
            this.strokeWidth = (int) obtainStyledAttributes.getDimension(0, this.getResources().getDimension(R.dimen.segmented_button_stroke_border));
            this.cornerRadius = obtainStyledAttributes.getDimension(2, this.getResources().getDimension(R.dimen.segmented_button_conner_radius));
            // Default colors are resolved per section through a reflective lookup
            final String section = this.section;
            final double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // Builds the key string that goes with the section. intern returns the canonical
            // pooled instance of the decoded text.
            final String s = decrypt((ViewConfiguration.getPressedStateDuration() >> 16) + 1177852683, -26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (byte) ((quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1) - 14), -974313212 - TextUtils.lastIndexOf("", '0', 0), (short) ((ViewConfiguration.getTouchSlop() >> 8) + 122)).intern();
            final int defaultTintColor;
            try {
                final Object[] array = new Object[2];
                array[1] = s;
                array[0] = section;
                // Resolves a class through the external helper and calls its static cancel(String,
                // String) with (section, key). The boxed result is cast to an int color. The
                // lookup runs even when attribute 5 is present in XML, because the default must be
                // evaluated before getColor.
                defaultTintColor = (int) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(10952 - TextUtils.lastIndexOf("", '0', 0), 51 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (60509 - Color.blue(0)))).getMethod("cancel", String.class, String.class).invoke(null, array);
            }
            catch (final Throwable e) {
                // Reflection wraps a callee's exception in InvocationTargetException. Taking
                // getCause rethrows the callee's own exception instead. rethrow never returns, so
                // the throw keyword only tells the compiler this path ends.
                throw rethrow(e.getCause() != null ? e.getCause() : e);
            }
            final String section2 = this.section;
            final double quartSec2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            final float length = PointF.length(0.0F, 0.0F);
            final String s2 = decrypt(1177852683 - (quartSec2 > 0.0 ? 1 : quartSec2 == 0.0 ? 0 : -1), Color.rgb(0, 0, 0) + 16777190, (byte) (-98 - TextUtils.indexOf("", '0', 0, 0)), Color.green(0) - 974313200, (short) (58 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))).intern();
            final int defaultTintPressedColor;
            try {
                final Object[] array2 = new Object[2];
                array2[1] = s2;
                array2[0] = section2;
                final long cpuTime = android.os.Process.getElapsedCpuTime();
                defaultTintPressedColor = (int) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(10954 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), TextUtils.indexOf("", '0') + 53, (char) (View.resolveSizeAndState(0, 0, 0) + 60509))).getMethod("cancel", String.class, String.class).invoke(null, array2);
            }
            catch (final Throwable e) {
                throw rethrow(e.getCause() != null ? e.getCause() : e);
            }
            // getColor returns the lookup result only when the attribute is absent from the XML or
            // the style.
            this.tintColor = obtainStyledAttributes.getColor(5, defaultTintColor);
            this.tintPressedColor = obtainStyledAttributes.getColor(6, defaultTintPressedColor);
            final String section3 = this.section;
            final long cpuTime3 = android.os.Process.getElapsedCpuTime();
            final String s3 = decrypt((ViewConfiguration.getEdgeSlop() >> 16) + 1177852683, TextUtils.lastIndexOf("", '0') - 25, (byte) (Drawable.resolveOpacity(0, 0) + 68), -974313184 - (ViewConfiguration.getFadingEdgeLength() >> 16), (short) ((cpuTime3 < 0L ? -1 : cpuTime3 == 0L ? 0 : 1) + 90)).intern();
            final int defaultUncheckedTintColor;
            try {
                final Object[] array3 = new Object[2];
                array3[1] = s3;
                array3[0] = section3;
                final long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                defaultUncheckedTintColor = (int) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.rgb(0, 0, 0) + 16788169, KeyEvent.keyCodeFromString("") + 52, (char) ((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 60508))).getMethod("cancel", String.class, String.class).invoke(null, array3);
            }
            catch (final Throwable e) {
                throw rethrow(e.getCause() != null ? e.getCause() : e);
            }
            // The unchecked tint is the fill and stroke color of the unpressed, unchecked
            // background built by uncheckedDrawable.
            this.uncheckedTintColor = obtainStyledAttributes.getColor(7, defaultUncheckedTintColor);
            final String section4 = this.section;
            final long cpuTime4 = android.os.Process.getElapsedCpuTime();
            final String s4 = decrypt(1161075467 - Color.rgb(0, 0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) - 26, (byte) (68 - (ViewConfiguration.getPressedStateDuration() >> 16)), -974313184 - Color.green(0), (short) (92 - (cpuTime4 < 0L ? -1 : cpuTime4 == 0L ? 0 : 1))).intern();
            final int defaultCheckedTextColor;
            try {
                final Object[] array4 = new Object[2];
                array4[1] = s4;
                array4[0] = section4;
                final float minVolume = AudioTrack.getMinVolume();
                final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                defaultCheckedTextColor = (int) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(10953 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 53, (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 60509))).getMethod("cancel", String.class, String.class).invoke(null, array4);
            }
            catch (final Throwable e) {
                throw rethrow(e.getCause() != null ? e.getCause() : e);
            }
            // The checked text color goes into the checked slot of the ColorStateList built in
            // styleButton.
            this.checkedTextColor = obtainStyledAttributes.getColor(1, defaultCheckedTextColor);
            final String section5 = this.section;
            final long realtimeNanos5 = SystemClock.elapsedRealtimeNanos();
            final String s5 = decrypt(TextUtils.getTrimmedLength("") + 1177852683, -26 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (byte) (-14 - TextUtils.getOffsetBefore("", 0)), (realtimeNanos5 < 0L ? -1 : realtimeNanos5 == 0L ? 0 : 1) - 974313212, (short) (Color.argb(0, 0, 0, 0) + 122)).intern();
            final int defaultUncheckedTextColor;
            try {
                final Object[] array5 = new Object[2];
                array5[1] = s5;
                array5[0] = section5;
                defaultUncheckedTextColor = (int) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(KeyEvent.normalizeMetaState(0) + 10953, 52 - View.getDefaultSize(0, 0), (char) (60509 - (ViewConfiguration.getPressedStateDuration() >> 16)))).getMethod("cancel", String.class, String.class).invoke(null, array5);
            }
            catch (final Throwable e) {
                throw rethrow(e.getCause() != null ? e.getCause() : e);
            }
            // The unchecked text color fills both unchecked slots, pressed and unpressed, of that
            // ColorStateList.
            this.uncheckedTextColor = obtainStyledAttributes.getColor(3, defaultUncheckedTextColor);
        }
        finally {
            // Releasing the TypedArray here also covers the early exit when a lookup throws.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Children declared in XML exist only once inflation finishes, so the first styling pass must
     * run here and not in a constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.updateChildMargins();
    }

    /**
     * Replaces the tint and restyles every child at once.
     */
    public void setTintColor(final int tintColor) {
        this.tintColor = tintColor;
        this.updateChildMargins();
    }

    /**
     * Stores the pressed tint and re-runs the full child styling pass.
     */
    public void setmTintPressedColor(final int tintPressedColor) {
        this.tintPressedColor = tintPressedColor;
        this.updateChildMargins();
    }

    /**
     * Overwrites tint, pressed tint, checked text and unchecked text with lookups for the new
     * section. Any XML values for those four are discarded. uncheckedTintColor is left unchanged.
     * If any lookup throws, the colors set before it stay changed and no restyle happens.
     */
    public void setSection(final String section) {
        this.section = section;
        final String s = decrypt(TextUtils.getTrimmedLength("") + 1177852683, TextUtils.getOffsetBefore("", 0) - 26, (byte) (-14 - (ViewConfiguration.getJumpTapTimeout() >> 16)), (android.os.Process.getThreadPriority(0) + 20 >> 6) - 974313211, (short) (170 - AndroidCharacter.getMirror('0'))).intern();
        try {
            final Object[] array = new Object[2];
            array[1] = s;
            array[0] = section;
            final float complexToFloat = TypedValue.complexToFloat(0);
            // Same reflective call shape as in readAttributes: (section, key) goes to the resolved
            // class's static cancel, and the result is unboxed to an int.
            this.tintColor = (int) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(10953 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 51 - TextUtils.indexOf("", '0'), (char) (60509 - (ViewConfiguration.getScrollBarSize() >> 8)))).getMethod("cancel", String.class, String.class).invoke(null, array);
        }
        catch (final Throwable e) {
            throw rethrow(e.getCause() != null ? e.getCause() : e);
        }
        final String s2 = decrypt(1177852683 - (ViewConfiguration.getTouchSlop() >> 8), -26 - TextUtils.indexOf("", ""), (byte) (-97 - (android.os.Process.myTid() >> 22)), -974313201 - TextUtils.indexOf("", '0', 0), (short) (58 - Color.red(0))).intern();
        try {
            final Object[] array2 = new Object[2];
            array2[1] = s2;
            array2[0] = section;
            this.tintPressedColor = (int) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(10953 - ExpandableListView.getPackedPositionType(0L), 52 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 60509))).getMethod("cancel", String.class, String.class).invoke(null, array2);
        }
        catch (final Throwable e) {
            throw rethrow(e.getCause() != null ? e.getCause() : e);
        }
        final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        final String s3 = decrypt((android.os.Process.getThreadPriority(0) + 20 >> 6) + 1177852683, (ViewConfiguration.getWindowTouchSlop() >> 8) - 26, (byte) (68 - (ViewConfiguration.getFadingEdgeLength() >> 16)), -974313185 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), (short) (91 - View.getDefaultSize(0, 0))).intern();
        try {
            final Object[] array3 = new Object[2];
            array3[1] = s3;
            array3[0] = section;
            final float complexToFloat = TypedValue.complexToFloat(0);
            this.checkedTextColor = (int) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(10953 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), ExpandableListView.getPackedPositionChild(0L) + 53, (char) (60509 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))).getMethod("cancel", String.class, String.class).invoke(null, array3);
        }
        catch (final Throwable e) {
            throw rethrow(e.getCause() != null ? e.getCause() : e);
        }
        final float minVolume = AudioTrack.getMinVolume();
        final String s4 = decrypt((byte) KeyEvent.getModifierMetaStateMask() + 1177852684, TextUtils.indexOf("", "", 0, 0) - 26, (byte) (-14 - (android.os.Process.myTid() >> 22)), Color.blue(0) - 974313211, (short) (122 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).intern();
        try {
            final Object[] array4 = new Object[2];
            array4[1] = s4;
            array4[0] = section;
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            this.uncheckedTextColor = (int) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(10954 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 51, (char) (TextUtils.getOffsetBefore("", 0) + 60509))).getMethod("cancel", String.class, String.class).invoke(null, array4);
        }
        catch (final Throwable e) {
            throw rethrow(e.getCause() != null ? e.getCause() : e);
        }
        // Restyling comes after all four lookups succeed, so a partial update is never drawn.
        this.updateChildMargins();
    }

    /**
     * Sets the fill tint and the checked text color together, so both change in a single restyle
     * pass.
     */
    public void setTintColor(final int tintColor, final int checkedTextColor) {
        this.tintColor = tintColor;
        this.checkedTextColor = checkedTextColor;
        this.updateChildMargins();
    }

    /**
     * Styles every child, then gives each child except the last fresh RadioGroup.LayoutParams with
     * a negative trailing margin of strokeWidth. For example, three horizontal buttons with
     * strokeWidth 2 leave the first two with right margin -2, so each border sits on top of the
     * next one's. Orientation 0 is LinearLayout.HORIZONTAL, which uses the right margin; vertical
     * groups use the bottom margin. The new params copy only width, height and weight.
     */
    public void updateChildMargins() {
        final int childCount = super.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = this.getChildAt(i);
            this.styleButton(child);
            // The last child keeps its own layout params, so the bar has no overhang at its far
            // end.
            if (i == childCount - 1) {
                break;
            }
            // Neighbouring buttons overlap by the stroke width so borders are not doubled
            final RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) child.getLayoutParams();
            // The cast assumes each child's params are RadioGroup.LayoutParams, which holds for
            // children added through this group's XML or generateLayoutParams.
            final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(layoutParams.width, layoutParams.height, layoutParams.weight);
            if (this.getOrientation() == 0) {
                params.setMargins(0, 0, -this.strokeWidth, 0);
            }
            else {
                params.setMargins(0, 0, 0, -this.strokeWidth);
            }
            child.setLayoutParams(params);
        }
    }

    /**
     * Requires every child to be a Button, or the cast throws ClassCastException. 16842919 and
     * 16842912 are android.R.attr.state_pressed and state_checked, and a negated id means "state
     * off". Both the text colors and the backgrounds are matched first-entry-first. The drawables
     * come back from ButtonDrawables with their own colors, and the code below then restyles them
     * with the group's tint.
     */
    private void styleButton(final View view) {
        final Drawable checkedDrawable = this.drawables.checkedDrawable();
        final Drawable uncheckedDrawable = this.drawables.uncheckedDrawable();
        final Drawable pressedDrawable = this.drawables.pressedDrawable();
        ((Button)view).setTextColor(new ColorStateList(new int[][]{{16842919, -16842912}, { -16842919, -16842912}, { 16842912}}, new int[] { this.uncheckedTextColor, this.uncheckedTextColor, this.checkedTextColor }));
        // mutate gives each drawable its own constant state, so the color, stroke and radius
        // changes below stay on this button.
        final Drawable mutate = checkedDrawable.mutate();
        final Drawable mutate2 = pressedDrawable.mutate();
        final Drawable mutate3 = uncheckedDrawable.mutate();
        ((GradientDrawable)mutate).setColor(this.tintColor);
        ((GradientDrawable)mutate).setStroke(this.strokeWidth, this.tintColor);
        ((GradientDrawable)mutate3).setStroke(this.strokeWidth, this.tintColor);
        ((GradientDrawable)mutate2).setStroke(this.strokeWidth, this.tintColor);
        ((GradientDrawable)mutate).setCornerRadii(this.drawables.radiiFor(view));
        ((GradientDrawable)mutate3).setCornerRadii(this.drawables.radiiFor(view));
        ((GradientDrawable)mutate2).setCornerRadii(this.drawables.radiiFor(view));
        // Unchecked and unpressed shows the unchecked fill, unchecked and pressed shows the
        // pressed fill, and any checked state shows the checked fill. These three sets cannot
        // match the same state, so their order does not change the result.
        final StateListDrawable background = new StateListDrawable();
        background.addState(new int[] { -16842912, -16842919 }, mutate3);
        background.addState(new int[] { -16842912, 16842919 }, mutate2);
        background.addState(new int[] { 16842912 }, mutate);
        view.setBackground(background);
    }

    // Decodes a string from the static tables
    private static String decrypt(final int first, final int length, final byte xorKey, final int position, final short delta) {
        synchronized (getContentPaddingBottom.cancelAll) {
            final StringBuilder sb = new StringBuilder();
            int count = length + SegmentedGroup.next;
            final boolean fromTable = count == -1;
            if (fromTable) {
                if (SegmentedGroup.byteTable != null) {
                    // The table entry is cast to byte or short after adding next, so the length
                    // wraps within that type's range.
                    count = (byte)(SegmentedGroup.byteTable[SegmentedGroup.offset + position] + SegmentedGroup.next);
                }
                else {
                    count = (short)(SegmentedGroup.shortTable[SegmentedGroup.offset + position] + SegmentedGroup.next);
                }
            }
            if (count > 0) {
                getContentPaddingBottom.INotificationSideChannel = position + count - 2 + SegmentedGroup.offset + (fromTable ? 1 : 0);
                getContentPaddingBottom.onTransact = xorKey;
                getContentPaddingBottom.asInterface = (char)(first + SegmentedGroup.base);
                sb.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                getContentPaddingBottom.asBinder = 1;
                while (getContentPaddingBottom.asBinder < count) {
                    if (SegmentedGroup.byteTable != null) {
                        final byte value = SegmentedGroup.byteTable[getContentPaddingBottom.INotificationSideChannel--];
                        // The sum value + delta is narrowed to byte before the XOR, and the result
                        // is added to the previous char and narrowed again to char.
                        getContentPaddingBottom.asInterface = (char)(getContentPaddingBottom.cancel + ((byte)(value + delta) ^ getContentPaddingBottom.onTransact));
                    }
                    else {
                        final short value = SegmentedGroup.shortTable[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char)(getContentPaddingBottom.cancel + ((short)(value + delta) ^ getContentPaddingBottom.onTransact));
                    }
                    sb.append(getContentPaddingBottom.asInterface);
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                    ++getContentPaddingBottom.asBinder;
                }
            }
            return sb.toString();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Inner class, so it reads the enclosing group's resources, section, unchecked tint and child
     * list directly. It builds one fresh GradientDrawable per state on each call and keeps one
     * cached corner-radius choice.
     */
    class ButtonDrawables
    {
        /**
         * Fixed 64-bit value that the inner decrypt mixes into each char.
         */
        private static final long key = 7105679325704734347L;
        /**
         * Each radii array follows GradientDrawable.setCornerRadii order: top-left, top-right,
         * bottom-right and bottom-left, each given as an x,y pair. leftRadii rounds only the two
         * left corners, and the others follow the same pattern.
         */
        private final float[] leftRadii;
        /**
         * 0.1 dp converted to pixels, used for corners that are meant to look square. At a display
         * density of 2.0 it is 0.2 px.
         */
        private final float tinyRadius;
        private final float[] tinyRadii;
        private final float[] rightRadii;
        private final float[] topRadii;
        private final float[] bottomRadii;
        private final float[] fullRadii;
        /**
         * lastCount and lastIndex remember the (count, index) that currentRadii was chosen for.
         * Both start at -1 so the first call always computes.
         */
        private int lastCount;
        private int lastIndex;
        private float[] currentRadii;
        private float cornerRadius;

        public ButtonDrawables(final float cornerRadius) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the 0.1 is scaled by the display density.
            this.tinyRadius = TypedValue.applyDimension(1, 0.1f, SegmentedGroup.this.getResources().getDisplayMetrics());
            this.lastCount = -1;
            this.lastIndex = -1;
            this.cornerRadius = cornerRadius;
            this.leftRadii = new float[] { cornerRadius, cornerRadius, this.tinyRadius, this.tinyRadius, this.tinyRadius, this.tinyRadius, cornerRadius, cornerRadius };
            this.rightRadii = new float[] { this.tinyRadius, this.tinyRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, this.tinyRadius, this.tinyRadius };
            this.tinyRadii = new float[] { this.tinyRadius, this.tinyRadius, this.tinyRadius, this.tinyRadius, this.tinyRadius, this.tinyRadius, this.tinyRadius, this.tinyRadius };
            this.fullRadii = new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius };
            this.topRadii = new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius, this.tinyRadius, this.tinyRadius, this.tinyRadius, this.tinyRadius };
            this.bottomRadii = new float[] { this.tinyRadius, this.tinyRadius, this.tinyRadius, this.tinyRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius };
        }

        private int childCount() {
            return SegmentedGroup.this.getChildCount();
        }

        private int indexOf(final View view) {
            return SegmentedGroup.this.indexOfChild(view);
        }

        /**
         * A lone child gets every corner rounded. The first child gets its leading side rounded
         * and the last child its trailing side, and middle children get tinyRadii. For example,
         * three horizontal children in left-to-right mode get leftRadii, tinyRadii and rightRadii.
         * When is_left_to_right is false the ends swap: the first child gets rightRadii, or
         * bottomRadii in a vertical group, and the last child gets leftRadii or topRadii.
         */
        private void selectRadii(final int count, final int index) {
            // The cache only skips work when both count and index match the previous call, so
            // consecutive calls for the same child are cheap.
            if (this.lastCount == count && this.lastIndex == index) {
                return;
            }
            this.lastCount = count;
            this.lastIndex = index;
            if (count == 1) {
                this.currentRadii = this.fullRadii;
            }
            else if (index == 0) {
                if (SegmentedGroup.this.resources.getBoolean(R.bool.is_left_to_right)) {
                    this.currentRadii = SegmentedGroup.this.getOrientation() == 0 ? this.leftRadii : this.topRadii;
                }
                else {
                    this.currentRadii = SegmentedGroup.this.getOrientation() == 0 ? this.rightRadii : this.bottomRadii;
                }
            }
            else if (index == count - 1) {
                if (SegmentedGroup.this.resources.getBoolean(R.bool.is_left_to_right)) {
                    this.currentRadii = SegmentedGroup.this.getOrientation() == 0 ? this.rightRadii : this.bottomRadii;
                }
                else {
                    this.currentRadii = SegmentedGroup.this.getOrientation() == 0 ? this.leftRadii : this.topRadii;
                }
            }
            else {
                this.currentRadii = this.tinyRadii;
            }
        }

        /**
         * Shape 0 is GradientDrawable.RECTANGLE. The fill and stroke color come from the same
         * reflective (section, key) lookup used for the group's defaults. The stroke width comes
         * from the resource dimension, not the group's strokeWidth field.
         */
        public Drawable checkedDrawable() {
            final Resources resources = SegmentedGroup.this.resources;
            final GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            final String section = SegmentedGroup.this.section;
            final String s = this.decrypt(Gravity.getAbsoluteGravity(0, 0) + 1, new char[0]).intern();
            final int intValue;
            try {
                final Object[] array = new Object[2];
                array[1] = s;
                array[0] = section;
                intValue = (int)((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11001 - AndroidCharacter.getMirror('0'), View.MeasureSpec.getMode(0) + 52, (char)(View.MeasureSpec.getMode(0) + 60509))).getMethod("cancel", String.class, String.class).invoke(null, array);
            }
            catch (final Throwable e) {
                throw rethrow(e.getCause() != null ? e.getCause() : e);
            }
            gradientDrawable.setColor(intValue);
            gradientDrawable.setStroke((int)resources.getDimension(R.dimen.segmented_button_stroke_border), intValue);
            return gradientDrawable;
        }

        /**
         * Built like checkedDrawable but with its own lookup key. styleButton later replaces only
         * its stroke, so this lookup color remains the pressed fill.
         */
        public Drawable pressedDrawable() {
            final Resources resources = SegmentedGroup.this.resources;
            final GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            final String section = SegmentedGroup.this.section;
            final String s = this.decrypt(1 - (KeyEvent.getMaxKeyCode() >> 16), new char[0]).intern();
            final int intValue;
            try {
                final Object[] array = new Object[2];
                array[1] = s;
                array[0] = section;
                final long threadTime = SystemClock.currentThreadTimeMillis();
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                intValue = (int)((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(10952 - TextUtils.indexOf("", '0'), 53 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), (char)(60510 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))).getMethod("cancel", String.class, String.class).invoke(null, array);
            }
            catch (final Throwable e) {
                throw rethrow(e.getCause() != null ? e.getCause() : e);
            }
            gradientDrawable.setColor(intValue);
            gradientDrawable.setStroke((int)resources.getDimension(R.dimen.segmented_button_stroke_border), intValue);
            return gradientDrawable;
        }

        /**
         * Needs no lookup: both fill and stroke use the group's current uncheckedTintColor, which
         * is 0 (transparent) when no attribute supplied it.
         */
        public Drawable uncheckedDrawable() {
            final Resources resources = SegmentedGroup.this.resources;
            final GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setColor(SegmentedGroup.this.uncheckedTintColor);
            gradientDrawable.setStroke((int)resources.getDimension(R.dimen.segmented_button_stroke_border), SegmentedGroup.this.uncheckedTintColor);
            return gradientDrawable;
        }

        /**
         * Chooses radii from the view's current child index and the group's child count. The
         * returned array is the shared cached field, not a per-call array.
         */
        public float[] radiiFor(final View view) {
            this.selectRadii(this.childCount(), this.indexOf(view));
            return this.currentRadii;
        }

        // Decodes a string using the shared key
        private String decrypt(final int count, final char[] data) {
            synchronized (CardView.asInterface) {
                final char[] chars = CardView.onTransact(key, data, count);
                CardView.asBinder = 4;
                while (CardView.asBinder < chars.length) {
                    CardView.cancel = CardView.asBinder - 4;
                    chars[CardView.asBinder] = (char)(int)(chars[CardView.asBinder] ^ chars[CardView.asBinder % 4] ^ CardView.cancel * key);
                    ++CardView.asBinder;
                }
                return new String(chars, 4, chars.length - 4);
            }
        }
    }
}
