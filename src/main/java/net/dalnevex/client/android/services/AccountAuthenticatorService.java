/*
 * Provides an Android bound service that hands out one lazily created account authenticator, plus
 * a static helper that builds the app's Account. The account's name and type and the action that
 * onBind accepts are not stored as plain text; decryptString builds them at run time from the
 * static table that initTables fills. The static initializer runs initTables before any static
 * method can be called, so every decryptString call sees filled tables. The nested authenticator
 * supports almost nothing: three callbacks return null and the other four throw
 * UnsupportedOperationException.
 */
package net.dalnevex.client.android.services;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import net.dalnevex.client.android.R;

public class AccountAuthenticatorService extends Service {

    private static final String TAG = "AccountAuthenticatorService";
    // Authenticator manager
    private static AccountAuthenticatorImpl sAccountAuthenticator = null;
    // Account type id
    public static final String ACCOUNT_TYPE = "example.talkwave.android.account";

    private static int sequenceIndex = 1;

    private static int sequenceCounter;

    //decryption tables
    private static byte[] byteTable;
    private static short[] shortTable;
    /**
     * Added to the size argument; a size of -25 gives -1, which tells decryptString to read the
     * real length from the table.
     */
    private static int keyOffset;
    private static int charBase;
    /**
     * Subtracted from the large index1 arguments to turn them into array positions, e.g. 751384294
     * maps to position 0.
     */
    private static int indexBase;

    // Account name
    public static final String ACCOUNT_NAME = "Talkwave";

    /**
     * Builds the account from two decoded, interned strings, not from the ACCOUNT_NAME and
     * ACCOUNT_TYPE constants.
     */
    public static Account GetAccount() {
        Account account = new Account(decryptString(-25, (short) 0, 751384294, -938639072, (byte) 0).intern(),
                decryptString(-25, (short) 0, 751384304, -938639044, (byte) 0).intern());
        int id=sequenceIndex + 105;
        sequenceCounter = id % 128;
        int i = id % 2;
        return account;
    }

    @Override
    public IBinder onBind(Intent intent) {
        int id=sequenceIndex + 85;
        sequenceCounter = id % 128;
        IBinder ret = null;
        // The substring lengths are fixed whenever the resources are long enough, 7 and 1, so the
        // indexes passed are 751384334 and -938639058. A null intent action would throw here, and
        // a non-matching action leaves ret null, so the bind yields no binder.
        if (intent.getAction().equals(decryptString(-25, (short) 0, 751384327 + getResources().getString(R.string.settings_backup_password_promt_password_field).substring(0, 7).length(), -938639059 + getResources().getString(R.string.chat_colors_sent_messages).substring(1, 2).length(), (byte) 0).intern())) {
            int id2=sequenceCounter + 45;
            sequenceIndex = id2 % 128;
            if (!(id2 % 2 == 0)) {
                ret = getAuthenticator().getIBinder();
            } else {
                ret = getAuthenticator().getIBinder();
                // always throws ArithmeticException
                int trap = 50 / 0;
            }
        }
        return ret;
    }

    /**
     * All binds share one authenticator held in the static field; it is built with this service as
     * its context on the first call.
     */
    private AccountAuthenticatorImpl getAuthenticator() {
        int id=sequenceIndex + 73;
        sequenceCounter = id % 128;
        if (id % 2 != 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        if (sAccountAuthenticator == null) {
            sAccountAuthenticator = new AccountAuthenticatorImpl(this);
            id=sequenceCounter + 39;
            sequenceIndex = id % 128;
        }
        id=sequenceCounter + 57;
        sequenceIndex = id % 128;
        return sAccountAuthenticator;
    }

    static {
        // decryptString reads byteTable, keyOffset, indexBase and charBase, so the tables must be
        // set before any string is decoded.
        initTables();
        int id = sequenceCounter + 13;
        sequenceIndex = id % 128;
        if (id % 2 == 0) {
            // always throws NullPointerException
            ((AccountAuthenticatorService) null).baseHashCode();
        }
    }

    /**
     * Builds a string one char at a time: the first char comes from charBase plus index2, and each
     * later char adds one transformed table entry to the previous char. With size -25, length
     * comes from the table entry at indexBase plus index1, plus keyOffset.
     */
    private static String decryptString(int size, short xor, int index1, int index2, byte chunkSize) {
        StringBuilder builder = new StringBuilder();
        int stringLength = size + keyOffset;
        boolean first_pass = stringLength == -1;
        if (first_pass) {
            int id=sequenceCounter + 115;
            sequenceIndex = id % 128;
        }
        if (first_pass) {
            int id=sequenceIndex + 33;
            sequenceCounter = id % 128;
            if (id % 2 != 0) {
                // always throws ArithmeticException
                int trap = 90 / 0;
            }
            if (byteTable != null) {
                stringLength = (byte) (byteTable[indexBase + index1] + keyOffset);
            } else {
                stringLength = (short) (shortTable[indexBase + index1] + keyOffset);
                id=sequenceCounter + 51;
                sequenceIndex = id % 128;
            }
        }

        // A zero or negative length returns an empty string.
        if (stringLength > 0) {
            int tmp = indexBase + index1 + stringLength - 2;
            if (first_pass) {
                int id=sequenceIndex + 109;
                sequenceCounter = id % 128;
            }
            // On the first pass this is the last entry of the segment; for segment start p and
            // length n the loop reads entries p+n-1 down to p+1.
            int offset = tmp + (first_pass ? 1 :0);

            // The int sum is cut to its low 16 bits by the cast.
            char c = (char)(charBase + index2);
            builder.append(c);
            for (int i = 1; i < stringLength; i++) {
                if (byteTable != null) {
                    // Each entry is shifted by xor, cut to a byte, XORed with chunkSize and added
                    // to c; char arithmetic wraps modulo 65536.
                    c += (byte) (byteTable[offset] + xor) ^ chunkSize;
                } else {
                    c += (short) (shortTable[offset] + xor) ^ chunkSize;
                    int id=sequenceIndex + 75;
                    sequenceCounter = id % 128;
                }
                builder.append(c);
                offset--;
            }
        }
        return builder.toString();
    }

    /**
     * Implements AbstractAccountAuthenticator
     *
     */
    static class AccountAuthenticatorImpl extends AbstractAccountAuthenticator {
        // Authentication Service context
        private Context mContext;

        public AccountAuthenticatorImpl(Context context) {
            super(context);
            mContext = context;
        }

        /**
         * These three callbacks return null Bundles instead of results.
         */
        @Override
        public String getAuthTokenLabel(String s) {
            return null;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String s, String s2, String[] strings, Bundle bundle) {
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) {
            return null;
        }

        /**
         * The remaining authenticator operations are not supported and throw.
         */
        @Override
        public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String s) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strings) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) {
            throw new UnsupportedOperationException();
        }

    }

    static void initTables() {
        keyOffset = 24;

        indexBase = -751384294;

        byteTable = new byte[]{-14, 13, -21, 17, -3, 11, -8, 6, -12, 28, 6, 6, -7, 6, 12, 0, 2, 51, -54, -5, -6, -3, 14, -10, 13, 51, -68, 13, -21, 17, -3, 11, -8, 6, -12, -4, 69, -55, -9, -1, 13, 3, -5, 19, -2, -6, -11, 6, 9, -3, -12, -1, 52, -51, 6, -7, 6, 12, 0, 34, 19, -69, -1, 6, -7, 6, 12, 0, 2, 51, -54, -5, -6, -3, 14, -10, 13};
        charBase = 938639155;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
