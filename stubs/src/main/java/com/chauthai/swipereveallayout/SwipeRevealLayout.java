// Stand-in for the SwipeRevealLayout library view (not served by the Maven registry): a
// FrameLayout whose last child (the main view) slides left, by a drag or open(), to reveal the
// first child (the secondary view) behind it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    interface OnOpenListener {
        void onOpened(SwipeRevealLayout layout);
    }

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    private final int touchSlop;
    private boolean opened;
    private boolean lockDrag;
    private float downX;
    private boolean dragging;
    OnOpenListener onOpenListener;
    private SwipeListener swipeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        // XML attributes are not read here, so settings such as the drag edge and mode set in a
        // layout file have no effect; the library reads them from attrs.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    public void open(boolean animation) {
        moveTo(-revealWidth(), animation);
        opened = true;
        if (onOpenListener != null) {
            onOpenListener.onOpened(this);
        }
        if (swipeListener != null) {
            swipeListener.onOpened(this);
        }
    }

    public void close(boolean animation) {
        moveTo(0, animation);
        opened = false;
        if (swipeListener != null) {
            swipeListener.onClosed(this);
        }
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    private void moveTo(float x, boolean animation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        if (animation) {
            main.animate().translationX(x).start();
        } else {
            main.setTranslationX(x);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lockDrag) {
            return super.onTouchEvent(ev);
        }
        View main = mainView();
        int width = revealWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (main != null) {
                    float start = opened ? -width : 0;
                    main.setTranslationX(Math.max(-width, Math.min(0, start + ev.getX() - downX)));
                    if (swipeListener != null && width > 0) {
                        swipeListener.onSlide(this, -main.getTranslationX() / width);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (main != null && width > 0 && -main.getTranslationX() > width / 2f) {
                    open(true);
                } else {
                    close(true);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
