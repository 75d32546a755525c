package net.dalnevex.client.android.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.activities.MainActivity;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.CallHistoryModelInfo;

import codec.CharCipher;
import codec.CharLookup;

public class OneToOneCallFragment
        extends BaseFragment {
    static int flowCounter = 1;
    private static long SerialVersionUID = 7226504779091870213L;
    static int flowIndex;

    static class updateCallHistorySecureAndSuccessfulAsyncTask
            extends AsyncTask {
        private static int flowIndex;
        private static int flowCounter = 1;
        private static long xorKey = 7015762873006588964L;
        private static char[] encodedChars = {};
        private String number;

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                int step = flowIndex + 73;
                flowCounter = step % 128;
                int evenFlag = step % 2 == 0 ? 1 : 0;
                String[] numbers = (String[]) params;
                CallHistoryModelInfo info;
                if (evenFlag != 0) {
                    info = doInBackground(numbers);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    info = doInBackground(numbers);
                }
                int counter;
                Exception error;
                try {
                    counter = flowCounter;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int nextStep = counter + 63;
                int wrapped = nextStep % 128;
                try {
                    flowIndex = wrapped;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                if ((nextStep % 2 != 0 ? 5 : 22) != 22) {
                    try {
                        int length = ((Object[]) null).length;
                        return info;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return info;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            try {
                int index;
                Exception error;
                try {
                    index = flowIndex;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int step = index + 99;
                int wrapped = step % 128;
                try {
                    flowCounter = wrapped;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int parity = step % 2;
                onPostExecute((CallHistoryModelInfo) result);
                int nextStep = flowIndex + 59;
                flowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        private updateCallHistorySecureAndSuccessfulAsyncTask(String number) {
            this.number = number;
        }

        protected CallHistoryModelInfo doInBackground(String... numbers) {
            int step = flowIndex + 109;
            flowCounter = step % 128;
            int parity = step % 2;
            CallHistoryModelInfo info;
            try {
                info = QueryDataSource.getInstance(CnxComBaseApp.getContext()).getCallHistoryDatabaseController()
                        .updateCallHistorySecureAndSuccessful(number);
            } catch (Exception e) {
                throw e;
            }
            int nextStep = flowIndex + 43;
            flowCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 82 : 12) != 82) {
                return info;
            }
            try {
                int length = ((Object[]) null).length;
                return info;
            } catch (Throwable e) {
                throw e;
            }
        }

        protected void onPostExecute(CallHistoryModelInfo info) {
            int step = flowCounter + 77;
            flowIndex = step % 128;
            int parity = step % 2;
            if (info != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(decode(0, '\0', 16).intern(), info);
                Intent intent = new Intent();
                intent.setAction(MainActivity.CALL_ACTIVITY_RESULT_CODE_CALL_HISTORY_LOG);
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
                int nextStep = flowCounter + 95;
                flowIndex = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        // Decodes an obfuscated string constant from encodedChars.
        private static String decode(int offset, char key, int length) {
            int step = flowIndex + 103;
            flowCounter = step % 128;
            char[] chars;
            int index;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                chars = new char[length];
                index = 1;
            } else {
                chars = new char[length];
                index = 0;
            }
            for (; (index < length ? 1 : 0) == 1; index++) {
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ key);
            }
            String decoded = new String(chars);
            int nextStep = flowCounter + 37;
            flowIndex = nextStep % 128;
            int parity = nextStep % 2;
            return decoded;
        }

        @Override
        protected void onPreExecute() {
            int step = flowIndex + 103;
            flowCounter = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static class updateCallHistoryResultToSuccessfulAsyncTask
            extends AsyncTask {
        private static int flowIndex;
        private static int flowCounter = 1;
        private static char[] alphabet = {};
        private static char gridSize = '\u0004';
        private String number;

        @Override
        protected Object doInBackground(Object[] params) {
            int zero;
            int evenFlag;
            try {
                int step = flowCounter + 5;
                flowIndex = step % 128;
                int parity = step % 2;
                zero = 0;
                evenFlag = parity != 0 ? 0 : 1;
            } catch (Exception e) {
                throw e;
            }
            String[] numbers = (String[]) params;
            CallHistoryModelInfo info;
            if (evenFlag != 1) {
                info = doInBackground(numbers);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                info = doInBackground(numbers);
            }
            int nextStep = flowIndex + 17;
            flowCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
                return info;
            }
            try {
                ((updateCallHistoryResultToSuccessfulAsyncTask) null).superHashCode();
                return info;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            int step = flowCounter + 49;
            flowIndex = step % 128;
            if ((step % 2 != 0 ? 47 : 98) != 47) {
                try {
                    onPostExecute((CallHistoryModelInfo) result);
                } catch (Exception e) {
                    throw e;
                }
            } else {
                onPostExecute((CallHistoryModelInfo) result);
                try {
                    ((updateCallHistoryResultToSuccessfulAsyncTask) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = flowIndex + 89;
            flowCounter = nextStep % 128;
            int parity = nextStep % 2;
        }

        private updateCallHistoryResultToSuccessfulAsyncTask(String number) {

            this.number = number;
        }

        protected CallHistoryModelInfo doInBackground(String... numbers) {
            try {
                int index;
                Exception error;
                try {
                    index = flowIndex;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int step = index + 113;
                int wrapped = step % 128;
                try {
                    flowCounter = wrapped;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int parity = step % 2;
                CallHistoryModelInfo info = QueryDataSource.getInstance(CnxComBaseApp.getContext())
                        .getCallHistoryDatabaseController().updateCallHistoryResultToSuccessful(number);
                int nextStep = flowIndex + 121;
                flowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return info;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        protected void onPostExecute(CallHistoryModelInfo info) {
            int step = flowCounter + 101;
            flowIndex = step % 128;
            if ((step % 2 != 0 ? 65 : 6) != 65) {
                if (info == null) {
                    int nextStep = flowCounter + 81;
                    flowIndex = nextStep % 128;
                    int parity = nextStep % 2;
                    return;
                }
            } else {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (info == null) {
                    int nextStep = flowCounter + 81;
                    flowIndex = nextStep % 128;
                    int parity = nextStep % 2;
                    return;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable(decode(new char[]{}, 16, (byte) 47).intern(),
                    info);
            Intent intent = new Intent();
            intent.setAction(MainActivity.CALL_ACTIVITY_RESULT_CODE_CALL_HISTORY_LOG);
            intent.putExtras(bundle);
            LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
            int nextStep = flowCounter + 81;
            flowIndex = nextStep % 128;
            int parity = nextStep % 2;
        }

        // Decodes an obfuscated string constant pair by pair using the alphabet grid.
        private static String decode(char[] chars, int length, byte shift) {
            char[] table = alphabet;
            char size = gridSize;
            char[] decoded = new char[length];
            if ((length % 2 != 0 ? 59 : 41) == 59) {
                int step = flowIndex + 51;
                flowCounter = step % 128;
                int parity = step % 2;
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                int step = flowCounter + 75;
                flowIndex = step % 128;
                int pos;
                if (step % 2 != 0) {
                    pos = 1;
                } else {
                    pos = 0;
                }
                for (; (pos < length ? 0 : 1) != 1; pos += 2) {
                    int loopStep = flowCounter + 93;
                    flowIndex = loopStep % 128;
                    int loopParity = loopStep % 2;
                    char first = chars[pos];
                    int nextPos = pos + 1;
                    char second = chars[nextPos];
                    if (first == second) {
                        decoded[pos] = (char) (first - shift);
                        decoded[nextPos] = (char) (second - shift);
                    } else {
                        int firstRow = CharLookup.rowOf(first, size);
                        int firstColumn = CharLookup.columnOf(first, size);
                        int secondRow = CharLookup.rowOf(second, size);
                        int secondColumn = CharLookup.columnOf(second, size);
                        if ((firstColumn == secondColumn ? 1 : 0) != 0) {
                            int branchStep = flowCounter + 101;
                            flowIndex = branchStep % 128;
                            int branchParity = branchStep % 2;
                            int firstShifted = CharLookup.encodeIndex(firstRow, size);
                            int secondShifted = CharLookup.encodeIndex(secondRow, size);
                            int firstIndex = CharLookup.combineIndex(firstShifted, firstColumn, size);
                            int secondIndex = CharLookup.combineIndex(secondShifted, secondColumn, size);
                            decoded[pos] = table[firstIndex];
                            decoded[nextPos] = table[secondIndex];
                        } else if (firstRow == secondRow) {
                            int branchStep = flowCounter + 73;
                            flowIndex = branchStep % 128;
                            int branchParity = branchStep % 2;
                            int firstShifted = CharLookup.encodeIndex(firstColumn, size);
                            int secondShifted = CharLookup.encodeIndex(secondColumn, size);
                            int firstIndex = CharLookup.combineIndex(firstRow, firstShifted, size);
                            int secondIndex = CharLookup.combineIndex(secondRow, secondShifted, size);
                            decoded[pos] = table[firstIndex];
                            decoded[nextPos] = table[secondIndex];
                        } else {
                            int firstIndex = CharLookup.combineIndex(firstRow, secondColumn, size);
                            int secondIndex = CharLookup.combineIndex(secondRow, firstColumn, size);
                            decoded[pos] = table[firstIndex];
                            decoded[nextPos] = table[secondIndex];
                        }
                    }
                }
            }
            return new String(decoded);
        }

        @Override
        protected void onPreExecute() {
            int step = flowCounter + 121;
            flowIndex = step % 128;
            if ((step % 2 != 0 ? 48 : 79) != 79) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class insertCallHistoryListAsyncTask
            extends AsyncTask {
        private static long xorKey = -5609803172037479888L;
        private static int flowCounter = 1;
        private static int flowIndex;
        private WeakReference<OneToOneCallFragment> weakFragment;
        private CallHistoryModelInfo callHistoryModelInfo;

        @Override
        protected Object doInBackground(Object[] params) {
            int step = flowCounter + 71;
            flowIndex = step % 128;
            Boolean inserted;
            if ((step % 2 != 0 ? 63 : 3) != 63) {
                inserted = doInBackground((String[]) params);
            } else {
                try {
                    inserted = doInBackground((String[]) params);
                } catch (Exception e) {
                    throw e;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return inserted;
        }

        @Override
        protected void onPostExecute(Object result) {
            int step = flowCounter + 29;
            flowIndex = step % 128;
            if ((step % 2 != 0 ? 64 : 37) != 64) {
                try {
                    onPostExecute((Boolean) result);
                } catch (Exception e) {
                    throw e;
                }
            } else {
                onPostExecute((Boolean) result);
                try {
                    ((insertCallHistoryListAsyncTask) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        private insertCallHistoryListAsyncTask(OneToOneCallFragment fragment, CallHistoryModelInfo callHistoryModelInfo) {
            this.weakFragment = new WeakReference(fragment);
            this.callHistoryModelInfo = callHistoryModelInfo;
        }

        protected Boolean doInBackground(String... numbers) {
            try {
                int step = flowCounter + 99;
                flowIndex = step % 128;
                int parity = step % 2;
            } catch (Exception e) {
                throw e;
            }
            OneToOneCallFragment fragment;
            try {
                fragment = weakFragment.get();
            } catch (Exception e) {
                throw e;
            }
            boolean inserted = false;
            if (fragment != null && (fragment.isAdded() ? 18 : 33) != 33
                    && (QueryDataSource.getInstance(CnxComBaseApp.getContext()).getCallHistoryDatabaseController()
                    .insertOrUpdateCallHistory(callHistoryModelInfo) != -1L ? 0 : 1) == 0) {
                int step = flowIndex + 93;
                flowCounter = step % 128;
                int parity = step % 2;
                inserted = true;
            }
            Boolean result = inserted;
            int nextStep = flowIndex + 97;
            flowCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        protected void onPostExecute(Boolean inserted) {
            OneToOneCallFragment fragment = weakFragment.get();
            if ((fragment != null ? 84 : 85) == 84) {
                int step = flowIndex + 55;
                flowCounter = step % 128;
                int parity = step % 2;
                if ((fragment.isAdded() ? 0 : 1) != 1) {
                    int nextStep = flowCounter + 57;
                    flowIndex = nextStep % 128;
                    int branch = nextStep % 2 != 0 ? 62 : 73;
                    boolean succeeded = inserted;
                    if (branch != 62) {
                        if (!succeeded) {
                            return;
                        }
                    } else {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (!succeeded) {
                            return;
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(decode(new char[]{}).intern(), callHistoryModelInfo);
                    Intent intent = new Intent();
                    intent.setAction(MainActivity.CALL_ACTIVITY_RESULT_CODE_CALL_HISTORY_LOG);
                    intent.putExtras(bundle);
                    LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
                }
            }
        }

        // Decodes an obfuscated string constant; the first four chars hold the key stream.
        private static String decode(char[] chars) {
            int step = flowCounter + 59;
            flowIndex = step % 128;
            int parity = step % 2;
            char[] decoded = CharCipher.transform(xorKey, chars);
            for (int index = 4; (index < decoded.length ? 1 : 0) != 0; index++) {
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * xorKey);
            }
            String text = new String(decoded, 4, decoded.length - 4);
            int nextStep = flowIndex + 55;
            flowCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 62 : 76) != 76) {
                try {
                    ((insertCallHistoryListAsyncTask) null).superHashCode();
                    return text;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return text;
        }

        @Override
        protected void onPreExecute() {
            int step = flowIndex + 115;
            flowCounter = step % 128;
            int parity = step % 2;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
