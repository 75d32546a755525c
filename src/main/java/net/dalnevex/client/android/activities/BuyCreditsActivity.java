/*
 * Shows the user's credit balance and lets them buy one of three credit packs through Google Play
 * Billing. onCreate binds the views and creates a BillingManager with this activity as its
 * listener. Once billing setup finishes, product details are queried, and each pack's layout gets
 * a click listener that starts the purchase flow for its own product. Purchases of the three packs
 * are consumed. After each consumption, and on every resume, a background task fetches the balance
 * from the API and swaps the progress bar for the formatted amount. Log tags, messages and product
 * IDs are built at runtime by two private string decoders.
 */
package net.dalnevex.client.android.activities;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.play.billing.BillingManager;
import net.dalnevex.client.android.utils.LogUtil;

public class BuyCreditsActivity extends BaseFragmentActivity implements BillingManager.BillingUpdatesListener {

    /**
     * Shared by decodeString: each decoded char is XORed with its index times this key.
     */
    private static long xorKey = 4882150266760730621L;
    /**
     * Table read by decodeString at positions offset through offset + length - 1, so every call
     * with a positive length needs those indexes inside the table.
     */
    private static char[] encodedChars = {};
    /**
     * Subtracted from every char in decodeShiftedString after its per-call offset is added.
     */
    private static int shiftedCharOffset = 69;

    private static final String TAG = "BuyCreditsActivity";
    private static final String buy5CreditsSKU = "net.dalnevex.connext.android.credits.5";
    private static final String buy10CreditsSKU = "net.dalnevex.connext.android.credits.10";
    private static final String buy25CreditsSKU = "net.dalnevex.connext.android.credits.25";

    /**
     * Tap targets for the three packs; they only get click listeners after product details arrive,
     * so a tap before then does nothing.
     */
    LinearLayout lytBuy5Credits;
    LinearLayout lytBuy10Credits;
    LinearLayout lytBuy25Credits;

    /**
     * Created in onCreate and released in onDestroy; every callback below checks it for null
     * before use, except onPurchasesUpdated.
     */
    BillingManager mBillingManager;

    private TextView txtCredits;
    private ProgressBar progressBarCredits;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_credits);

        /* display the header's bottom border only on versions lower than Lollipop */
        findViewById(R.id.view_header_bottom_border).setVisibility(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? View.VISIBLE : View.GONE);

        lytBuy5Credits = findViewById(R.id.lyt_buy_5_credits);
        lytBuy10Credits = findViewById(R.id.lyt_buy_10_credits);
        lytBuy25Credits = findViewById(R.id.lyt_buy_25_credits);

        txtCredits = findViewById(R.id.txt_credits);
        progressBarCredits = findViewById(R.id.progress_bar_credits);
        TextView txtBack = findViewById(R.id.txt_back);
        txtBack.setTypeface(AppearanceManager.getInstance(getBaseContext()).getIconFont());
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Registers this activity as the listener, so setup, purchase and consume events arrive in
        // the callbacks implemented below.
        mBillingManager = new BillingManager(BuyCreditsActivity.this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance on every return to the screen, for example after the Play purchase
        // dialog closes.
        new BuyCreditsActivity.GetBalanceAsyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Re-queries purchases only when the last billing result was OK, because querying through
        // an unconnected or failed client has nothing to return; the first query is left to setup.
        if (mBillingManager != null && mBillingManager.getBillingResult() != null && mBillingManager.getBillingResult().getResponseCode() == BillingClient.BillingResponseCode.OK) {
            mBillingManager.queryPurchases();
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.logD(
                decodeString(getResources().getString(R.string.privacy_setup_password_validation_error_mismatch).substring(0, 5).length() + 13,
                        (char) (getPackageName().length() + 29328),
                        getResources().getString(R.string.chat_message_action_menu_copyText).substring(4, 5).codePointAt(0) - 32).intern(),
                decodeString(getApplicationInfo().targetSdkVersion - 10,
                        (char) (getResources().getString(R.string.contact_show_details).substring(9, 15).length() + 12361),
                        getApplicationInfo().targetSdkVersion - 10).intern()
        );
        // Releases the billing connection before the views are cleared and the superclass tears
        // down.
        if (mBillingManager != null) {
            mBillingManager.destroy();
        }

        // Clearing the layouts makes a late product-details response skip attaching listeners,
        // since that code null-checks each layout. The balance task uses txtCredits and
        // progressBarCredits only after confirming the activity is not destroyed.
        txtCredits = null;
        progressBarCredits = null;
        lytBuy5Credits = null;
        lytBuy10Credits = null;
        lytBuy25Credits = null;

        super.onDestroy();
    }

    @Override
    public void onBillingClientSetupFinished() {
        if (mBillingManager == null) {
            return;
        }

        // Builds the three product IDs to look up, in the order 5, 10, 25 as the layouts below are
        // matched.
        List<String> skuList = new ArrayList<>();
        skuList.add(decodeString(getPackageName().length() + 17,
                (char) (getApplicationInfo().targetSdkVersion + 25826),
                getPackageName().length() + 14).intern());
        skuList.add(decodeString(getResources().getString(R.string.backup_error_iCloudFileDoesntExist).substring(0, 7).codePointAt(1) - 57,
                (char) (getApplicationInfo().targetSdkVersion + 11756),
                getApplicationInfo().targetSdkVersion + 47).intern());
        skuList.add(decodeString(getResources().getString(R.string.contact_edit_error_updating_address_book_contact).substring(11, 12).codePointAt(0) + 8,
                (char) (getApplicationInfo().targetSdkVersion - 28),
                getResources().getString(R.string.chat_message_retry_label).substring(10, 11).codePointAt(0) + 1).intern());

        // The first argument is the product type passed to the query; the listener runs when Play
        // returns details for the list.
        mBillingManager.querySkuDetailsAsync(
                decodeString(getResources().getString(R.string.download_backup_description).substring(8, 9).length() + 4,
                        (char) (getResources().getString(R.string.enable_tls).substring(0, 3).length() + 38914),
                        getApplicationInfo().targetSdkVersion + 127).intern(),
                skuList,
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // A null billingResult is not treated as an error here and falls through
                        // to the list check.
                        if (billingResult != null && billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            LogUtil.logD(
                                    decodeShiftedString(1, 18, new char[]{}, 172, true).intern(),
                                    decodeShiftedString(3, 48, new char[]{}, 162, true).intern() + billingResult.getResponseCode());
                            displayAnErrorIfNeeded();
                            return;
                        }

                        // A null or empty list also reaches displayAnErrorIfNeeded; with an OK
                        // setup result that shows the no-products message.
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            // skuDetails is final so each click listener captures its own product;
                            // a product matching none of the three IDs is logged and ignored.
                            for (final SkuDetails skuDetails : skuDetailsList) {
                                if (skuDetails != null) {
                                    LogUtil.logD(
                                            decodeShiftedString(1, 18, new char[]{}, 172, true).intern(),
                                            decodeShiftedString(4, 12, new char[]{}, 156, true).intern() + skuDetails.toString()
                                    );
                                    String sku = skuDetails.getSku();
                                    // The first matching ID wires the 5-credit layout, the second
                                    // the 10-credit layout and the third the 25-credit layout; a
                                    // repeated response replaces the earlier listener.
                                    if (sku.equals(decodeShiftedString(16, 39, new char[]{}, 167, false).intern())) {
                                        if (lytBuy5Credits != null) {
                                            lytBuy5Credits.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (mBillingManager != null) {
                                                        mBillingManager.initiatePurchaseFlow(skuDetails);
                                                    }
                                                }
                                            });
                                        }
                                    } else if (sku.equals(decodeShiftedString(33, 40, new char[]{}, 165, false).intern())) {
                                        if (lytBuy10Credits != null) {
                                            lytBuy10Credits.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (mBillingManager != null) {
                                                        mBillingManager.initiatePurchaseFlow(skuDetails);
                                                    }
                                                }
                                            });
                                        }
                                    } else if (sku.equals(decodeShiftedString(20, 40, new char[]{}, 166, true).intern())) {
                                        if (lytBuy25Credits != null) {
                                            lytBuy25Credits.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (mBillingManager != null) {
                                                        mBillingManager.initiatePurchaseFlow(skuDetails);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        } else {
                            displayAnErrorIfNeeded();
                        }
                    }
                });
    }

    @Override
    public void onConsumeFinished(String token, BillingResult result) {
        LogUtil.logD(
                decodeString(getResources().getString(R.string.chat_message_validity_for_title).substring(0, 1).length() + 17,
                        (char) (getResources().getString(R.string.chat_new_group_thumbnail_camera_roll_option).substring(5, 6).codePointAt(0) + 29249),
                        getPackageName().codePointAt(0) - 111).intern(),
                decodeString(getResources().getString(R.string.image_editor_signtool_create).substring(14, 15).codePointAt(0) - 76,
                        (char) (getApplicationInfo().targetSdkVersion + 2319),
                        getResources().getString(R.string.chat_delete_history_confirm).substring(8, 9).codePointAt(0) + 59).intern()
                        + token
                        + decodeString(getResources().getString(R.string.push_notifications).substring(0, 5).length() + 5,
                        (char) (getResources().getString(R.string.evp_submit).substring(0, 6).length() + 61179),
                        getResources().getString(R.string.call_remote_unreachable).substring(2, 4).length() + 196).intern()
                        + result);
        // Only success gets the extra log line; the balance refresh below runs whatever the result
        // code.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            LogUtil.logD(
                    decodeString(getResources().getString(R.string.transfer_credits_error_sender_throttled).substring(97, 99).length() + 16,
                            (char) (getResources().getString(R.string.location_share_type_selector_section_continuous_best_on_power_source_description).substring(3, 4).length() + 29349),
                            getResources().getString(R.string.backup_error_metadataError).substring(1, 2).length() - 1).intern(),
                    decodeString(getApplicationInfo().targetSdkVersion + 9,
                            (char) (getApplicationInfo().targetSdkVersion - 28),
                            getApplicationInfo().targetSdkVersion + 180).intern()
            );
        }

        // Reloads the balance so credits granted for the consumed purchase appear without leaving
        // the screen.
        new BuyCreditsActivity.GetBalanceAsyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        LogUtil.logD(
                decodeString(getPackageName().codePointAt(11) - 104,
                        (char) (getApplicationInfo().targetSdkVersion + 29322),
                        getPackageName().codePointAt(18) - 114).intern(),
                decodeString(getApplicationInfo().targetSdkVersion - 7,
                        (char) (getApplicationInfo().targetSdkVersion + 40688),
                        getApplicationInfo().targetSdkVersion + 217).intern()
        );
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // Each purchase is matched by its first SKU only; purchases of any other product are left
        // unconsumed.
        for (Purchase purchase : purchases) {
            String sku = purchase.getSkus().get(0);
            if (sku.equals(decodeString(getResources().getString(R.string.chat_group_info_participant_role_admin).substring(0, 2).codePointAt(0) - 32,
                    (char) (getResources().getString(R.string.backup_error_metadataError).substring(1, 2).codePointAt(0) + 25753),
                    getPackageName().codePointAt(1) - 74).intern())
                    || sku.equals(decodeString(getResources().getString(R.string.error_unrecoverable_error_while_logging_in_format).substring(2, 3).length() + 39,
                    (char) (getPackageName().length() + 11762),
                    getApplicationInfo().targetSdkVersion + 47).intern())
                    || sku.equals(decodeString(getPackageName().length() + 18,
                    (char) (getPackageName().length() - 22),
                    getResources().getString(R.string.history_fragment_no_call_history).substring(0, 2).length() + 113).intern())) {
                LogUtil.logD(
                        decodeString(getResources().getString(R.string.transfer_credits_error_duplicate_transaction).substring(3, 4).codePointAt(0) - 90,
                                (char) (getResources().getString(R.string.onboarding_welcome_subtitle).substring(3, 4).length() + 29349),
                                getApplicationInfo().targetSdkVersion - 28).intern(),
                        decodeString(getResources().getString(R.string.dialer_call_identity).substring(12, 13).length() + 18,
                                (char) (getResources().getString(R.string.chat_message_chat_captured_by_you).substring(3, 4).codePointAt(0) + 9121),
                                getResources().getString(R.string.chat_message_type_document).substring(3, 8).codePointAt(2) + 165).intern()
                                + purchase.getSkus()
                );

                // Consuming the token lets the same credit pack be bought again.
                mBillingManager.consumeAsync(purchase.getPurchaseToken());
            }
        }
    }

    /**
     * User feedback on errors
     */
    final void displayAnErrorIfNeeded() {
        // Returns early so no toast is shown for a screen that is closing or already gone.
        if (isFinishing() || isDestroyed()) {
            LogUtil.logD(
                    decodeString(getResources().getString(R.string.error_video_encoding_background_error_title).substring(5, 11).codePointAt(0) - 87,
                            (char) (getApplicationInfo().targetSdkVersion + 29322),
                            getPackageName().length() - 22).intern(),
                    decodeString(getApplicationInfo().targetSdkVersion + 28,
                            (char) (getResources().getString(R.string.settings_notification_sound_title_for_all).substring(2, 3).length() - 1),
                            getResources().getString(R.string.settings_code_lock_description).substring(48, 49).length() + 284).intern()
            );
            return;
        }

        // ERROR is the default when there is no manager or no stored setup result, which sends the
        // switch to the generic message.
        int responseCode = BillingClient.BillingResponseCode.ERROR;
        if (mBillingManager != null && mBillingManager.getBillingResult() != null) {
            responseCode = mBillingManager.getBillingResult().getResponseCode();
        }

        // Chooses the message from the stored setup result, not the query result. Example: setup
        // returned OK but the product list came back empty, so the no-products text is shown;
        // setup returned BILLING_UNAVAILABLE, so the unavailable text is shown.
        switch (responseCode) {
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                UserInterfaceManager.showToast(BuyCreditsActivity.this, getText(R.string.error_billing_unavailable), Toast.LENGTH_LONG);
                break;
            case BillingClient.BillingResponseCode.OK:
                UserInterfaceManager.showToast(BuyCreditsActivity.this, getText(R.string.error_no_skus), Toast.LENGTH_LONG);
                break;
            default:
                UserInterfaceManager.showToast(BuyCreditsActivity.this, getText(R.string.error_billing_default), Toast.LENGTH_LONG);
        }
    }

    /**
     * Decodes a string from the encoded character table by XOR with the key and the position.
     */
    private static String decodeString(int length, char key, int offset) {
        // Per char: table entry at offset + i, XOR (i * xorKey), XOR key. Multiplication binds
        // tighter than XOR, the arithmetic is done in long, and the cast keeps the low 16 bits. At
        // i = 0 the product is zero, so the first char is just entry XOR key.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Decodes a string by shifting each character, rotating the result left and optionally reversing it.
     */
    private static String decodeShiftedString(int shift, int length, char[] encoded, int offset, boolean reverse) {
        // Builds each char as encoded[i] + offset - shiftedCharOffset; encoded must hold at least
        // length chars.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encoded[i] + offset);
            chars[i] -= shiftedCharOffset;
        }
        // Rotates left by shift: split = length - shift, the first shift chars move to the end and
        // the rest to the front. Example: "abcde" with shift 2 gives split 3 and becomes "cdeab".
        if (shift > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // A shift of zero skips the rotation; a shift larger than length would make split
            // negative and arraycopy throw.
            int split = length - shift;
            System.arraycopy(copy, 0, chars, split, shift);
            System.arraycopy(copy, shift, chars, 0, split);
        }
        char[] result;
        // Reversal runs after rotation, so "cdeab" comes out as "baedc".
        if (reverse) {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = chars[length - i - 1];
            }
        } else {
            result = chars;
        }
        return new String(result);
    }

    /**
     * Loads the balance off the main thread. The task holds the activity only weakly, so a pending
     * request does not keep a closed activity reachable.
     */
    static class GetBalanceAsyncTask extends AsyncTask<String, String, String> {

        private WeakReference<BuyCreditsActivity> weakFragment = null;

        private GetBalanceAsyncTask(BuyCreditsActivity buyCreditsFragment) {
            weakFragment = new WeakReference<>(buyCreditsFragment);
        }

        @Override
        protected void onPreExecute() {
            // Shows the spinner and hides the old amount while the request runs.
            BuyCreditsActivity buyCreditsFragment = weakFragment.get();

            if (buyCreditsFragment != null && !buyCreditsFragment.isDestroyed() && !buyCreditsFragment.isFinishing()) {
                buyCreditsFragment.progressBarCredits.setVisibility(View.VISIBLE);
                buyCreditsFragment.txtCredits.setVisibility(View.GONE);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            BuyCreditsActivity buyCreditsFragment = weakFragment.get();

            // Skips the network call when the activity has been collected or is closing by the
            // time the task starts.
            if (buyCreditsFragment == null || buyCreditsFragment.isDestroyed() || buyCreditsFragment.isFinishing()) {
                return null;
            }

            String result = null;
            // Any failure from the API call is logged and turns into a null result.
            try {
                result = APIManager.getInstance(CnxComBaseApp.getContext()).getBalance();
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String value) {
            BuyCreditsActivity buyCreditsFragment = weakFragment.get();

            // The liveness check is repeated because the activity may have closed during the
            // request.
            if (buyCreditsFragment != null && !buyCreditsFragment.isDestroyed() && !buyCreditsFragment.isFinishing()) {
                // With a null result the spinner stays visible and the amount stays hidden. A
                // non-null value must parse as a double, for example "12.5", which is then
                // formatted by the balance string resource.
                if (value != null) {
                    buyCreditsFragment.txtCredits.setText(buyCreditsFragment.getString(R.string.settings_credits_header_balance_format, Double.parseDouble(value)));
                    buyCreditsFragment.progressBarCredits.setVisibility(View.GONE);
                    buyCreditsFragment.txtCredits.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
