/*
 * Prepares the face-recognition models needed before privacy activation. On resume the fragment
 * starts a background task that fetches model metadata from the API and returns at once if the
 * installed models already match the expected hash. Otherwise it downloads the encrypted archive,
 * decrypts it with a salt built from the API salt and a locally held part, unzips it, hashes the
 * files and copies them into the iocipher virtual file system. Progress strings and counts are
 * published to the title and progress bar. On success it opens the password-creation fragment and
 * sets a static flag so that returning here navigates straight back.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.facereclibrary.FaceDetectionUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.CnxComCryptoManager;
import net.dalnevex.client.android.managers.FileManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.IOUtil;
import net.dalnevex.client.android.utils.LogUtil;

import org.cryptonode.jncryptor.AES256JNCryptorInputStream;
import org.json.JSONObject;

/**
 * Screen that drives the model preparation task and then hands over to password creation; the task
 * holds the fragment only weakly.
 */
public class SettingsPrivacyActivationPreparationFragment extends MainFragment {

    /**
     * Guards onResume so one fragment instance starts at most one preparation task; no code in
     * this class resets it, so a failed run is not retried by resuming the same instance.
     */
    private boolean isPreparing;
    private TextView txtBack;
    private TextView txtTitle;
    private ProgressBar progressBar;
    /**
     * Set by the task after the next fragment is started; when this screen is resumed again with
     * the flag set it leaves automatically instead of preparing once more.
     */
    public static boolean nextFragmentStarted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings_privacy_activation_preparation, container, false);

        txtBack = (TextView) view.findViewById(R.id.txt_back);
        // Uses the icon font, so the view's text is shown as a glyph from that font.
        txtBack.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());

        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        // Back goes through the activity's own back handling; performBackClick reuses this
        // listener.
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning from the password screen: the delayed post lets the resume transition settle
        // before going back; if the inherited handler is null nothing happens and the user stays
        // here.
        if(nextFragmentStarted) {
            if(handler != null) {
                // Go back after a short delay.
                handler.postDelayed(() -> performBackClick(), 500L);
            }
        } else {
            if(!isPreparing) {
                isPreparing = true;

                // Runs on the thread-pool executor rather than the default serial one, so it is
                // not queued behind other AsyncTasks; the static lock still serializes concurrent
                // preparations.
                PreparePrivacyActivationAsyncTask preparePrivacyActivationAsyncTask = new PreparePrivacyActivationAsyncTask(this);
                preparePrivacyActivationAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Simulates a tap on the back view so the same onBackPressed path runs; it does nothing once
     * the view is gone.
     */
    private void performBackClick() {
        if(txtBack != null) {
            txtBack.performClick();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only these two views are cleared; late progress updates that touch them then throw
        // inside onProgressUpdate's try and are only logged.
        txtTitle = null;
        progressBar = null;
    }

    /**
     * Static nested class, so it keeps no implicit reference to the fragment; the result is a
     * success flag, progress values are string triples of stage label, done and total.
     */
    static class PreparePrivacyActivationAsyncTask extends AsyncTask<String, String, Boolean> {

        /**
         * Character table read by decode; filled by initStrings from the static initializer before
         * any instance exists.
         */
        private static char[] encodedStrings;
        private static long stringKey;
        /**
         * Shared by all task instances so two preparations never download, unpack or delete the
         * same working files at once.
         */
        private static final Object lock;

        static {
            initStrings();
            lock = new Object();
        }

        /**
         * Weak so a running download does not keep a destroyed fragment alive; callbacks skip UI
         * work when it has been collected or detached.
         */
        private WeakReference<SettingsPrivacyActivationPreparationFragment> weakFragment;

        private PreparePrivacyActivationAsyncTask(SettingsPrivacyActivationPreparationFragment fragment) {
            weakFragment = new WeakReference<>(fragment);
        }

        @Override
        protected Boolean doInBackground(String... uris) {
            // The string arguments passed to execute are not used; all inputs come from the API
            // manager and the app context.
            final String TAG = decode(33, '\ue114', 7).intern();

            // The whole preparation, including the early return for already installed models, runs
            // under the lock.
            synchronized (lock) {
                final Context context = CnxComBaseApp.getContext();
                boolean success = false;
                String modelVersion;
                String modelSalt;
                String finalModelSalt;
                String expectedFaceRecHash;
                String modelsDownloadUrl;

                try {
                    // Any missing key or API failure lands in the catch below and the task returns
                    // false without touching files.
                    JSONObject jsonObject = APIManager.getInstance(context).getFRModel().getJSONObject(decode(0, '\0', 7).intern());
                    expectedFaceRecHash = jsonObject.getString(decode(7, '\0', 10).intern());
                    modelSalt = jsonObject.getString(decode(17, '\u40f9', 10).intern());
                    modelVersion = jsonObject.getString(decode(27, '\0', 3).intern());
                    modelsDownloadUrl = jsonObject.getString(decode(30, '\ua6b2', 3).intern());

                    // Models already installed with the expected hash need no download.
                    if (FaceDetectionUtils.verifyModelsHash(expectedFaceRecHash)) {
                        // Reporting 100 of 100 sets the bar to full before the task finishes.
                        success = true;

                        publishProgress(context.getString(R.string.privacy_activation_preparation_stage_request), String.valueOf(100), String.valueOf(100));
                        return success;
                    }

                    LogUtil.logD(TAG, decode(40, '\uf228', 12).intern() + expectedFaceRecHash);
                    LogUtil.logD(TAG, decode(52, '\u5e72', 12).intern());
                    LogUtil.logD(TAG, decode(64, '\u4371', 5).intern() + modelVersion);
                    LogUtil.logD(TAG, decode(69, '\uf374', 11).intern() + modelsDownloadUrl);

                    // The decryption password is the API salt, a separator from the string table
                    // and a salt from the crypto manager, so the archive cannot be decrypted from
                    // the API response alone.
                    finalModelSalt = modelSalt + decode(80, '\0', 1).intern() + CnxComCryptoManager.getFRModelSalt();
                } catch (Exception e) {
                    LogUtil.printStackTrace(e);
                    return success;
                }

                // Declared outside the inner try so the finally block can close streams and delete
                // whatever was created before a failure.
                File tmpEncFrPath = null;
                File frEncIOCipherPath = null;
                File frPath = null;
                info.briletia.iocipher.File newFrPath = null;
                InputStream is = null;
                OutputStream os = null;
                URLConnection urlConnection = null;

                try {
                    try {
                        // We create the tmp paths
                        tmpEncFrPath = FileUtil.createTempFile(decode(81, '\u689a', 4).intern(), decode(85, '\u35be', 4).intern());
                        frEncIOCipherPath = FileUtil.createTempFile(decode(81, '\u689a', 4).intern(), decode(89, '\ufa73', 13).intern());
                        // Plain directory under the app's private files where the archive is
                        // unzipped; it is only a staging area and is deleted in the finally block.
                        frPath = new File(context.getFilesDir(), decode(102, '\u45f4', 26).intern());
                        // Destination inside the iocipher encrypted file system; it is the only
                        // copy that survives a successful run.
                        newFrPath = new info.briletia.iocipher.File(decode(128, '\u1440', 1).intern());

                        long startTimeDl = System.currentTimeMillis();
                        LogUtil.logD(TAG, decode(129, '\0', 17).intern());
                        LogUtil.logD(TAG, decode(146, '\u363f', 13).intern() + modelsDownloadUrl);
                        URL url = new URL(modelsDownloadUrl);
                        // create a urlconnection object
                        urlConnection = url.openConnection();
                        // Connecting first makes the content length available for progress; the
                        // body is then read through a second stream from url.openStream.
                        urlConnection.connect();
                        // this will be useful so that you can show a typical 0-100% progress bar
                        final int fileLength = urlConnection.getContentLength();

                        // download the file
                        is = new BufferedInputStream(url.openStream());
                        os = new FileOutputStream(frEncIOCipherPath);

                        // Each chunk is written right after progress is published; total is a long
                        // so large archives do not overflow the counter.
                        byte[] data = new byte[AppManager.BUFFER_SIZE];
                        long total = 0;
                        int count;
                        while ((count = is.read(data)) != -1) {
                            total += count;
                            // publishing the progress....
                            publishProgress(context.getString(R.string.privacy_activation_preparation_stage_download), String.valueOf(total), String.valueOf(fileLength));
                            os.write(data, 0, count);
                        }

                        // Flushes before the stream is read back for hashing and decryption; the
                        // stream itself is closed only in finally.
                        os.flush();

                        LogUtil.logD(TAG, decode(159, '\0', 18).intern() + (System.currentTimeMillis() - startTimeDl) / 1000 + decode(177, '\0', 4).intern());

                        // Decrypt downloaded file
                        long startTimeDecrypt = System.currentTimeMillis();

                        // Logs the hash of the encrypted download, useful for telling a corrupt
                        // transfer from a decryption failure.
                        LogUtil.logD(TAG, decode(181, '\u97b4', 13).intern() + CnxComCryptoManager.generateSHA256Hash(frEncIOCipherPath));

                        // Streams the archive through the AES-256 decrypting stream into the temp
                        // file; a wrong salt or damaged data makes the copy throw, which the
                        // Throwable catch handles.
                        FileUtil.copyFile(new AES256JNCryptorInputStream(new FileInputStream(frEncIOCipherPath), finalModelSalt.toCharArray()), new FileOutputStream(tmpEncFrPath), new FileUtil.ProgressListener() {
                            private long progress = 0L;

                            @Override
                            public void transferred(long num, long totalBytes) {
                                // Progress is measured against the encrypted download length and
                                // progress rises by at most one per callback, limiting updates to
                                // about one per percent: with fileLength 1000, num 15 gives 1.5 >
                                // 0 and publishes, then num 20 gives 2 > 1 and publishes again.
                                if (fileLength > 0 && ((float) num / (float) fileLength) * 100 > progress) {
                                    progress++;
                                    // publishing the progress....
                                    publishProgress(context.getString(R.string.privacy_activation_preparation_stage_decryption), String.valueOf(num), String.valueOf(fileLength));
                                }
                            }
                        });

                        LogUtil.logD(TAG, decode(194, '\0', 20).intern() + (System.currentTimeMillis() - startTimeDecrypt) / 1000 + decode(177, '\0', 4).intern());

                        // Unzip decrypted file
                        long startTimeUnzip = System.currentTimeMillis();
                        // Unzipping reports no byte progress, so fixed 50 and 100 of 100 mark its
                        // start and end.
                        publishProgress(context.getString(R.string.privacy_activation_preparation_stage_unpacking), String.valueOf(50), String.valueOf(100));

                        FileUtil.unzipFile(frPath, tmpEncFrPath.getAbsolutePath());

                        publishProgress(context.getString(R.string.privacy_activation_preparation_stage_unpacking), String.valueOf(100), String.valueOf(100));

                        LogUtil.logD(TAG, decode(214, '\0', 19).intern() + (System.currentTimeMillis() - startTimeUnzip) / 1000 + decode(177, '\0', 4).intern());

                        // We check again if ok
                        publishProgress(context.getString(R.string.privacy_activation_preparation_stage_request), String.valueOf(20), String.valueOf(100));

                        // Concatenation of per-file hashes in sorted file order, hashed once more
                        // below, giving a single value comparable with the expected hash.
                        String combinedFrHash = "";

                        File listOfModels[] = frPath.listFiles();
                        // Sorting makes the combined hash independent of the order listFiles
                        // returns.
                        Arrays.sort(listOfModels);

                        // A file that cannot be hashed is logged and left out, which changes the
                        // combined value.
                        for (File model : listOfModels) {
                            try {
                                String modelHash = CnxComCryptoManager.generateSHA256Hash(model);
                                LogUtil.logD(TAG, decode(233, '\uf8ee', 15).intern() + model.getAbsolutePath() + decode(248, '\0', 22).intern() + modelHash);
                                combinedFrHash += modelHash;
                            } catch (Exception e) {
                                LogUtil.printStackTrace(e);
                            }
                        }

                        try {
                            combinedFrHash = CnxComCryptoManager.generateSHA256Hash(combinedFrHash);
                            LogUtil.logD(TAG, decode(270, '\0', 23).intern() + combinedFrHash);
                        } catch (Exception e) {
                            LogUtil.printStackTrace(e);
                        }

                        // A mismatch here only skips the 40 percent update; the result is decided
                        // by verifyModelsHash after the copy.
                        if (expectedFaceRecHash.equals(combinedFrHash)) {
                            publishProgress(context.getString(R.string.privacy_activation_preparation_stage_request), String.valueOf(40), String.valueOf(100));
                        }

                        // We copy the unpacked files to iocipher vfs
                        FileManager.copyFileOrDirectory(frPath, newFrPath);
                        publishProgress(context.getString(R.string.privacy_activation_preparation_stage_request), String.valueOf(80), String.valueOf(100));

                        // Success is decided by the library's own check of the installed models,
                        // the same test used for the early return.
                        success = FaceDetectionUtils.verifyModelsHash(expectedFaceRecHash);
                        if (success) {
                            publishProgress(context.getString(R.string.privacy_activation_preparation_stage_request), String.valueOf(100), String.valueOf(100));
                        }
                    } catch (Throwable e) {
                        LogUtil.printStackTrace(e);

                        if(newFrPath != null) {
                            FileManager.deleteDirectory(newFrPath);
                        }
                    } finally {
                        // Each close sits in its own try so a failure or a never-opened stream
                        // does not stop the remaining cleanup.
                        try {
                            os.close();
                        } catch (Exception e) {
                            LogUtil.printStackTrace(e);
                        }
                        try {
                            is.close();
                        } catch (Exception e) {
                            LogUtil.printStackTrace(e);
                        }

                        // The temp files and the plain staging directory are removed on every
                        // path, so decrypted model data is left only in the encrypted file system.
                        FileManager.deleteFile(tmpEncFrPath);
                        FileManager.deleteFile(frEncIOCipherPath);
                        FileManager.deleteDirectory(frPath);
                        // The cast assumes the connection is HTTP or HTTPS.
                        IOUtil.closeSilently((HttpURLConnection) urlConnection);
                    }
                } catch (Exception e) {
                    LogUtil.printStackTrace(e);
                }

                // Reached after cleanup; false unless the final hash check passed.
                return success;
            }
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);

            // Updates are dropped once the fragment is collected or detached.
            SettingsPrivacyActivationPreparationFragment fragment = weakFragment.get();
            if(fragment != null && fragment.isAdded()) {
                try {

                    fragment.txtTitle.setText(progress[0]);

                    // Done and total are parsed and turned into a percentage: "512" of "1024"
                    // gives 0.5 times 100, so 50.
                    int pct = (int) (((float) Integer.valueOf(progress[1]).intValue() / Integer.valueOf(progress[2]).intValue()) * 100);
                    fragment.progressBar.setProgress(pct);
                } catch (Exception e) {
                    LogUtil.printStackTrace(e);
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            SettingsPrivacyActivationPreparationFragment fragment = weakFragment.get();
            if(fragment != null && fragment.isAdded()) {
                // Failure shows an error dialog and leaves the user on this screen.
                if (!result) {

                    UserInterfaceManager.showInfoDialog(fragment.getString(R.string.error), fragment.getString(R.string.chat_message_attachment_unable_to_download_label), fragment.getActivity());
                }
                else {
                    // Without a listener nothing is started and the flag stays unchanged, so a
                    // later resume does not navigate back.
                    if (fragment.mainFragmentListener != null) {
                        Bundle createPasswordFragmentBundle = new BundleBuilder()
                                .putInt(decode(293, '\u9c23', 4).intern(),  SettingsPrivacyActivationCreatePasswordFragment.TYPE.CREATE.ordinal())
                                .build();

                        // The bundle names the next fragment class, its animations and its own
                        // arguments, which ask for the create mode of the password fragment.
                        fragment.mainFragmentListener.startFragment(new BundleBuilder()
                                .putBoolean(decode(297, '\u43a1', 16).intern(), false)
                                .putBoolean(decode(313, '\0', 17).intern(), true)
                                .putString(decode(330, '\0', 6).intern(), decode(336, '\u4e76', 4).intern())
                                .putInt(decode(340, '\0', 9).intern(), R.anim.out_to_left)
                                .putInt(decode(349, '\0', 13).intern(), R.anim.out_to_right)
                                .putInt(decode(362, '\u700c', 10).intern(), R.anim.in_from_right)
                                .putInt(decode(372, '\0', 14).intern(), R.anim.in_from_left)
                                .putString(decode(386, '\ub447', 14).intern(), SettingsPrivacyActivationCreatePasswordFragment.class.getName())
                                .putParcelable(decode(400, '\0', 15).intern(), createPasswordFragmentBundle)
                                .build());

                        // Read in onResume when the user comes back to this screen.
                        nextFragmentStarted = true;
                    }
                }
            }
        }

        // Decodes an entry of the string table.
        private static String decode(int offset, char key, int length) {
            // Entry chars are XORed with the char key and with the position times stringKey; the
            // cast keeps only the low 16 bits.
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (int) (encodedStrings[offset + i] ^ i * stringKey ^ key);
            }
            return new String(chars);
        }

        /**
         * Called once from the static initializer, before decode can be used.
         */
        static void initStrings() {
            stringKey = -4099508262074406295L;
            encodedStrings = new char[]{};
        }
    }

}
