/*
 * Draws a divider drawable along one edge of each visible RecyclerView child and reserves matching
 * space for it: below each row in vertical mode, or to the right of each column in horizontal
 * mode. The constructor loads a default divider and checks the orientation. RecyclerView then
 * calls getItemOffsets for each child to add the gap, and calls onDraw each frame, which passes
 * control to drawVertical or drawHorizontal. Error messages are built at run time by decodeString
 * from static key tables. Each call also updates two static counters shared by every instance.
 */
package net.dalnevex.client.android.custom.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import net.dalnevex.client.android.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * stateA and stateB are static, so every decoration in the process advances the same pair.
     * Each update is a non-negative sum taken modulo 128, which keeps both counters within 0..127.
     */
    private static int stateA = 1;
    private static int indexBase = 793480043;
    private static int shift = 25;
    private static short[] shortKeys;
    private static int stateB = 0;
    /**
     * No code here assigns this table, so it is always non-null, and decodeString always reads it
     * rather than shortKeys.
     */
    private static byte[] byteKeys = {-96,-109,-113,-118,-105,-94,-124,-53,67,-104,-28,105,-96,-126,-101,-108,-118,-90,-116,-104,-100,-67,67,-94,-110,-119,-96,-103,-38,80,-104,-41,81,-115,-116,-101,-100,-118,-24,65,-64,-66,-121,85,-108,-101,-118,-88,-126,-101,-98,-111,-116,-104,-28,81,-112,-110,-96,-128,-99,-70,-46,16,7,23,94,-53,19,82,-68,21,17,16,29,14,83,-53,9,26,17,-6,38,-1,62,0,0};
    private static int charBase = 1084575239;

    /**
     * setOrientation accepts only this value and VERTICAL.
     */
    public static final int HORIZONTAL = 0;

    public static final int VERTICAL = 1;


    /**
     * Its intrinsic height in vertical mode, or its intrinsic width otherwise, sets both the gap
     * reserved per item and the thickness that is drawn.
     */
    private Drawable mDivider;

    private int mOrientation;

    /**
     * Reused as scratch for every child in both draw loops, so a draw pass allocates no
     * rectangles.
     */
    private final Rect mBounds = new Rect();

    /**
     * mDivider is assigned before the orientation check, so an invalid orientation throws only
     * after the drawable has been loaded.
     */
    public DividerItemDecoration(Context context, int orientation) {
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);
        setOrientation(orientation);
    }

    /**
     * Any value other than HORIZONTAL or VERTICAL throws IllegalArgumentException before
     * mOrientation is assigned, so the previous orientation is kept.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL) {
            stateA = (stateB + 5) % 128;
            if (orientation != VERTICAL) {
                throw new IllegalArgumentException(decodeString(38, (short)107,-793480043,-1084575166, (byte)0).intern());
            }
        }
        mOrientation = orientation;
        int state = stateB + 101;
        stateA = state % 128;
        if (state % 2 == 0) {
            // throws NullPointerException
            int length = ((Object[])(null)).length;
        }
    }

    public void setDrawable(@NonNull Drawable drawable) {
        int state = stateA + 93;
        stateB = state % 128;
        if (state % 2 != 0) {
            // throws NullPointerException
            ((DividerItemDecoration) null).hashCode();
        }
        // A null drawable throws and leaves the current divider in place.
        if (drawable == null) {
            throw new IllegalArgumentException(decodeString(-1, (short)-16, -793479981, -1084575171, (byte)0).intern());
        }
        mDivider = drawable;
        stateA = (stateB + 13) % 128;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int drawState = stateB + 79;
        stateA = drawState % 128;
        RecyclerView.LayoutManager mLayoutManager = parent.getLayoutManager();
        if (drawState % 2 == 0) {
            // throws NullPointerException
            int length = ((Object[])(null)).length;
        }
        // Without a layout manager there are no laid-out children, so nothing is drawn.
        if (mLayoutManager == null) {
            return;
        }
        // Because setOrientation admits only 0 or 1, any value other than 1 here means HORIZONTAL.
        if (mOrientation != 1) {
            drawHorizontal(c, parent);
            return;
        }
        stateB = (stateA + 123) % 128;
        drawVertical(c, parent);
    }

    @SuppressLint("NewApi")
    private void drawVertical(Canvas c, RecyclerView parent) {
        int right;
        int left;
        int state = stateA + 55;
        stateB = state % 128;
        // Saving before the optional clip lets the restore after the loop undo the clip, leaving
        // the canvas unchanged for later drawing.
        c.save();
        if (state % 2 != 0) {
            // throws NullPointerException
            int length = ((Object[])(null)).length;
        }
        // When the list clips to padding, lines span only the padded width and are clipped to the
        // padded area. For example, width 400 with 16px side padding gives left 16 and right 384.
        // Otherwise lines span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(),
                    right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            right = parent.getWidth();
            left = 0;
        }
        final int childCount = parent.getChildCount();
        int i = 0;
        while (i < childCount) {
            stateB = (stateA + 113) % 128;
            final View child = parent.getChildAt(i);

            // The decorated bounds include the gap from getItemOffsets, so the divider is drawn
            // inside that gap rather than over the child.
            parent.getDecoratedBoundsWithMargins(child, mBounds);

            // Adding translationY makes the line follow a child moved by animation. For example,
            // bounds bottom 200, translation 4.6 and a 2px divider give bottom 205 and top 203.
            final int bottom = mBounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
            i++;
        }
        c.restore();
        int endState = stateB + 125;
        stateA = endState % 128;
        if (endState % 2 == 0) {
            // throws NullPointerException
            ((DividerItemDecoration) null).hashCode();
        }
    }

    @SuppressLint("NewApi")
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int bottom;
        int top;
        c.save();
        if (parent.getClipToPadding()) {
            int state = stateA + 27;
            stateB = state % 128;
            int clipLeft;
            int clipRight;
            if (state % 2 != 0) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() << parent.getPaddingBottom();
                clipLeft = parent.getPaddingLeft();
                clipRight = parent.getWidth() % parent.getPaddingRight();
            } else {
                // Each vertical line runs from the top padding edge to the bottom padding edge,
                // and the clip is the padded interior.
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                clipLeft = parent.getPaddingLeft();
                clipRight = parent.getWidth() - parent.getPaddingRight();
            }
            c.clipRect(clipLeft, top, clipRight, bottom);
        } else {
            // Without clipping to padding, lines run the full height and the canvas is not
            // clipped.
            bottom = parent.getHeight();
            stateA = (stateB + 31) % 128;
            top = 0;
        }

        final int childCount = parent.getChildCount();
        stateA = (stateB + 121) % 128;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Calling getLayoutManager() again here relies on onDraw having already returned when
            // it was null.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            // The line sits at the right edge of the decorated bounds, shifted by translationX.
            // For example, right 300, no translation and a 2px divider give left 298.
            final int right = mBounds.right + Math.round(ViewCompat.getTranslationX(child));
            final int left = right - mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
            stateB = (stateA + 7) % 128;
        }

        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        stateA = (stateB + 81) % 128;
        // Space is reserved only after each item, so the last item also gets a gap. In vertical
        // mode the divider's height is reserved below the item, and otherwise its width is
        // reserved to the right.
        if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            return;
        }
        outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        stateA = (stateB + 115) % 128;
    }

    // Decodes an obfuscated string from the key tables.
    private static String decodeString(int length, short index,int base, int key,byte shiftChar) {
        StringBuilder result = new StringBuilder();
        int iShift = shift;
        // The character count is length plus shift. Only when that sum is exactly -1 is the count
        // read from the key table at indexBase + base.
        int count = length + iShift;
        boolean lookup = count == -1;
        if (!lookup) {
            stateB = (stateA + 117) % 128;
        }
        if (lookup) {
            if (byteKeys == null) {
                count = (short) (shortKeys[indexBase + base] + shift);
            }
            else {
                count = (byte) (byteKeys[indexBase + base] + shift);
                stateA = (stateB + 113) % 128;
            }
        }
        // A count of zero or less returns an empty string.
        if (count > 0) {
            int indIndex = base + count - 2 + indexBase;
            int extra;
            if (lookup) {
                stateA = (stateB + 17) % 128;
                extra = 1;
            } else {
                extra = 0;
            }
            int pos = indIndex + extra;
            // The first character comes from key plus charBase alone. Each later character is
            // derived from the previous one and the table entry at pos, which then moves to the
            // next position.
            char current = (char) (key + charBase);
            result.append(current);
            for (int i = 1; i < count; i++) {
                int next;
                short value;
                if (byteKeys != null) {
                    int state = stateA + 1;
                    stateB = state % 128;
                    if (state % 2 != 0) {
                        next = pos + 11;
                        current <<= (byte) (byteKeys[pos] % index) & shiftChar;
                    } else {
                        next = pos - 1;
                        value = (byte) (byteKeys[pos] + index);
                        current += value ^ shiftChar;
                    }
                }
                else {
                    next = pos - 1;
                    value = (short) (shortKeys[pos] + index);
                    current += value ^ shiftChar;
                }
                pos = next;
                result.append(current);
            }
        }
        return result.toString();
    }
}
