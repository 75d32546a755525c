package net.dalnevex.client.android.managers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.graphics.FontIconDrawable;
import net.dalnevex.client.android.utils.ColorUtil;
import net.dalnevex.client.android.utils.ScreenUtil;
import net.dalnevex.client.android.utils.ViewUtil;

public class AppearanceManager {
    private static AppearanceManager appearanceManager;
    private static long keyMultiplier;
    private static char[] charTable;
    private static int stateValue;
    private static final byte[] encodedBytes;
    private static int keyIndex;
    private static byte xorKey;
    private static int toggleState;
    private Context context = CnxComBaseApp.getContext();
    private Typeface iconFont = Typeface.createFromAsset(this.context.getAssets(), "fonts/icons.ttf");

    static {
        toggleState = 1;
        loadCharTable();
        encodedBytes = new byte[]{};
        keyIndex = 33;
        xorKey = -58;
        int next = stateValue + 43;
        toggleState = next % 128;
        if (next % 2 == 0) {
            ((AppearanceManager) null).superHashCode();
        }
    }

    private AppearanceManager(Context context2) {
    }

    public static synchronized AppearanceManager getInstance(Context context2) {
        int next = stateValue + 79;
        toggleState = next % 128;
        int parity = next % 2;
        if (appearanceManager == null) {
            appearanceManager = new AppearanceManager(context2);
            int next2 = stateValue + 61;
            toggleState = next2 % 128;
            int parity2 = next2 % 2;
        }
        return appearanceManager;
    }

    public Typeface getIconFont() {
        int next = stateValue + 29;
        toggleState = next % 128;
        int parity = next % 2;
        Typeface typeface = this.iconFont;
        int next2 = stateValue + 75;
        toggleState = next2 % 128;
        int parity2 = next2 % 2;
        return typeface;
    }

    public Drawable getDropDownIcon() {
        int next = toggleState + 25;
        stateValue = next % 128;
        int parity = next % 2;
        Drawable drawable = this.context.getResources().getDrawable(R.drawable.drop_down_arrow);
        int intrinsicHeight = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), intrinsicHeight);
        int next2 = toggleState + 117;
        stateValue = next2 % 128;
        int parity2 = next2 % 2;
        return drawable;
    }

    public void drawViewBorder(View view, int backgroundColorResourse, Context context2, int strokeColor, int color) {
        GradientDrawable sd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{17170445, 17170445});
        sd.setCornerRadius(5.0f);
        if (backgroundColorResourse != 0) {
            if (view instanceof EditText) {
                ViewUtil.setBackgroundDrawable(view, new EditText(context2).getBackground());
            } else if (!(view instanceof Button)) {
                sd.setStroke(0, color);
                ViewUtil.setBackgroundDrawable(view, sd);
            } else {
                int next = toggleState + 35;
                stateValue = next % 128;
                int parity = next % 2;
                ((Button) view).setBackgroundColor(color);
            }
        } else if (view instanceof Button) {
            int next2 = toggleState + 121;
            stateValue = next2 % 128;
            int parity2 = next2 % 2;
            ((Button) view).setBackgroundColor(strokeColor);
        } else {
            sd.setStroke(2, strokeColor);
            ViewUtil.setBackgroundDrawable(view, sd);
            int next3 = toggleState + 23;
            stateValue = next3 % 128;
            int parity3 = next3 % 2;
        }
    }

    public Drawable getMainHeaderBackground(String themeCode) {
        Resources resources = this.context.getResources();
        int startColor = ColorUtil.getColor(themeCode, decryptChars(0, '\u0000', 14).intern());
        int endColor = ColorUtil.getColor(themeCode, decryptChars(14, '\u0000', 25).intern());
        LayerDrawable result = new LayerDrawable(new Drawable[]{new ColorDrawable(endColor), new ColorDrawable(startColor)});
        result.setLayerInset(1, 0, 0, 0, (int) ScreenUtil.dpToPx(resources, 1.0f));
        int next = stateValue + 11;
        toggleState = next % 128;
        int parity = next % 2;
        return result;
    }

    public Drawable getMainHeaderOptionsBarBackground(String themeCode) {
        Resources resources = this.context.getResources();
        int startColor = ColorUtil.getColor(themeCode, decryptChars(39, '\u00c9', 26).intern());
        int endColor = ColorUtil.getColor(themeCode, decryptChars(65, '\ue003', 37).intern());
        LayerDrawable result = new LayerDrawable(new Drawable[]{new ColorDrawable(endColor), new ColorDrawable(startColor)});
        result.setLayerInset(1, 0, 0, 0, (int) ScreenUtil.dpToPx(resources, 1.0f));
        int next = stateValue + 17;
        toggleState = next % 128;
        if (next % 2 != 0) {
            return result;
        }
        int size = ((Object[]) null).length;
        return result;
    }

    public void addMainHeaderSubView(View container, int layoutResourceToBeAddedTo, View view, String tag) {
        if (view != null) {
            int next = toggleState + 25;
            stateValue = next % 128;
            int parity = next % 2;
            if (layoutResourceToBeAddedTo > 0) {
                LinearLayout linear = (LinearLayout) container.findViewById(layoutResourceToBeAddedTo);
                if (linear != null) {
                    int next2 = stateValue + 41;
                    toggleState = next2 % 128;
                    if (next2 % 2 != 0) {
                        linear.addView(view);
                        view.setTag(tag);
                        return;
                    }
                    linear.addView(view);
                    view.setTag(tag);
                    ((AppearanceManager) null).superHashCode();
                }
            }
        }
    }

    public void styleMainHeaderImageButton(ImageButton button, int resourceIcon, int buttonId, String themeCode) {
        if (button == null) {
            return;
        }
        Resources resources = this.context.getResources();
        final int buttonSize = resources.getDimensionPixelSize(R.dimen.main_header_min_height);
        final float iconSize = ScreenUtil.dpToPx(resources, 20.0f);
        int padding = (int) ((((float) buttonSize) - iconSize) / 2.0f);
        button.setPadding(padding, padding, padding, padding);
        button.setMinimumWidth(buttonSize);
        button.setMinimumHeight(buttonSize);
        int stateDefaultBackgroundColor;
        if (buttonId == R.id.view_header_options) {
            int next = stateValue + 61;
            toggleState = next % 128;
            stateDefaultBackgroundColor = ColorUtil.getColor(themeCode,
                    (next % 2 == 0 ? decryptChars(80, '\u0000', 81) : decryptChars(102, '\u0000', 26)).intern());
        } else {
            stateDefaultBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(128, '\u0d51', 18).intern());
        }
        int statePressedBackgroundColor = buttonId == R.id.view_header_options ? ColorUtil.getColor(themeCode, decryptChars(146, '\u6e7e', 34).intern())
                : ColorUtil.getColor(themeCode, decryptChars(180, '\u07c8', 26).intern());
        ColorDrawable disabledImageSE = new ColorDrawable(stateDefaultBackgroundColor);
        ColorDrawable pressedImageSE = new ColorDrawable(statePressedBackgroundColor);
        StateListDrawable stateListDrawableImageSE = new StateListDrawable();
        stateListDrawableImageSE.addState(new int[]{16842919}, pressedImageSE);
        stateListDrawableImageSE.addState(new int[0], disabledImageSE);
        ViewUtil.setBackgroundDrawable(button, stateListDrawableImageSE);
        if (resourceIcon > 0) {
            int next = toggleState + 3;
            stateValue = next % 128;
            int stateDefaultFontColor;
            if (buttonId != R.id.view_header_options) {
                stateDefaultFontColor = ColorUtil.getColor(themeCode, decryptChars(234, '\u0000', 20).intern());
                int next2 = toggleState + 81;
                stateValue = next2 % 128;
                int parity2 = next2 % 2;
            } else {
                stateDefaultFontColor = ColorUtil.getColor(themeCode, decryptChars(206, '\ud52e', 28).intern());
            }
            String iconText = resources.getString(resourceIcon);
            button.setImageDrawable(new FontIconDrawable(iconText.startsWith(decryptChars(254, '\u0000', 4).intern())
                    ? decodeBase64Xor(iconText.substring(4)).intern() : iconText, stateDefaultFontColor, iconSize));
        }
    }

    public void styleMainHeaderButton(Button button, String buttonText, int resourceIcon, int buttonId, String themeCode) {
        int next = toggleState + 63;
        stateValue = next % 128;
        if (next % 2 != 0) {
            int size = ((Object[]) null).length;
        }
        if (button == null) {
            return;
        }
        Resources resources = this.context.getResources();
        button.setPadding(0, 0, 0, 0);
        int minBtnWidth = resources.getDimensionPixelSize(R.dimen.main_header_min_height);
        button.setMinimumWidth(minBtnWidth);
        button.setMinimumHeight(minBtnWidth);
        button.setTextSize(16.0f);
        int fontColor;
        if (buttonId == R.id.view_header_options) {
            int next2 = toggleState + 53;
            stateValue = next2 % 128;
            fontColor = ColorUtil.getColor(themeCode,
                    (next2 % 2 != 0 ? decryptChars(29874, '\ud52e', 78) : decryptChars(206, '\ud52e', 28)).intern());
        } else {
            fontColor = ColorUtil.getColor(themeCode, decryptChars(234, '\u0000', 20).intern());
        }
        button.setTextColor(fontColor);
        button.setText(buttonText);
        button.setGravity(17);
        int stateDefaultBackgroundColor = buttonId == R.id.view_header_options ? ColorUtil.getColor(themeCode, decryptChars(102, '\u0000', 26).intern())
                : ColorUtil.getColor(themeCode, decryptChars(128, '\u0d51', 18).intern());
        int statePressedBackgroundColor = buttonId == R.id.view_header_options ? ColorUtil.getColor(themeCode, decryptChars(146, '\u6e7e', 34).intern())
                : ColorUtil.getColor(themeCode, decryptChars(180, '\u07c8', 26).intern());
        ColorDrawable disabledImage = new ColorDrawable(stateDefaultBackgroundColor);
        ColorDrawable pressedImage = new ColorDrawable(statePressedBackgroundColor);
        StateListDrawable stateListDrawableSE = new StateListDrawable();
        stateListDrawableSE.addState(new int[]{16842919}, pressedImage);
        stateListDrawableSE.addState(new int[0], disabledImage);
        ViewUtil.setBackgroundDrawable(button, stateListDrawableSE);
        if (resourceIcon > 0) {
            int next3 = stateValue + 63;
            toggleState = next3 % 128;
            int parity3 = next3 % 2;
            float dpToPx = ScreenUtil.dpToPx(resources, 20.0f);
            int stateDefaultFontColor = buttonId != R.id.view_header_options ? ColorUtil.getColor(themeCode, decryptChars(234, '\u0000', 20).intern())
                    : ColorUtil.getColor(themeCode, decryptChars(206, '\ud52e', 28).intern());
            String iconText = resources.getString(resourceIcon);
            button.setCompoundDrawables(new FontIconDrawable(iconText.startsWith(decryptChars(254, '\u0000', 4).intern())
                    ? decodeBase64Xor(iconText.substring(4)).intern() : iconText, stateDefaultFontColor, dpToPx), null, null, null);
        }
    }

    public void setMainHeaderImageButton(Context context2, View container, int buttonId, int resourceIcon, String viewId, String themeCode, View.OnClickListener onClickListener) {
        if (resourceIcon <= 0) {
            int next = stateValue + 99;
            toggleState = next % 128;
            int parity = next % 2;
            return;
        }
        ImageButton button = new ImageButton(context2);
        styleMainHeaderImageButton(button, resourceIcon, buttonId, themeCode);
        FrameLayout.LayoutParams payload = new FrameLayout.LayoutParams(-2, -2);
        payload.setMargins(0, 0, 0, 0);
        payload.gravity = 17;
        button.setLayoutParams(payload);
        button.setOnClickListener(onClickListener);
        addMainHeaderSubView(container, buttonId, button, viewId);
        int next2 = stateValue + 29;
        toggleState = next2 % 128;
        int parity2 = next2 % 2;
    }

    public void setMainHeaderButton(Context context2, View container, int buttonId, String buttonText, int resourceIcon, String viewId, String themeCode, View.OnClickListener onClickListener) {
        int next = toggleState + 83;
        stateValue = next % 128;
        int parity = next % 2;
        if (buttonText == null) {
            int next2 = toggleState + 87;
            stateValue = next2 % 128;
            int parity2 = next2 % 2;
            return;
        }
        Button btn = new Button(context2);
        styleMainHeaderButton(btn, buttonText, resourceIcon, buttonId, themeCode);
        FrameLayout.LayoutParams payload = new FrameLayout.LayoutParams(-2, -2);
        payload.setMargins(0, 0, 0, 0);
        payload.gravity = 17;
        btn.setLayoutParams(payload);
        btn.setOnClickListener(onClickListener);
        addMainHeaderSubView(container, buttonId, btn, viewId);
    }

    public void applyButton1Style(View view, String themeCode) {
        int next = stateValue + 47;
        toggleState = next % 128;
        if (next % 2 == 0) {
            ((AppearanceManager) null).superHashCode();
        }
        if (view == null) {
            return;
        }
        this.context.getResources();
        int fontColor = ColorUtil.getColor(themeCode, decryptChars(258, '\u0000', 18).intern());
        if (view instanceof TextView) {
            int next2 = stateValue + 73;
            toggleState = next2 % 128;
            TextView text = (TextView) view;
            text.setTextColor(fontColor);
            text.setTextSize(16.0f);
            if (next2 % 2 == 0) {
                ((AppearanceManager) null).superHashCode();
            }
        }
        int stateDefaultBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(276, '\u0000', 10).intern());
        int statePressedBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(286, '\u1ae0', 18).intern());
        int stateDisabledBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(304, '\u0000', 19).intern());
        ColorDrawable disabledImage = new ColorDrawable(stateDefaultBackgroundColor);
        ColorDrawable pressedImage = new ColorDrawable(statePressedBackgroundColor);
        ColorDrawable disabledImage2 = new ColorDrawable(stateDisabledBackgroundColor);
        StateListDrawable stateListDrawableSE = new StateListDrawable();
        stateListDrawableSE.addState(new int[]{16842919}, pressedImage);
        stateListDrawableSE.addState(new int[]{-16842910}, disabledImage2);
        stateListDrawableSE.addState(new int[0], disabledImage);
        ViewUtil.setBackgroundDrawable(view, stateListDrawableSE);
    }

    public void applyCustomDialogButtonStyle(Button btn) {
        int next = stateValue + 69;
        toggleState = next % 128;
        applyCustomDialogButtonStyle(btn, -1);
        if (next % 2 == 0) {
            ((AppearanceManager) null).superHashCode();
        }
        int next2 = toggleState + 39;
        stateValue = next2 % 128;
        int parity = next2 % 2;
    }

    public void applyCustomDialogButtonStyle(Button btn, int fontColor) {
        int next = toggleState + 19;
        stateValue = next % 128;
        if (next % 2 != 0) {
            int quotient = 93 / 0;
        }
        if (btn == null) {
            return;
        }
        int startColor = ColorUtil.getColor(decryptChars(323, '\u0000', 13).intern());
        ColorDrawable disabledImage = new ColorDrawable(startColor);
        StateListDrawable compound = new StateListDrawable();
        compound.addState(new int[0], disabledImage);
        ViewUtil.setBackgroundDrawable(btn, compound);
        int[][] btnStates = new int[][]{new int[]{-16842919}, new int[]{16842919}};
        int[] textColors = new int[]{this.context.getResources().getColor(R.color.dialog_btn_text),
                this.context.getResources().getColor(R.color.dialog_btn_text_pressed)};
        if (fontColor != -1) {
            textColors[0] = fontColor;
        }
        btn.setTextColor(new ColorStateList(btnStates, textColors));
        int next2 = stateValue + 15;
        toggleState = next2 % 128;
        int parity = next2 % 2;
    }

    public void applyListItemStyle(View view) {
        int next = stateValue + 61;
        toggleState = next % 128;
        int parity = next % 2;
        if (view == null) {
            int next2 = stateValue + 59;
            toggleState = next2 % 128;
            if (next2 % 2 == 0) {
                ((AppearanceManager) null).superHashCode();
            }
            return;
        }
        int startColor = ColorUtil.getColor(decryptChars(336, '\u0728', 19).intern());
        int endColor = ColorUtil.getColor(decryptChars(355, '\u9166', 20).intern());
        ColorDrawable disabledImage = new ColorDrawable(startColor);
        ColorDrawable pressedImage = new ColorDrawable(endColor);
        StateListDrawable compound = new StateListDrawable();
        compound.addState(new int[]{16842919}, pressedImage);
        compound.addState(new int[0], disabledImage);
        ViewUtil.setBackgroundDrawable(view, compound);
    }

    public void applyAudioConferenceListItemStyle(View view) {
        int next = stateValue + 19;
        toggleState = next % 128;
        if (next % 2 == 0) {
            ((AppearanceManager) null).superHashCode();
        }
        if (view == null) {
            int next2 = toggleState + 25;
            stateValue = next2 % 128;
            int parity = next2 % 2;
            return;
        }
        String colorName = decryptChars(375, '\u0000', 37).intern();
        int startColor = ColorUtil.getColor(colorName);
        ColorDrawable disabledImage = new ColorDrawable(startColor);
        StateListDrawable compound = new StateListDrawable();
        compound.addState(new int[0], disabledImage);
        ViewUtil.setBackgroundDrawable(view, compound);
    }

    public void applyButton2Style(View view, String themeCode) {
        int next = stateValue + 61;
        toggleState = next % 128;
        int parity = next % 2;
        if (parity == 0) {
            ((AppearanceManager) null).superHashCode();
        }
        if (view == null) {
            int next2 = stateValue + 47;
            toggleState = next2 % 128;
            if (next2 % 2 != 0) {
                return;
            }
            ((AppearanceManager) null).superHashCode();
            return;
        }
        Resources resources = this.context.getResources();
        int fontColor = ColorUtil.getColor(themeCode, decryptChars(412, '\u0000', 18).intern());
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextColor(fontColor);
            text.setTextSize(16.0f);
        }
        int stateDefaultBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(430, '\u7029', 10).intern());
        int statePressedBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(440, '\u0000', 18).intern());
        int strokeColor = ColorUtil.getColor(themeCode, decryptChars(458, '\u0000', 14).intern());
        GradientDrawable defaultBg = new GradientDrawable();
        defaultBg.setShape(0);
        defaultBg.setColor(stateDefaultBackgroundColor);
        defaultBg.setStroke((int) ScreenUtil.dpToPx(resources, 1.0f), strokeColor);
        GradientDrawable pressedBg = new GradientDrawable();
        pressedBg.setShape(0);
        pressedBg.setColor(statePressedBackgroundColor);
        pressedBg.setStroke((int) ScreenUtil.dpToPx(resources, 1.0f), strokeColor);
        StateListDrawable stateListDrawableSE = new StateListDrawable();
        stateListDrawableSE.addState(new int[]{16842919}, pressedBg);
        stateListDrawableSE.addState(new int[0], defaultBg);
        ViewUtil.setBackgroundDrawable(view, stateListDrawableSE);
    }

    public void applyButton3Style(View view, String themeCode) {
        if (view == null) {
            return;
        }
        this.context.getResources();
        int fontColor = ColorUtil.getColor(themeCode, decryptChars(472, '\u16fc', 18).intern());
        if (!(view instanceof TextView)) {
            if (view instanceof ViewGroup) {
                int next = toggleState + 21;
                stateValue = next % 128;
                ViewGroup vGroup = (ViewGroup) view;
                int childCount = vGroup.getChildCount();
                int index = next % 2 != 0 ? 1 : 0;
                for (; index < childCount; index++) {
                    int next2 = toggleState + 97;
                    stateValue = next2 % 128;
                    int parity2 = next2 % 2;
                    View child = vGroup.getChildAt(index);
                    if (child instanceof TextView) {
                        ((TextView) child).setTextColor(fontColor);
                    }
                }
            }
        } else {
            int next3 = stateValue + 109;
            toggleState = next3 % 128;
            int parity3 = next3 % 2;
            ((TextView) view).setTextColor(fontColor);
            int next4 = stateValue + 33;
            toggleState = next4 % 128;
            int parity4 = next4 % 2;
        }
        int stateDefaultBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(490, '\u0000', 10).intern());
        int statePressedBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(500, '\u6a7a', 18).intern());
        GradientDrawable defaultBg = new GradientDrawable();
        defaultBg.setColor(stateDefaultBackgroundColor);
        defaultBg.setShape(1);
        GradientDrawable pressedBg = new GradientDrawable();
        pressedBg.setColor(statePressedBackgroundColor);
        pressedBg.setShape(1);
        StateListDrawable stateListDrawableSE = new StateListDrawable();
        stateListDrawableSE.addState(new int[]{16842919}, pressedBg);
        stateListDrawableSE.addState(new int[0], defaultBg);
        ViewUtil.setBackgroundDrawable(view, stateListDrawableSE);
        int next5 = stateValue + 89;
        toggleState = next5 % 128;
        if (next5 % 2 == 0) {
            int quotient = 83 / 0;
        }
    }

    public void applyUiPickerViewButtonStyle(Button button) {
        try {
            String styleKey = decryptChars(635, '\ufade', 10).intern();
            Resources res = this.context.getResources();
            String fontColorName = decryptChars(518, '\u0000', 37).intern();
            String resourceType = decryptChars(555, '\ucb81', 5).intern();
            Context context2 = this.context;
            String packageName;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context2, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier = res.getIdentifier(fontColorName, resourceType, packageName);
            String defaultColorName = decryptChars(560, '\u5918', 37).intern();
            String resourceType2 = decryptChars(555, '\ucb81', 5).intern();
            Context context3 = this.context;
            int next = toggleState + 107;
            stateValue = next % 128;
            int parity = next % 2;
            String packageName2;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName2 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context3, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier2 = res.getIdentifier(defaultColorName, resourceType2, packageName2);
            String pressedColorName = decryptChars(597, '\u0000', 38).intern();
            String resourceType3 = decryptChars(555, '\ucb81', 5).intern();
            Context context4 = this.context;
            String packageName3;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName3 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context4, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier3 = res.getIdentifier(pressedColorName, resourceType3, packageName3);
            if (styleKey.equals(decryptChars(645, '\u3176', 9).intern())) {
                int next2 = stateValue + 39;
                toggleState = next2 % 128;
                applyRoundCornerRectangleButtonStyle(button, identifier, identifier2, identifier3);
                if (next2 % 2 == 0) {
                    ((AppearanceManager) null).superHashCode();
                }
            } else if (styleKey.equals(decryptChars(654, '\ucb5a', 9).intern())) {
                int next3 = toggleState + 47;
                stateValue = next3 % 128;
                int parity3 = next3 % 2;
                applyRoundCornerRectangleButtonStyle(button, identifier, identifier2, identifier3);
                int next4 = stateValue + 33;
                toggleState = next4 % 128;
                int parity4 = next4 % 2;
            } else if (styleKey.equals(decryptChars(663, '\u0000', 7).intern())) {
                int next5 = stateValue + 45;
                toggleState = next5 % 128;
                applyOvalButtonStyle(button, identifier, identifier2, identifier3);
                if (next5 % 2 == 0) {
                    ((AppearanceManager) null).superHashCode();
                }
            } else if (styleKey.equals(styleKey)) {
                int next6 = stateValue + 57;
                toggleState = next6 % 128;
                applyOvalButtonStyle(button, identifier, identifier2, identifier3);
                if (next6 % 2 == 0) {
                    int size = ((Object[]) null).length;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void applyChatVoiceContainerPlayButtonStyle(Button button) {
        try {
            int next = toggleState + 51;
            stateValue = next % 128;
            Resources resources;
            String fontColorName;
            String resourceTypeText;
            if (next % 2 != 0) {
                resources = this.context.getResources();
                fontColorName = decryptChars(23226, '\u0000', 55).intern();
                resourceTypeText = decryptChars(14494, '\ucb81', 2);
            } else {
                resources = this.context.getResources();
                fontColorName = decryptChars(670, '\u0000', 50).intern();
                resourceTypeText = decryptChars(555, '\ucb81', 5);
            }
            String resourceType = resourceTypeText.intern();
            Context context2 = this.context;
            int next2 = stateValue + 93;
            toggleState = next2 % 128;
            int parity2 = next2 % 2;
            String packageName;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context2, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier = resources.getIdentifier(fontColorName, resourceType, packageName);
            String defaultColorName = decryptChars(720, '\u3e80', 47).intern();
            String resourceType2 = decryptChars(555, '\ucb81', 5).intern();
            Context context3 = this.context;
            String packageName2;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName2 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context3, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier2 = resources.getIdentifier(defaultColorName, resourceType2, packageName2);
            String pressedColorName = decryptChars(767, '\u0000', 48).intern();
            String resourceType3 = decryptChars(555, '\ucb81', 5).intern();
            Context context4 = this.context;
            int next3 = stateValue + 115;
            toggleState = next3 % 128;
            int parity3 = next3 % 2;
            String packageName3;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName3 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context4, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            applyOvalButtonStyle(button, identifier, identifier2, resources.getIdentifier(pressedColorName, resourceType3, packageName3));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void applyChatVoiceContainerUndoButtonStyle(Button button) {
        try {
            int next = toggleState + 43;
            stateValue = next % 128;
            int parity = next % 2;
            Resources resources = this.context.getResources();
            String fontColorName = decryptChars(670, '\u0000', 50).intern();
            String resourceType = decryptChars(555, '\ucb81', 5).intern();
            Context context2 = this.context;
            int next2 = toggleState + 117;
            stateValue = next2 % 128;
            int parity2 = next2 % 2;
            String packageName;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context2, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier = resources.getIdentifier(fontColorName, resourceType, packageName);
            String defaultColorName = decryptChars(815, '\u0000', 47).intern();
            String resourceType2 = decryptChars(555, '\ucb81', 5).intern();
            Context context3 = this.context;
            String packageName2;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName2 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context3, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier2 = resources.getIdentifier(defaultColorName, resourceType2, packageName2);
            String pressedColorName = decryptChars(862, '\uc327', 48).intern();
            String resourceType3 = decryptChars(555, '\ucb81', 5).intern();
            Context context4 = this.context;
            int next3 = toggleState + 123;
            stateValue = next3 % 128;
            int parity3 = next3 % 2;
            int next4 = stateValue + 17;
            toggleState = next4 % 128;
            int parity4 = next4 % 2;
            String packageName3;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName3 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context4, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            applyOvalButtonStyle(button, identifier, identifier2, resources.getIdentifier(pressedColorName, resourceType3, packageName3));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void applyChatMicButtonStyle(Button button) {
        try {
            Resources resources = this.context.getResources();
            String fontColorName = decryptChars(910, '\u0000', 27).intern();
            String resourceType = decryptChars(555, '\ucb81', 5).intern();
            Context context2 = this.context;
            String packageName;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context2, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier = resources.getIdentifier(fontColorName, resourceType, packageName);
            String defaultColorName = decryptChars(937, '\u0000', 32).intern();
            String resourceType2 = decryptChars(555, '\ucb81', 5).intern();
            Context context3 = this.context;
            int next = toggleState + 57;
            stateValue = next % 128;
            int parity = next % 2;
            String packageName2;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName2 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context3, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier2 = resources.getIdentifier(defaultColorName, resourceType2, packageName2);
            String pressedColorName = decryptChars(969, '\uc67a', 33).intern();
            String resourceType3 = decryptChars(555, '\ucb81', 5).intern();
            Context context4 = this.context;
            int next2 = toggleState + 41;
            stateValue = next2 % 128;
            int parity2 = next2 % 2;
            String packageName3;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName3 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context4, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            applyOvalButtonStyle(button, identifier, identifier2, resources.getIdentifier(pressedColorName, resourceType3, packageName3));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void applyChatAttachmentButtonStyle(Button button) {
        try {
            int next = toggleState + 17;
            stateValue = next % 128;
            Resources resources;
            String fontColorName;
            String resourceType;
            Context context2;
            if (next % 2 != 0) {
                resources = this.context.getResources();
                fontColorName = decryptChars(23646, '\u78a6', 88).intern();
                resourceType = decryptChars(16261, '\ucb81', 3).intern();
                context2 = this.context;
            } else {
                resources = this.context.getResources();
                fontColorName = decryptChars(1002, '\u78a6', 42).intern();
                resourceType = decryptChars(555, '\ucb81', 5).intern();
                context2 = this.context;
            }
            String packageName;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context2, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier = resources.getIdentifier(fontColorName, resourceType, packageName);
            String defaultColorName = decryptChars(1044, '\u0000', 47).intern();
            String resourceType2 = decryptChars(555, '\ucb81', 5).intern();
            Context context3 = this.context;
            int next2 = toggleState + 107;
            stateValue = next2 % 128;
            int parity2 = next2 % 2;
            String packageName2;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName2 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context3, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier2 = resources.getIdentifier(defaultColorName, resourceType2, packageName2);
            String pressedColorName = decryptChars(1091, '\u3220', 48).intern();
            String resourceType3 = decryptChars(555, '\ucb81', 5).intern();
            Context context4 = this.context;
            int next3 = toggleState + 45;
            stateValue = next3 % 128;
            int parity3 = next3 % 2;
            String packageName3;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName3 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context4, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            applyOvalButtonStyle(button, identifier, identifier2, resources.getIdentifier(pressedColorName, resourceType3, packageName3));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void applyChatMultiSelectContentButtonStyle(Button button) {
        try {
            Resources resources = this.context.getResources();
            String fontColorName = decryptChars(1139, '\uafd7', 52).intern();
            String resourceType = decryptChars(555, '\ucb81', 5).intern();
            Context context2 = this.context;
            String packageName;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context2, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier = resources.getIdentifier(fontColorName, resourceType, packageName);
            String defaultColorName = decryptChars(1191, '\u0000', 57).intern();
            String resourceType2 = decryptChars(555, '\ucb81', 5).intern();
            Context context3 = this.context;
            int next = stateValue + 77;
            toggleState = next % 128;
            int parity = next % 2;
            int next2 = stateValue + 101;
            toggleState = next2 % 128;
            int parity2 = next2 % 2;
            String packageName2;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName2 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context3, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier2 = resources.getIdentifier(defaultColorName, resourceType2, packageName2);
            String pressedColorName = decryptChars(1248, '\u0000', 58).intern();
            String resourceType3 = decryptChars(555, '\ucb81', 5).intern();
            Context context4 = this.context;
            String packageName3;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName3 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context4, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier3 = resources.getIdentifier(pressedColorName, resourceType3, packageName3);
            applyOvalButtonStyle(button, identifier, identifier2, identifier3);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void applyChatAttachmentRECButtonStyle(Button button) {
        try {
            int next = toggleState + 93;
            stateValue = next % 128;
            Resources resources;
            String fontColorName;
            String resourceTypeText;
            if (next % 2 != 0) {
                resources = this.context.getResources();
                fontColorName = decryptChars(23893, '\u5d3d', 29).intern();
                resourceTypeText = decryptChars(15061, '\ucb81', 4);
            } else {
                resources = this.context.getResources();
                fontColorName = decryptChars(1306, '\u5d3d', 43).intern();
                resourceTypeText = decryptChars(555, '\ucb81', 5);
            }
            String resourceType = resourceTypeText.intern();
            Context context2 = this.context;
            String packageName;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context2, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier = resources.getIdentifier(fontColorName, resourceType, packageName);
            String defaultColorName = decryptChars(1349, '\u0000', 45).intern();
            String resourceType2 = decryptChars(555, '\ucb81', 5).intern();
            Context context3 = this.context;
            String packageName2;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName2 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context3, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier2 = resources.getIdentifier(defaultColorName, resourceType2, packageName2);
            String pressedColorName = decryptChars(1394, '\u0000', 46).intern();
            String resourceType3 = decryptChars(555, '\ucb81', 5).intern();
            Context context4 = this.context;
            int next2 = stateValue + 29;
            toggleState = next2 % 128;
            int parity2 = next2 % 2;
            String packageName3;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName3 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context4, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            applyOvalButtonStyle(button, identifier, identifier2, resources.getIdentifier(pressedColorName, resourceType3, packageName3));
            int next3 = toggleState + 97;
            stateValue = next3 % 128;
            if (next3 % 2 != 0) {
                int size = ((Object[]) null).length;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void applyUnReadMsgCountStyle(TextView textView) {
        try {
            Resources resources = this.context.getResources();
            String fontColorName = decryptChars(1440, '\u5293', 48).intern();
            String resourceType = decryptChars(555, '\ucb81', 5).intern();
            Context context2 = this.context;
            String packageName;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context2, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier = resources.getIdentifier(fontColorName, resourceType, packageName);
            String defaultColorName = decryptChars(1488, '\u0000', 46).intern();
            String resourceType2 = decryptChars(555, '\ucb81', 5).intern();
            Context context3 = this.context;
            int next = toggleState + 11;
            stateValue = next % 128;
            int parity = next % 2;
            String packageName2;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName2 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context3, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int identifier2 = resources.getIdentifier(defaultColorName, resourceType2, packageName2);
            String pressedColorName = decryptChars(1488, '\u0000', 46).intern();
            String resourceType3 = decryptChars(555, '\ucb81', 5).intern();
            Context context4 = this.context;
            int next2 = toggleState + 25;
            stateValue = next2 % 128;
            int parity2 = next2 % 2;
            String packageName3;
            try {
                byte nameSeed = (byte) (keyIndex & 7);
                byte negatedSeed = (byte) -nameSeed;
                packageName3 = (String) Class.forName(decryptName(nameSeed, negatedSeed, (byte) -negatedSeed))
                        .getMethod(decryptName((byte) encodedBytes[38], (byte) -encodedBytes[4], (byte) encodedBytes[38]), (Class<?>[]) null)
                        .invoke(context4, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            applyOvalButtonStyle(textView, identifier, identifier2, resources.getIdentifier(pressedColorName, resourceType3, packageName3));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void applyOvalButtonStyle(View view, int fontColor, int stateDefaultBackgroundColor, int statePressedBackgroundColor) {
        if (view == null) {
            int next = stateValue + 7;
            toggleState = next % 128;
            int parity = next % 2;
            return;
        }
        Resources r = this.context.getResources();
        if (view instanceof Button) {
            int next2 = toggleState + 5;
            stateValue = next2 % 128;
            Button b = (Button) view;
            b.setTextColor(r.getColor(fontColor));
            if (next2 % 2 != 0) {
                int size = ((Object[]) null).length;
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(r.getColor(fontColor));
        }
        GradientDrawable defaultBg = new GradientDrawable();
        defaultBg.setColor(r.getColor(stateDefaultBackgroundColor));
        defaultBg.setShape(1);
        GradientDrawable pressedBg = new GradientDrawable();
        pressedBg.setColor(r.getColor(statePressedBackgroundColor));
        pressedBg.setShape(1);
        StateListDrawable stateListDrawableSE = new StateListDrawable();
        stateListDrawableSE.addState(new int[]{16842919}, pressedBg);
        stateListDrawableSE.addState(new int[0], defaultBg);
        ViewUtil.setBackgroundDrawable(view, stateListDrawableSE);
    }

    public void applyRoundCornerRectangleButtonStyle(Button btn, int fontColor, int stateDefaultBackgroundColor, int statePressedBackgroundColor) {
        int next = stateValue + 91;
        toggleState = next % 128;
        if (next % 2 == 0) {
            int size = ((Object[]) null).length;
        }
        if (btn == null) {
            return;
        }
        Resources r = this.context.getResources();
        btn.setTextColor(r.getColor(fontColor));
        GradientDrawable defaultBg = new GradientDrawable();
        defaultBg.setColor(r.getColor(stateDefaultBackgroundColor));
        defaultBg.setShape(0);
        defaultBg.setCornerRadius(ScreenUtil.dpToPx(r, 5.0f));
        GradientDrawable pressedBg = new GradientDrawable();
        pressedBg.setColor(r.getColor(statePressedBackgroundColor));
        pressedBg.setShape(0);
        pressedBg.setCornerRadius(ScreenUtil.dpToPx(r, 5.0f));
        StateListDrawable stateListDrawableSE = new StateListDrawable();
        stateListDrawableSE.addState(new int[]{16842919}, pressedBg);
        stateListDrawableSE.addState(new int[0], defaultBg);
        ViewUtil.setBackgroundDrawable(btn, stateListDrawableSE);
        int next2 = stateValue + 81;
        toggleState = next2 % 128;
        int parity = next2 % 2;
    }

    public void applyButton4Style(View view, String themeCode) {
        int next = stateValue + 83;
        toggleState = next % 128;
        int parity = next % 2;
        if (view == null) {
            return;
        }
        this.context.getResources();
        int fontColor = ColorUtil.getColor(themeCode, decryptChars(1534, '\u0000', 18).intern());
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextColor(fontColor);
            text.setTextSize(16.0f);
            int next2 = toggleState + 105;
            stateValue = next2 % 128;
            int parity2 = next2 % 2;
        }
        int stateDefaultBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(1552, '\u0000', 10).intern());
        int statePressedBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(1562, '\u9e52', 18).intern());
        int stateDisabledBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(1580, '\u0000', 19).intern());
        ColorDrawable disabledImage = new ColorDrawable(stateDefaultBackgroundColor);
        ColorDrawable pressedImage = new ColorDrawable(statePressedBackgroundColor);
        ColorDrawable disabledImage2 = new ColorDrawable(stateDisabledBackgroundColor);
        StateListDrawable stateListDrawableSE = new StateListDrawable();
        stateListDrawableSE.addState(new int[]{16842919}, pressedImage);
        stateListDrawableSE.addState(new int[]{-16842910}, disabledImage2);
        stateListDrawableSE.addState(new int[0], disabledImage);
        ViewUtil.setBackgroundDrawable(view, stateListDrawableSE);
    }

    public void applyButton5Style(View view, String themeCode) {
        int next = stateValue + 13;
        toggleState = next % 128;
        int parity = next % 2;
        if (view == null) {
            return;
        }
        this.context.getResources();
        int fontColor = ColorUtil.getColor(themeCode, decryptChars(1599, '\u6ebe', 18).intern());
        if (view instanceof TextView) {
            int next2 = stateValue + 75;
            toggleState = next2 % 128;
            TextView text = (TextView) view;
            text.setTextColor(fontColor);
            text.setTextSize(12.0f);
            if (next2 % 2 == 0) {
                ((AppearanceManager) null).superHashCode();
            }
        }
        int stateDefaultBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(1617, '\uedc2', 10).intern());
        int statePressedBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(1627, '\u0000', 18).intern());
        int stateDisabledBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(1645, '\uf278', 19).intern());
        ColorDrawable disabledImage = new ColorDrawable(stateDefaultBackgroundColor);
        ColorDrawable pressedImage = new ColorDrawable(statePressedBackgroundColor);
        ColorDrawable disabledImage2 = new ColorDrawable(stateDisabledBackgroundColor);
        StateListDrawable stateListDrawableSE = new StateListDrawable();
        stateListDrawableSE.addState(new int[]{16842919}, pressedImage);
        stateListDrawableSE.addState(new int[]{-16842910}, disabledImage2);
        stateListDrawableSE.addState(new int[0], disabledImage);
        ViewUtil.setBackgroundDrawable(view, stateListDrawableSE);
    }

    public void applyTabButtonStyle(View view, String themeCode) {
        if (view == null) {
            return;
        }
        Resources res = this.context.getResources();
        int fontColor = ColorUtil.getColor(themeCode, decryptChars(1664, '\u342b', 15).intern());
        if (view instanceof TextView) {
            int next = stateValue + 19;
            toggleState = next % 128;
            int parity = next % 2;
            TextView text = (TextView) view;
            text.setTextColor(fontColor);
            text.setGravity(17);
            text.setTextSize(14.0f);
        }
        int stateDefaultBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(1679, '\u0000', 13).intern());
        int statePressedBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(1692, '\u0000', 20).intern());
        int stateDisabledBackgroundColor = ColorUtil.getColor(themeCode, decryptChars(1712, '\u195d', 19).intern());
        LayerDrawable selectedImage = new LayerDrawable(new Drawable[]{new ColorDrawable(statePressedBackgroundColor), new ColorDrawable(stateDefaultBackgroundColor)});
        selectedImage.setLayerInset(1, 0, 0, 0, (int) ScreenUtil.dpToPx(res, 5.0f));
        ColorDrawable defaultImage = new ColorDrawable(stateDefaultBackgroundColor);
        ColorDrawable disabledImage = new ColorDrawable(stateDisabledBackgroundColor);
        StateListDrawable stateListDrawableSE = new StateListDrawable();
        stateListDrawableSE.addState(new int[]{16842919}, selectedImage);
        stateListDrawableSE.addState(new int[]{16842913}, selectedImage);
        stateListDrawableSE.addState(new int[]{-16842910}, disabledImage);
        stateListDrawableSE.addState(new int[0], defaultImage);
        ViewUtil.setBackgroundDrawable(view, stateListDrawableSE);
        int next2 = toggleState + 103;
        stateValue = next2 % 128;
        if (next2 % 2 == 0) {
            return;
        }
        int size = ((Object[]) null).length;
    }

    public int[] getSwipeLayoutColors(String themeCode) {
        int next = toggleState + 105;
        stateValue = next % 128;
        int parity = next % 2;
        this.context.getResources();
        int[] colors = {ColorUtil.getColor(themeCode, decryptChars(1731, '\u8a46', 16).intern()),
                ColorUtil.getColor(themeCode, decryptChars(1747, '\u0000', 16).intern()),
                ColorUtil.getColor(themeCode, decryptChars(1763, '\ua891', 16).intern()),
                ColorUtil.getColor(themeCode, decryptChars(1779, '\u0000', 16).intern())};
        int next2 = stateValue + 117;
        toggleState = next2 % 128;
        if (next2 % 2 != 0) {
            return colors;
        }
        int quotient = 31 / 0;
        return colors;
    }

    // Base64-decodes the input, then reverses the bytes and XORs each with the key.
    private String decodeBase64Xor(String encoded) {
        try {
            byte[] data = Base64.decode(encoded, 0);
            byte[] decrypted = new byte[data.length];
            int next = stateValue + 77;
            toggleState = next % 128;
            int parity = next % 2;
            int index = 0;
            while (index < data.length) {
                int next2 = stateValue + 33;
                toggleState = next2 % 128;
                if (next2 % 2 == 0) {
                    decrypted[index] = (byte) (data[data.length / index * 1] ^ xorKey);
                    index += 20;
                    continue;
                }
                decrypted[index] = (byte) (data[data.length - index - 1] ^ xorKey);
                index++;
            }
            String result = new String(decrypted, decryptChars(1795, '\udf2a', 5).intern());
            int next3 = toggleState + 31;
            stateValue = next3 % 128;
            if (next3 % 2 != 0) {
                int quotient = 46 / 0;
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    // Rebuilds a string from a slice of the character table using the given seed.
    private static String decryptChars(int offset, char seed, int length) {
        int next = toggleState + 97;
        stateValue = next % 128;
        int index = 0;
        char[] decrypted;
        if (next % 2 != 0) {
            decrypted = new char[length];
            index = 1;
        } else {
            decrypted = new char[length];
        }
        while (index < length) {
            int next2 = stateValue + 123;
            toggleState = next2 % 128;
            int parity = next2 % 2;
            decrypted[index] = (char) (int) (charTable[offset + index] ^ index * keyMultiplier ^ seed);
            index++;
            int next3 = toggleState + 19;
            stateValue = next3 % 128;
            int parity2 = next3 % 2;
        }
        return new String(decrypted);
    }

    // Rebuilds a string from the encoded byte table.
    private static String decryptName(short valueSeed, short indexSeed, short lengthSeed) {
        int length = lengthSeed * 9 + 14;
        byte[] source = encodedBytes;
        int delta = 103 - valueSeed * 6;
        int cursor = indexSeed + 4;
        byte[] result = new byte[length];
        int lastIndex = length - 1;
        decode: {
            int outIndex;
            int readIndex;
            if (source == null) {
                int next = toggleState + 83;
                stateValue = next % 128;
                if (next % 2 != 0) {
                    int size = ((Object[]) null).length;
                }
                outIndex = 0;
                readIndex = cursor;
            } else {
                int first = delta;
                cursor++;
                result[0] = (byte) first;
                outIndex = 1;
                if (lastIndex == 0) {
                    break decode;
                }
                delta = source[cursor];
                readIndex = cursor;
                cursor = first;
            }
            while (true) {
                cursor = cursor + -delta - 8;
                int next2 = toggleState + 13;
                stateValue = next2 % 128;
                int parity = next2 % 2;
                int current = outIndex;
                readIndex++;
                result[current] = (byte) cursor;
                outIndex = current + 1;
                if (current == lastIndex) {
                    break;
                }
                delta = source[readIndex];
            }
        }
        return new String(result, 0);
    }

    static void loadCharTable() {
        try {
            keyMultiplier = 3920806487436598830L;
            char[] table = new char[1800];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1800);
            charTable = table;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
