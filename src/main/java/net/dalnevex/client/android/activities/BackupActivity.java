/*
 * Hosts the backup settings screen and routes incoming intents. onCreate checks for an intent
 * whose data URI ends with one of two resource strings and sends it to MainActivity on the
 * settings footer item. It ends the activity when a boolean extra is set, and otherwise shows
 * SettingsBackupFragment. Extra and argument keys come from decrypt, which depends on the key that
 * initKey sets, so the static block calls initKey before decoding extraKey. state and lastPos are
 * counters that most methods advance modulo 128.
 */
package net.dalnevex.client.android.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.dalnevex.client.android.fragments.BaseFragment;
import net.dalnevex.client.android.fragments.FooterMenuNavigationFragment;
import net.dalnevex.client.android.fragments.SettingsBackupFragment;

import o.CardView;
import o.ResourcesWrapper;

import one.socializer.android.R;

public class BackupActivity extends AppCompatActivity {
    public static final String extraKey;
    /**
     * Mixed into each decoded character by decrypt; it must be set by initKey before any decrypt
     * call.
     */
    private static long key;
    private static int lastPos;
    private static int state;

    static {
        state = 1;
        initKey();
        // makeMeasureSpec(0, 0) is 0, so the offset passed to decrypt is 1.
        extraKey = decrypt(1 - View.MeasureSpec.makeMeasureSpec(0, 0), new char[]{}).intern();
        int i = lastPos + 105;
        state = i % 128;
        if (!(i % 2 != 0)) {
            int i2 = 99 / 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = state + 67;
        lastPos = i % 128;
        int i2 = i % 2;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_backup);
        try {
            // getSupportActionBar returns null when the theme has no action bar; catching the
            // exception lets the screen open without one.
            getSupportActionBar().hide();
        } catch (NullPointerException unused) {
        }
        Intent intent = getIntent();
        if (isSettingsIntent(intent)) {
            Intent intent2 = new Intent(this, MainActivity.class);
            intent2.setAction(MainActivity.INotificationSideChannel);
            // MainActivity is chosen through its action and the asBinder extra naming the settings
            // item; the last extra's key and value are decrypted from offsets computed at run
            // time.
            intent2.putExtra(MainActivity.asBinder, FooterMenuNavigationFragment.FooterMenuItem.SETTINGS);
            intent2.setFlags(268468224);
            intent2.putExtra(decrypt(getPackageName().codePointAt(15) - 96, new char[]{}).intern(), decrypt(getApplicationInfo().targetSdkVersion - 33, new char[]{}).intern());
            startActivity(intent2);
        } else if (isCancelIntent(intent)) {
            Intent intent3 = new Intent(this, MainActivity.class);
            intent3.setAction(MainActivity.INotificationSideChannel);
            intent3.putExtra(MainActivity.asBinder, FooterMenuNavigationFragment.FooterMenuItem.SETTINGS);
            intent3.setFlags(268468224);
            // Same route as the settings branch; only the decrypted extra key and value differ.
            intent3.putExtra(decrypt(getResources().getString(2131951662).substring(0, 38).length() - 37, new char[]{}).intern(), decrypt(1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), new char[]{}).intern());
            startActivity(intent3);
        } else if ((getIntent().getBooleanExtra(decrypt(getResources().getString(2131951949).substring(76, 78).length() - 1, new char[]{}).intern(), false) ? '7' : 'M') != 'M') {
            int i3 = lastPos + 107;
            state = i3 % 128;
            if (i3 % 2 != 0) {
                finish();
            } else {
                finish();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } else {
            // Reached when no link matched and the boolean extra is absent or false.
            showSettingsFragment();
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent(this, BackupActivity.class);
        intent.setFlags(67108864);
        // Restarts this activity with the boolean extra set to true before closing; the decrypt
        // offset is the package name length minus 21.
        intent.putExtra(decrypt(getPackageName().length() - 21, new char[]{}).intern(), true);
        startActivity(intent);
        super.finish();
        int i = state + 123;
        lastPos = i % 128;
        int i2 = i % 2;
    }

    @Override
    public void onBackPressed() {
        // Back does not pop this activity's stack; it starts MainActivity with a fresh intent.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(268468224);
        startActivity(intent);
        int i = lastPos + 51;
        state = i % 128;
        if ((i % 2 == 0 ? '1' : (char) 16) != '1') {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }

    private void showSettingsFragment() {
        boolean hasBackStack;
        if (!isFinishing()) {
            int i = lastPos + 93;
            state = i % 128;
            // Both arms of the ternary test isDestroyed the same way, so the transaction is
            // skipped once the activity is finishing or destroyed.
            if (i % 2 != 0 ? !isDestroyed() : !isDestroyed()) {
                BaseFragment settingsBackupFragment = new SettingsBackupFragment();
                Bundle bundle = new Bundle();
                // The new fragment receives a boolean argument set to false under a decrypted key.
                bundle.putBoolean(decrypt(1 - TextUtils.getOffsetBefore("", 0), new char[]{}).intern(), false);
                settingsBackupFragment.setArguments(bundle);
                String fragmentName = settingsBackupFragment.getFragmentName();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
                if (backStackEntryCount > 0) {
                    hasBackStack = true;
                } else {
                    hasBackStack = false;
                }
                // When entries exist, the stack is popped back to the one named after this
                // fragment, and an existing BaseFragment with that tag gets the new arguments
                // instead of a new instance.
                if (hasBackStack) {
                    int i2 = state + 11;
                    lastPos = i2 % 128;
                    // With flags 0 the named entry itself stays; only entries above it are popped.
                    supportFragmentManager.popBackStackImmediate(fragmentName, 0);
                    Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(fragmentName);
                    if (findFragmentByTag instanceof BaseFragment) {
                        ((BaseFragment) findFragmentByTag).onNavigateToSelf(bundle);
                        int i3 = lastPos + 107;
                        state = i3 % 128;
                        return;
                    }
                }
                supportFragmentManager.getBackStackEntryCount();
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                // no_anim for all four slots makes the swap appear instantly.
                beginTransaction.setCustomAnimations(R.anim.no_anim, R.anim.no_anim, R.anim.no_anim, R.anim.no_anim);
                // The fragment name is used as the tag so a later call can find this fragment by
                // tag.
                beginTransaction.replace(org.jitsi.meet.sdk.R.id.container, settingsBackupFragment, fragmentName);
                beginTransaction.commit();
                // Runs the commit now so the fragment is attached before onCreate returns.
                supportFragmentManager.executePendingTransactions();
                int i5 = lastPos + 69;
                state = i5 % 128;
            }
        }
    }

    private boolean isCancelIntent(Intent intent) {
        boolean hasData;
        if (intent == null) {
            int i = state + 91;
            lastPos = i % 128;
            return false;
        }
        Uri data = intent.getData();
        if (data == null) {
            hasData = false;
        } else {
            hasData = true;
        }
        // Comparing ':' against 26 is the same as data != null; the && stops toString from running
        // on null data.
        if ((hasData ? ':' : (char) 26) != 26 && (data.toString().endsWith(getString(2131951860)))) {
            int i2 = state + 11;
            lastPos = i2 % 128;
            if (!(i2 % 2 != 0)) {
                return true;
            }
        }
        return false;
    }

    private boolean isSettingsIntent(Intent intent) {
        boolean result;
        int i = lastPos + 97;
        state = i % 128;
        int i2 = i % 2;
        int i3 = 22;
        if (i2 != 0) {
            if (intent == null) {
                return false;
            }
            result = false;
        } else if (intent == null) {
            return false;
        } else {
            result = true;
        }
        Uri data = intent.getData();
        // 65 marks a URI ending with the resource string; otherwise i3 keeps 22 and the
        // parity-based result is returned.
        if ((data != null ? '8' : '\\') == '8' && data.toString().endsWith(getString(2131951868))) {
            i3 = 65;
        }
        if (i3 != 65) {
            return result;
        }
        int i4 = lastPos + 117;
        state = i4 % 128;
        int i5 = i4 % 2;
        return true;
    }

    // Decodes an obfuscated string using the class key.
    private static String decrypt(int offset, char[] chars) {
        String str;
        synchronized (CardView.asInterface) {
            // CardView.onTransact expands the char array with key and offset; its first four
            // characters serve as a header for the loop below.
            char[] decoded = CardView.onTransact(key, chars, offset);
            CardView.asBinder = 4;
            while (CardView.asBinder < decoded.length) {
                CardView.cancel = CardView.asBinder - 4;
                // For position i the mask is decoded[i % 4] ^ ((i - 4) * key), cut to a char;
                // positions 0 to 3 are never rewritten, so the header stays constant, e.g.
                // position 5 uses decoded[1] ^ key.
                decoded[CardView.asBinder] = (char) (decoded[CardView.asBinder] ^ (decoded[CardView.asBinder % 4] ^ (CardView.cancel * key)));
                CardView.asBinder++;
            }
            // The four header characters are dropped from the result.
            str = new String(decoded, 4, decoded.length - 4);
        }
        return str;
    }

    static void initKey() {
        key = -5427911286049457583L;
    }

    @Override
    public Resources getResources() {
        int i = state + 47;
        lastPos = i % 128;
        int i2 = i % 2;
        // The explicit getResources() calls in onCreate go through this override and receive the
        // wrapped object.
        Resources resources = ResourcesWrapper.asBinder(super.getResources());
        int i3 = state + 75;
        lastPos = i3 % 128;
        return resources;
    }
}
