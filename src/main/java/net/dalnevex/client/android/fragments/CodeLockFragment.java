package net.dalnevex.client.android.fragments;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.activities.SplashMainActivity;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PreferenceUtil;

import cipher.BlockCipher;
import cipher.CharCipher;
import cipher.PairCipher;

public class CodeLockFragment extends MainFragment {

    public static final int CALL_PERMISSION_CODE = 2062;

    SwitchCompat switchCodeLock;
    SwitchCompat switchHideAppIcon;

    // kept between the first pin entry and its confirmation so that both pins can be compared
    String codeLockPin;
    String hideAppIconPin;

    CompoundButton.OnCheckedChangeListener onSwitchCodeLockCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                switchCodeLock.setChecked(false);
                switchCodeLock.invalidate();
                codeLockPin = null;
                if (mainFragmentListener != null) {
                    Bundle frontFragmentBundle = new Bundle();
                    frontFragmentBundle.putBoolean(decodeCodeLockString(21, new int[]{}).intern(), true);
                    frontFragmentBundle.putString(decodeCodeLockString(5, new int[]{}).intern(), getString(R.string.settings_code_lock_pin_title));
                    frontFragmentBundle.putString(decodeCodeLockString(14, new int[]{}).intern(), CodeLockFragment.class.getName());
                    frontFragmentBundle.putString(decodeCodeLockString(4, new int[]{}).intern(), decodeCodeLockString(9, new int[]{}).intern());
                    mainFragmentListener.updateFrontFragment(new BundleBuilder()
                            .putString(decodeCodeLockString(6, new int[]{}).intern(), decodeCodeLockString(10, new int[]{}).intern())
                            .putBundle(decodeCodeLockString(15, new int[]{}).intern(), frontFragmentBundle)
                            .build());
                }
            } else {
                codeLockPin = null;
                PreferenceUtil.putStringInPreference(decodeCodeLockString(9, new int[]{}).intern(), "", getContext());
                PreferenceUtil.putBooleanInPreference(decodeCodeLockString(20, new int[]{}).intern(), false, getContext());
            }
        }
    };

    CompoundButton.OnCheckedChangeListener onSwitchHideAppIconCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                switchHideAppIcon.setChecked(false);
                switchHideAppIcon.invalidate();
                hideAppIconPin = null;
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{decodeHideIconString(new char[]{}).intern(), decodeHideIconString(new char[]{}).intern()},
                        CALL_PERMISSION_CODE);
            } else {
                hideAppIconPin = null;
                PreferenceUtil.putStringInPreference(decodeHideIconString(new char[]{}).intern(), "", getContext());
                PreferenceUtil.putBooleanInPreference(decodeHideIconString(new char[]{}).intern(), false, getContext());
                getContext().getPackageManager()
                        .setComponentEnabledSetting(new ComponentName(getActivity(), SplashMainActivity.class),
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_code_lock, container, false);

        switchCodeLock = (SwitchCompat) view.findViewById(R.id.switch_code_lock);
        switchHideAppIcon = (SwitchCompat) view.findViewById(R.id.switch_hide_app_icon);
        LinearLayout lytHideAppIcon = (LinearLayout) view.findViewById(R.id.lyt_hide_app_icon);

        TextView txtBack = (TextView) view.findViewById(R.id.txt_back);

        txtBack.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mainFragmentListener != null) {
                    mainFragmentListener.startFragment(new BundleBuilder()
                            .putString(decodeBackString(new char[]{}).intern(), decodeBackString(new char[]{}).intern())
                            .putInt(decodeBackString(new char[]{}).intern(), R.anim.no_anim)
                            .putInt(decodeBackString(new char[]{}).intern(), R.anim.no_anim)
                            .putInt(decodeBackString(new char[]{}).intern(), R.anim.no_anim)
                            .putInt(decodeBackString(new char[]{}).intern(), R.anim.no_anim)
                            .build());
                }
            }
        });

        if (PreferenceUtil.getBooleanFromPreference(decodeString(new char[]{}).intern(), getContext())) {
            switchCodeLock.setChecked(true);
        }
        if (PreferenceUtil.getBooleanFromPreference(decodeString(new char[]{}).intern(), getContext())) {
            switchHideAppIcon.setChecked(true);
        }

        switchCodeLock.setOnCheckedChangeListener(onSwitchCodeLockCheckedChangeListener);
        switchHideAppIcon.setOnCheckedChangeListener(onSwitchHideAppIconCheckedChangeListener);

        if (PreferenceUtil.getBooleanFromPreference(decodeString(new char[]{}).intern(), getContext(), false)) {
            lytHideAppIcon.setVisibility(View.VISIBLE);
        } else {
            lytHideAppIcon.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onNavigateToSelf(Bundle extras) {
        super.onNavigateToSelf(extras);
        if (extras != null && extras.containsKey(decodeString(new char[]{}).intern()) && isAdded()) {
            String pin = extras.getString(decodeString(new char[]{}).intern());
            String pinMode = extras.getString(decodeString(new char[]{}).intern());
            if (decodeString(new char[]{}).intern().equals(pinMode)) {
                if (codeLockPin == null) {
                    codeLockPin = pin;
                    // asks for the confirmation pin after a short delay
                    switchCodeLock.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded() && mainFragmentListener != null) {
                                Bundle frontFragmentBundle = new Bundle();
                                frontFragmentBundle.putBoolean(decodePinConfirmationString(new char[]{}).intern(), true);
                                frontFragmentBundle.putString(decodePinConfirmationString(new char[]{}).intern(), getString(R.string.settings_code_lock_pin_confirmation_title));
                                frontFragmentBundle.putString(decodePinConfirmationString(new char[]{}).intern(), decodePinConfirmationString(new char[]{}).intern());
                                frontFragmentBundle.putString(decodePinConfirmationString(new char[]{}).intern(), CodeLockFragment.class.getName());
                                mainFragmentListener.updateFrontFragment(new BundleBuilder()
                                        .putString(decodePinConfirmationString(new char[]{}).intern(), decodePinConfirmationString(new char[]{}).intern())
                                        .putBundle(decodePinConfirmationString(new char[]{}).intern(), frontFragmentBundle)
                                        .build());
                            }
                        }
                    }, 500);
                } else if (!codeLockPin.equals(pin)) {
                    PreferenceUtil.putStringInPreference(decodeString(new char[]{}).intern(), "", getContext());
                    PreferenceUtil.putBooleanInPreference(decodeString(new char[]{}).intern(), false, getContext());
                    codeLockPin = null;
                    switchCodeLock.setOnCheckedChangeListener(null);
                    switchCodeLock.setChecked(false);
                    switchCodeLock.setOnCheckedChangeListener(onSwitchCodeLockCheckedChangeListener);
                    UserInterfaceManager.showInfoDialog(getString(R.string.error), getString(R.string.settings_code_lock_pins_mismatch),
                            getActivity());
                } else {
                    PreferenceUtil.putStringInPreference(decodeString(new char[]{}).intern(), codeLockPin, getContext());
                    PreferenceUtil.putBooleanInPreference(decodeString(new char[]{}).intern(), true, getContext());
                    switchCodeLock.setOnCheckedChangeListener(null);
                    switchCodeLock.setChecked(true);
                    switchCodeLock.setOnCheckedChangeListener(onSwitchCodeLockCheckedChangeListener);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!isAdded()) {
            return;
        }
        if (CodeLockFragment.CALL_PERMISSION_CODE == requestCode) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        try {

                            MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                                    .backgroundColorRes(R.color.main_fragment_bg)
                                    .title(getString(R.string.settings_code_lock_pin_title))
                                    .titleGravity(GravityEnum.CENTER)
                                    .titleColorRes(R.color.dialog_title_text)
                                    .inputType(InputType.TYPE_CLASS_NUMBER)
                                    .inputRange(4, 12, getResources().getColor(R.color.dialog_danger_text))
                                    .input(decodeString(new char[]{}).intern(), null, new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                                        }
                                    })
                                    .positiveText(R.string.done)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            EditText inputEditText = dialog.getInputEditText();
                                            if (inputEditText != null
                                                    && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                                                hideAppIconPin = inputEditText.getText().toString().trim();
                                                if (!TextUtils.isEmpty(hideAppIconPin) && hideAppIconPin.length() >= 4) {
                                                    MaterialDialog confirmationDialog = new MaterialDialog.Builder(getActivity())
                                                            .backgroundColorRes(R.color.main_fragment_bg)
                                                            .title(getString(R.string.settings_code_lock_pin_confirmation_title))
                                                            .titleGravity(GravityEnum.CENTER)
                                                            .titleColorRes(R.color.dialog_title_text)
                                                            .inputType(InputType.TYPE_CLASS_NUMBER)
                                                            .inputRange(4, 12, getResources().getColor(R.color.dialog_danger_text))
                                                            .input(decodePinString(new char[]{}).intern(), null, new MaterialDialog.InputCallback() {
                                                                @Override
                                                                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                                                                }
                                                            })
                                                            .positiveText(R.string.done)
                                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                                @Override
                                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                    EditText confirmationInputEditText = dialog.getInputEditText();
                                                                    if (confirmationInputEditText != null) {
                                                                        String confirmationPin = confirmationInputEditText.getText().toString().trim();
                                                                        if (hideAppIconPin.equals(confirmationPin)) {
                                                                            PreferenceUtil.putStringInPreference(decodeConfirmString(0, '\0', 17).intern(), hideAppIconPin, getContext());
                                                                            PreferenceUtil.putBooleanInPreference(decodeConfirmString(17, '\0', 13).intern(), true, getContext());
                                                                            switchHideAppIcon.setOnCheckedChangeListener(null);
                                                                            switchHideAppIcon.setChecked(true);
                                                                            switchHideAppIcon.setOnCheckedChangeListener(onSwitchHideAppIconCheckedChangeListener);
                                                                            getContext().getPackageManager()
                                                                                    .setComponentEnabledSetting(new ComponentName(getActivity(), SplashMainActivity.class),
                                                                                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                                                                        } else {
                                                                            PreferenceUtil.putStringInPreference(decodeConfirmString(0, '\0', 17).intern(), "", getContext());
                                                                            PreferenceUtil.putBooleanInPreference(decodeConfirmString(17, '\0', 13).intern(), false, getContext());
                                                                            hideAppIconPin = null;
                                                                            getContext().getPackageManager()
                                                                                    .setComponentEnabledSetting(new ComponentName(getActivity(), SplashMainActivity.class),
                                                                                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                                                                            switchHideAppIcon.setOnCheckedChangeListener(null);
                                                                            switchHideAppIcon.setChecked(false);
                                                                            switchHideAppIcon.setOnCheckedChangeListener(onSwitchHideAppIconCheckedChangeListener);
                                                                            UserInterfaceManager.showInfoDialog(getString(R.string.error), getString(R.string.settings_code_lock_pins_mismatch),
                                                                                    getActivity());
                                                                        }
                                                                    }
                                                                    dialog.dismiss();
                                                                }
                                                            })
                                                            .neutralText(R.string.cancel)
                                                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                                                @Override
                                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                    hideAppIconPin = null;
                                                                    dialog.dismiss();
                                                                }
                                                            }).build();
                                                    EditText secondInputEditText = confirmationDialog.getInputEditText();
                                                    if (secondInputEditText != null) {
                                                        secondInputEditText.setTextColor(getResources().getColor(R.color.dialog_text));
                                                        secondInputEditText.setHintTextColor(getResources().getColor(R.color.dialog_input_hint_text));
                                                    }
                                                    confirmationDialog.show();
                                                } else {
                                                    hideAppIconPin = null;
                                                }
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                                    .neutralText(R.string.cancel)
                                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            hideAppIconPin = null;
                                            dialog.dismiss();
                                        }
                                    })
                                    .build();

                            EditText inputEditText = dialog.getInputEditText();
                            if (inputEditText != null) {
                                inputEditText.setTextColor(getResources().getColor(R.color.dialog_text));
                                inputEditText.setHintTextColor(getResources().getColor(R.color.dialog_input_hint_text));
                            }
                            dialog.show();
                        } catch (Exception e) {
                            LogUtil.printStackTrace(e);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        switchCodeLock = null;
        switchHideAppIcon = null;
    }

    // keys and data of the encoded string constants used above
    private static long stringKey = 6700266137141647254L;
    private static long backStringKey = -6553970833522097481L;
    private static long hideIconStringKey = -4580248302410453619L;
    private static int[] codeLockStringKey = {};
    private static long confirmStringKey = 1529749347089885497L;
    private static char[] confirmStringData = {};
    private static char pinStringKey1 = '\u14d4';
    private static char pinStringKey2 = '\u9a19';
    private static char pinStringKey3 = '\ua69c';
    private static char pinStringKey4 = '\u485f';
    private static char pinConfirmationStringKey1 = '\u2b3c';
    private static char pinConfirmationStringKey2 = '\u9de4';
    private static char pinConfirmationStringKey3 = '\u4c16';
    private static char pinConfirmationStringKey4 = '\uf50c';

    private static String decodeString(char[] data) {
        char[] chars = CharCipher.decrypt(stringKey, data);
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * stringKey);
        }
        return new String(chars, 4, chars.length - 4);
    }

    private static String decodeBackString(char[] data) {
        char[] chars = CharCipher.decrypt(backStringKey, data);
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * backStringKey);
        }
        return new String(chars, 4, chars.length - 4);
    }

    private static String decodeHideIconString(char[] data) {
        char[] chars = CharCipher.decrypt(hideIconStringKey, data);
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * hideIconStringKey);
        }
        return new String(chars, 4, chars.length - 4);
    }

    private static String decodeCodeLockString(int length, int[] data) {
        char[] block = new char[4];
        char[] internalChars = new char[data.length << 1];
        int[] key = (int[]) codeLockStringKey.clone();
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int next = i + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            BlockCipher.process(block, key, false);
            int offset = i << 1;
            internalChars[offset] = block[0];
            internalChars[offset + 1] = block[1];
            internalChars[offset + 2] = block[2];
            internalChars[offset + 3] = block[3];
        }
        return new String(internalChars, 0, length);
    }

    private static String decodePinString(char[] data) {
        char[] internalChars = new char[data.length];
        char[] pairByte = new char[2];
        for (int i = 0; i < data.length; i += 2) {
            pairByte[0] = data[i];
            pairByte[1] = data[i + 1];
            PairCipher.transformPair(pairByte, pinStringKey1, pinStringKey2, pinStringKey3, pinStringKey4);
            internalChars[i] = pairByte[0];
            internalChars[i + 1] = pairByte[1];
        }
        char length = internalChars[0];
        return new String(internalChars, 1, length);
    }

    private static String decodePinConfirmationString(char[] data) {
        char[] internalChars = new char[data.length];
        char[] pairByte = new char[2];
        for (int i = 0; i < data.length; i += 2) {
            pairByte[0] = data[i];
            pairByte[1] = data[i + 1];
            PairCipher.transformPair(pairByte, pinConfirmationStringKey1, pinConfirmationStringKey2,
                    pinConfirmationStringKey3, pinConfirmationStringKey4);
            internalChars[i] = pairByte[0];
            internalChars[i + 1] = pairByte[1];
        }
        char length = internalChars[0];
        return new String(internalChars, 1, length);
    }

    private static String decodeConfirmString(int offset, char mask, int length) {
        char[] internalChars = new char[length];
        for (int i = 0; i < length; i++) {
            internalChars[i] = (char) (confirmStringData[offset + i] ^ i * confirmStringKey ^ mask);
        }
        return new String(internalChars);
    }

}
