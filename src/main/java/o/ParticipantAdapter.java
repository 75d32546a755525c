/*
 * Adapts a list of conference participants into rows that show avatar, name or identity, secure,
 * deaf and mute icons, a call animation and a status text taken from each participant's WebRTC
 * session. getView reuses rows through a ViewHolder stored as the view tag and then binds the
 * model at that position, with later status steps overwriting the number text set by earlier ones.
 * getItemViewType sorts rows into seven types by session and muting state. The mutators change the
 * shared participants list, or a flag on one model, ignore positions outside the list and call
 * notifyDataSetChanged so rows bind again. Pixel conversion, identity text and logging go through
 * reflective calls that rethrow the called method's own exception unchanged.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.dalnevex.client.android.call.webrtc.NetworkQuality;
import net.dalnevex.client.android.models.AudioConferenceItemModel;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;

import one.socializer.android.R;

public class ParticipantAdapter extends Carousel$1 {

    private final Context context;
    /**
     * Holds the list returned by the reflective helper in the constructor; getCount,
     * getParticipant, the mutators and getParticipants all use this same instance.
     */
    private final List<AudioConferenceItemModel> participants;
    /**
     * Starts the avatar image requests in getView: asBinder with the contact's image URI, or
     * cancel with the placeholder drawable id.
     */
    private final MediaControllerCompat$TransportControlsApi24 transportApi;
    /**
     * Stays null until setListener is called; the reconnect click reads this field when the click
     * happens, so a listener set after binding is still used.
     */
    private OnCallClickListener listener = null;

    /**
     * Must be set before decryptString runs, because every decoded char is XORed with it.
     */
    private static long cipherKey;
    private static final String encodedTag;

    static {
        // Runs before encodedTag is computed on the next line, so decryptString already sees the
        // key.
        initCipherKey();
        // resolveSizeAndState(0, 0, 0) evaluates to 0, so the key passed is 31601; intern() makes
        // the tag the pooled String instance.
        encodedTag = decryptString(View.resolveSizeAndState(0, 0, 0) + 31601, new char[] {}).intern();
    }


    /**
     * context and transportApi are stored as given; only the list goes through the helper, and any
     * exception it throws leaves the constructor unchanged.
     */
    @SuppressWarnings("unchecked")
    public ParticipantAdapter(List<AudioConferenceItemModel> participants, MediaControllerCompat$TransportControlsApi24
            transportApi, Context context) {
        Supplier<List<AudioConferenceItemModel>> initializeParticipants = () -> new ArrayList<>();
        // The list is resolved by a runtime-loaded helper that is given the supplier for a new list
        List<AudioConferenceItemModel> resolvedParticipants = (List<AudioConferenceItemModel>) invokeReflective(
                (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5310, 38, (char) 0),
                "cancel", new Class<?>[] {Object.class, Supplier.class}, null,
                participants, initializeParticipants);

        // addParticipant, removeParticipant and clearParticipants call add, remove and clear on
        // this list, so it must support them.
        this.participants = resolvedParticipants;
        this.context = context;
        this.transportApi = transportApi;
    }


    /**
     * Passing null turns off reconnect callbacks without touching rows already bound.
     */
    public void setListener(OnCallClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it are not followed by
     * notifyDataSetChanged.
     */
    public List<AudioConferenceItemModel> getParticipants() {
        return participants;
    }

    @Override
    public int getCount() {
        int result = participants.size();
        return result;
    }

    @Override
    public Object getItem(int position) {
        // Goes through getParticipant, so an out-of-range position yields null instead of an
        // exception.
        Object model = getParticipant(position);
        return model;
    }


    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift after removeParticipant and do not follow a
        // participant.
        return position;
    }

    /**
     * Returns null for negative positions, positions at or past the end, and stored null entries;
     * with three participants, position 3 gives null.
     */
    public AudioConferenceItemModel getParticipant(int position) {
        if (position < 0) {
            return null;
        }

        if (position < participants.size()) {
            AudioConferenceItemModel model = participants.get(position);
            return model;
        }

        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Covers the values 0 to 6 that getItemViewType returns.
        int i = 7;
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 also covers every row whose session is missing or not yet fully connected.
        if (participants == null || position < 0 || position >= participants.size()) {
            return 0;
        }
        AudioConferenceItemModel model = participants.get(position);
        if (model == null || model.getWebRtcCallSession() == null) {
            return 0;
        }

        WebRtcCallSession session = model.getWebRtcCallSession();
        // Both the first ICE connection and call confirmation are needed before muting state
        // decides the type.
        if (!session.isFirstIceConnected() || !session.isCallConfirmed()) {
            return 0;
        }

        boolean isMuted = session.isMuted();
        boolean isDeaf = model.isOtherPartyDeaf();
        boolean isMicMuted = model.isOtherPartyMicMute();
        // Traced cases: muted and deaf gives 5; muted alone gives 6 whatever the mic flag; neither
        // deaf nor mic-muted gives 1; deaf only gives 2; mic-muted only gives 3; deaf and
        // mic-muted gives 4, the only case that reaches the last branch.
        int type = 0;
        if (isMuted && isDeaf) {
            type = 5;
        } else if (isMuted) {
            type = 6;
        } else if (!isDeaf && !isMicMuted) {
            type = 1;
        } else if (isDeaf && !isMicMuted) {
            type = 2;
        } else if (!isDeaf && isMicMuted) {
            type = 3;
        } else if (isDeaf) {
            type = 4;
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A new row is inflated without a parent, and the ViewHolder constructor stores itself as
        // the tag that recycled rows read back at the else branch.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_participant, null);
            holder = new ViewHolder(view);
        } else {
            // Expects every convertView to come from this adapter, since the tag is cast straight
            // to ViewHolder.
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        AudioConferenceItemModel model = getParticipant(position);
        // With no model at this position, the view is returned without binding.
        if (model != null) {
            FavouriteContactInfo contact = model.getFavouriteContactInfo();
            WebRtcCallSession session = model.getWebRtcCallSession();
            // Only image loading is inside the try: any exception there is passed to logError and
            // binding of the text and icons goes on.
            try {
                if (contact.getImageUri() != null) {
                    // Loads the contact image at a 50dp square, then applies CenterCrop followed
                    // by a PlaybackStateCompat$Actions built with 25dp, in array order, into the
                    // avatar.
                    getVolumeControl imageRequest = transportApi.asBinder(contact.getImageUri());
                    int width = (int) dpToPx(context.getResources(), 50.0F);
                    getVolumeControl sizedRequest = (getVolumeControl) imageRequest.cancel(width,
                            (int) dpToPx(context.getResources(), 50.0F));
                    Transformation[] transformations = new Transformation[2];
                    transformations[0] = new CenterCrop();
                    transformations[1] = new PlaybackStateCompat$Actions(
                            (int) dpToPx(context.getResources(), 25.0F));
                    ((getVolumeControl) sizedRequest.asBinder(transformations)).onTransact(holder.avatar);
                } else {
                    // Without an image URI, the icon_avatar drawable is loaded at the same 50dp
                    // size.
                    getVolumeControl placeholderRequest =
                            transportApi.cancel(Integer.valueOf(R.drawable.icon_avatar));
                    int width = (int) dpToPx(context.getResources(), 50.0F);
                    ((getVolumeControl) placeholderRequest.cancel(width,
                            (int) dpToPx(context.getResources(), 50.0F))).onTransact(holder.avatar);
                }
            } catch (Exception e) {
                logError(e);
            }

            // A null or empty name puts the formatted identity in the name slot and clears the
            // number text; otherwise the name is shown with the identity below it. Both branches
            // set the color so a recycled row gets it too.
            if (contact.getName() == null || contact.getName().length() <= 0)
            {
                holder.nameText.setText(formatIdentity(contact.getIdentity(), context));
                holder.nameText.setTextColor(
                        ContextCompat.getColor(context,
                                R.color.text_style_secondary)
                );
                holder.numberText.setText("");
            } else {
                holder.nameText.setText(contact.getName());
                holder.nameText.setTextColor(
                        ContextCompat.getColor(context,
                                R.color.text_style_secondary)
                );
                holder.numberText.setText(formatIdentity(contact.getIdentity(), context));
            }

            // Shown only when a session exists and reports itself secure.
            holder.secureIcon.setVisibility(
                    (session != null && session.isSecure())
                    ? View.VISIBLE
                    : View.GONE
            );

            // During call setup the progress bar spins and the number text is replaced; bindStatus
            // and the quality checks below may still overwrite that text, since the last write
            // wins.
            if (model.isSetupCall()) {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setIndeterminate(true);
                holder.numberText.setText(context.getString(R.string.pref_success_response));
            } else {
                holder.progressBar.setIndeterminate(false);
                holder.progressBar.setVisibility(View.GONE);
            }

            if (model.isOtherPartyDeaf() == true) {
                holder.deafIcon.setVisibility(View.VISIBLE);
            } else {
                holder.deafIcon.setVisibility(View.GONE);
            }

            // The mic-mute flag wins: if set, the icon shows; with no session and no flag, it
            // hides; otherwise it follows session.isMuted().
            boolean isMicMuted = model.isOtherPartyMicMute();
            if (isMicMuted || session == null) {
                boolean shouldShowMuteIcon = isMicMuted;
                int visibility = shouldShowMuteIcon ? View.VISIBLE : View.GONE;
                holder.muteIcon.setVisibility(visibility);
            } else {
                int visibility = session.isMuted() ? View.VISIBLE : View.GONE;
                holder.muteIcon.setVisibility(visibility);
            }

            // Only status codes 1 and 2 keep an animation; for others it is hidden, cancelled and
            // cleared so a recycled row does not keep playing an old one.
            if (session == null ||
                    !(session.getLastStatusCode() == 1 || session.getLastStatusCode() == 2))
            {
                holder.animationView.setVisibility(View.GONE);
                holder.animationView.cancel();
                holder.animationView.clearAnimation();
            } else {
                String animationFile;
                // The file depends on isIp2ip, and only the ip-to-ip case writes a debug line with
                // the call reference and flag under encodedTag.
                if (model.isIp2ip() == true) {
                    logDebug(
                            encodedTag,
                            decryptString(27031, new char[] {}).intern() + session.getCallReferenceValue() +
                            decryptString(30893, new char[] {}).intern() + model.isIp2ip()
                    );
                    animationFile = "data/ip_ip_small_animation.json";
                } else {
                    animationFile = "data/ip_pstn_small_animation.json";
                }
                holder.animationView.setAnimation(animationFile);
                // -1 is Lottie's infinite repeat value, so once started the animation loops until
                // cancelled.
                holder.animationView.setRepeatCount(-1);
                // Marks the model as having its animation prepared on this bind.
                model.setAnimationSetup(true);
            }

            // A runtime-loaded helper is created for the context and then applied to the row view
            Object viewHelper = invokeReflective(
                    (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440),
                    "asBinder", new Class<?>[] {Context.class}, null, context);
            // The instance returned by the static asBinder call is the target here, so the two
            // calls must stay in this order.
            invokeReflective(
                    (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440),
                    "cancel", new Class<?>[] {View.class}, viewHelper, view);

            // bindStatus first sets the number text for the code and hides the reconnect button;
            // the checks below may show the button again or replace the text.
            if (session != null) {
                int lastStatusCode = session.getLastStatusCode();
                holder.bindStatus(lastStatusCode);
                // Only outgoing calls in status 6 get a reconnect button; the click hands this
                // bind's session to the listener.
                if (lastStatusCode == 6 && !session.isIncoming()) {
                    holder.reconnectButton.setVisibility(View.VISIBLE);
                    holder.reconnectButton.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onCallClick(session);
                        }
                    });
                }
                // For status 8 before confirmation, the text bindStatus set is replaced by the
                // ringing string.
                if (lastStatusCode == 8 && !session.isCallConfirmed()) {
                    holder.numberText.setText(context.getString(R.string.call_status_ringing));
                }
                // For statuses 8 and 9, POOR and WEAK quality tint and show the connection icon
                // and replace the number text; any other quality hides the icon.
                if (lastStatusCode == 8 || lastStatusCode == 9)
                {
                    if (model.getNetworkQuality() == NetworkQuality.POOR) {
                        holder.connectionIcon.setImageTintList(
                                ContextCompat.getColorStateList(context,
                                        R.color.poor_connection_indicator_color)
                        );
                        holder.connectionIcon.setVisibility(View.VISIBLE);
                        holder.numberText.setText(context.getString(R.string.low_bandwidth_detected));
                    } else if (model.getNetworkQuality() == NetworkQuality.WEAK) {
                        holder.connectionIcon.setImageTintList(
                                ContextCompat.getColorStateList(context,
                                        R.color.weak_connection_indicator_color)
                        );
                        holder.connectionIcon.setVisibility(View.VISIBLE);
                        holder.numberText.setText(context.getString(R.string.network_instability));
                    } else {
                        holder.connectionIcon.setVisibility(View.GONE);
                    }
                } else {
                    holder.connectionIcon.setVisibility(View.GONE);
                }
            } else {
                // With no session, the text comes from a fixed string resource and both the
                // connection icon and reconnect button are hidden.
                holder.numberText.setText(context.getString(2131951944));
                holder.connectionIcon.setVisibility(View.GONE);
                holder.reconnectButton.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Null models are ignored; others are appended at the end and the rows are refreshed.
     */
    public void addParticipant(AudioConferenceItemModel model) {
        if (model != null) {
            participants.add(model);
            notifyDataSetChanged();
        }
    }

    /**
     * Positions outside the list are ignored; a stored null model still triggers a refresh without
     * any flag change.
     */
    public void setOtherPartyMicMute(int position, boolean isMicMute) {
        if (position >= 0) {
            int limit = participants.size();
            if (position >= limit)
                return;

            AudioConferenceItemModel model = participants.get(position);
            if (model != null) {
                model.setOtherPartyMicMute(isMicMute);
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Same range rule as setOtherPartyMicMute, with both bounds checked in one condition.
     */
    public void setOtherPartyDeaf(int position, boolean isDeaf) {
        if (position >= 0 && position < participants.size()) {
            AudioConferenceItemModel model = participants.get(position);
            if (model != null) {
                model.setOtherPartyDeaf(isDeaf);
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Removing shifts later participants down one position, which also changes their item ids.
     */
    public void removeParticipant(int position) {
        boolean isOutOfRange;
        if (position >= 0) {
            isOutOfRange = !(position < participants.size());
            if (!isOutOfRange) {
                participants.remove(position);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Notifies even when the list was already empty.
     */
    public void clearParticipants() {
        participants.clear();
        notifyDataSetChanged();
    }

    // Decodes an obfuscated string: each char is XORed with its index times the key and with cipherKey
    private static String decryptString(int key, char[] encryptedChars) {
        // The key and loop index live in static fields of getContentPaddingTop, so the shared lock
        // keeps concurrent calls from changing each other's index mid-loop.
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = key;
            char[] decryptedChars = new char[encryptedChars.length];

            for (getContentPaddingTop.INotificationSideChannel = 0;
                        getContentPaddingTop.INotificationSideChannel < encryptedChars.length;
                            getContentPaddingTop.INotificationSideChannel++) {

                int publicKey = getContentPaddingTop.INotificationSideChannel *
                        getContentPaddingTop.onTransact;

                // Casting the XOR result to char keeps only its low 16 bits.
                long xorOperation = publicKey ^ cipherKey;
                char charValue = encryptedChars[getContentPaddingTop.INotificationSideChannel];

                decryptedChars[getContentPaddingTop.INotificationSideChannel] =
                        (char) (charValue ^ xorOperation);
            }
            return new String(decryptedChars);
        }
    }

    /**
     * Static accessor giving code outside the instance the adapter's context.
     */
    static Context getContext(ParticipantAdapter adapter) {
        Context context = adapter.context;
        return context;
    }

    /**
     * Called from the static initializer before encodedTag is decoded.
     */
    static void initCipherKey() {
        cipherKey = -8866543554145578508L;
    }

    // Converts a dp value to pixels through a runtime-loaded helper
    private static float dpToPx(Resources resources, float value) {
        // The helper's result is unboxed from Float; getView casts it to int for 50dp and 25dp
        // sizes.
        return (Float) invokeReflective(
                (Class<?>) OnTrimMemoryProvider.asBinder(16, (char) 58566, 19),
                "cancel", new Class<?>[] {Resources.class, float.class}, null, resources, value);
    }

    // Builds the display text of a user identity through a runtime-loaded helper
    private static CharSequence formatIdentity(UserIdentity identity, Context context) {
        // The returned text is put directly into the name or number view.
        return (CharSequence) invokeReflective(
                (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12769, 50, (char) 0),
                "INotificationSideChannel", new Class<?>[] {UserIdentity.class, Context.class}, null,
                identity, context);
    }

    // Reports an exception through the runtime-loaded logger
    private static void logError(Throwable error) {
        invokeReflective(
                (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0),
                "asBinder", new Class<?>[] {Throwable.class}, null, error);
    }

    // Writes a tagged message through the runtime-loaded logger
    private static void logDebug(String tag, String message) {
        invokeReflective(
                (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0),
                "onTransact", new Class<?>[] {String.class, String.class}, null, tag, message);
    }

    // Invokes a method found by name and rethrows the exception the method itself threw
    private static Object invokeReflective(Class<?> owner, String methodName, Class<?>[] parameterTypes,
            Object target, Object... args) {
        // getMethod finds only public methods, and a null target works only because each helper
        // method used here is invoked as static.
        try {
            return owner.getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            // InvocationTargetException carries the called method's exception as its cause; lookup
            // failures usually have no cause and are rethrown as they are.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives the session of the row whose reconnect button was clicked.
     */
    public interface OnCallClickListener {
        void onCallClick(WebRtcCallSession session);
    }

    /**
     * Inner, not static, so bindStatus can read the adapter's context for strings.
     */
    class ViewHolder {
        ImageView avatar;
        ImageView deafIcon;
        ImageView muteIcon;
        ImageView connectionIcon;
        ImageView secureIcon;
        TextView nameText;
        TextView numberText;
        LottieAnimationView animationView;
        ProgressBar progressBar;
        MaterialButton reconnectButton;

        /**
         * Finds each child view once per inflated row, hides the reconnect button and connection
         * icon, and stores itself as the tag that getView reads back.
         */
        public ViewHolder(View view) {
            avatar = view.findViewById(R.id.img_contact);
            deafIcon = view.findViewById(R.id.img_deaf);
            muteIcon = view.findViewById(R.id.img_mute);
            connectionIcon = view.findViewById(R.id.img_connection_indicator);
            secureIcon = view.findViewById(R.id.img_secure);
            nameText = view.findViewById(R.id.txt_name_contact);
            numberText = view.findViewById(R.id.txt_number_contact);
            animationView = view.findViewById(R.id.animation_view);
            progressBar = view.findViewById(R.id.progress_bar);
            reconnectButton = view.findViewById(R.id.txt_participant_reconnect_btn);
            reconnectButton.setVisibility(View.GONE);
            connectionIcon.setVisibility(View.GONE);
            view.setTag(ViewHolder.this);
        }

        /**
         * Maps a status code to the number text: 0 and 4 show initiating, 6 and 10 disconnected, 8
         * and 9 called. Codes with no case, such as 3, leave the earlier text in place. Case 1
         * also makes the animation visible, and case 9 hides, cancels and clears it.
         */
        void bindStatus(int status) {
            // Hidden first for every code, so getView shows it again only for an outgoing call in
            // status 6.
            reconnectButton.setVisibility(View.GONE);
            switch (status) {
                case 0:
                case 4:
                    numberText.setText(context.getString(R.string.call_status_initiating));
                    break;
                case 5:
                    numberText.setText(
                            context.getString(R.string.set_mute_delivered)
                    );
                    break;
                case 1:
                    numberText.setText(
                            context.getString(R.string.call_status_initiating)
                    );
                    animationView.setVisibility(View.VISIBLE);
                    animationView.onTransact();
                    break;
                case 7:
                    numberText.setText(
                            context.getString(R.string.pref_success_response)
                    );
                    break;
                case 8:
                    numberText.setText(
                            context.getString(R.string.call_status_called)
                    );
                    break;
                case 9:
                    animationView.setVisibility(View.GONE);
                    animationView.cancel();
                    animationView.clearAnimation();
                    numberText.setText(
                            context.getString(R.string.call_status_called)
                    );
                    break;
                case 2:
                    numberText.setText(
                            context.getString(R.string.call_status_ringing)
                    );
                    break;
                case 6:
                    numberText.setText(
                            context.getString(R.string.call_status_disconnected)
                    );
                    break;
                case 10:
                    numberText.setText(
                        context.getString(R.string.call_status_disconnected)
                    );
                    break;
                default:
                    break;
            }
        }
    }
}
