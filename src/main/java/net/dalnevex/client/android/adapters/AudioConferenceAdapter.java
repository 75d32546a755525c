/*
 * Binds a list of conference-call participants to swipeable rows. Each row shows the contact
 * image, the name or number, the secure, deaf and mute icons, a setup progress bar and a Lottie
 * animation, all chosen from the item model and its call session's last status code. The
 * position-based mutators change one item and then call notifyDataSetChanged, which makes the list
 * call getView again. getView can itself remove the row and show a toast once the status reaches 0
 * or 8. getItemViewType gives status-7 rows their own view type for each deaf/mute combination.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.AudioConferenceItemModel;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.WebRtcCallSession;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;
import net.dalnevex.client.android.utils.ScreenUtil;

public class AudioConferenceAdapter extends BaseSwipListAdapter{

    /**
     * Seed and character table that decode reads to build the log tag and the constant strings
     * that call reasons are compared with.
     */
    private static long decodeSeed = 7253951084727616719L;
    private static char[] encodedChars = {};

    /**
     * Backing list for every position-based method; the constructor guarantees it is non-null.
     */
    private List<AudioConferenceItemModel> mList;
    private RequestManager glideRequestManager;
    private Context context;



    /**
     * A null list becomes an empty ArrayList so that getCount and the mutators need no null
     * checks. A non-null list is kept as the same reference, so the caller and the adapter share
     * it.
     */
    public AudioConferenceAdapter(List<AudioConferenceItemModel> data, RequestManager glideRequestManager,Context context){
     if(data!=null) {
         this.mList = data;
     }else {
         this.mList = new ArrayList<>();
     }
     this.context=context;
     this.glideRequestManager = glideRequestManager;
    }


    /**
     * Returns the backing list itself, not a copy, so outside changes show up only after
     * notifyDataSetChanged.
     */
    public List<AudioConferenceItemModel> getList(){
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * Out-of-range positions give null instead of throwing. For example, position 3 in a
     * three-item list returns null, and getView then returns the row unbound.
     */
    public AudioConferenceItemModel getItemAt(int position) {
        if(position < 0) {
            return null;
        }
        else if(position < mList.size()) {
            return mList.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids move when an earlier item is removed.
        return position;
    }

    /**
     * Null models are ignored, so the list never gains a null entry through this method.
     */
    public void addItem(AudioConferenceItemModel itemModel){
        if(itemModel!=null) {
            mList.add(itemModel);
            notifyDataSetChanged();
        }
        
    }

    /**
     * Out-of-range positions are ignored silently, and no notification is sent.
     */
    public void removeItemAt(int position) {
        if( position < 0 ) {
            return;
        }

        if( position < mList.size() ) {
            mList.remove(position);
            notifyDataSetChanged();
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The log tag is rebuilt through decode on every bind.
        String tag = decode(0, '\u7fe1', 10).intern();
        ViewHolder viewHolder=null;
        View view = null;

        // A new row is inflated without a parent; the ViewHolder constructor stores itself as the
        // row's tag, which recycled rows read back below.
        if(convertView==null){
            view = View.inflate(context, R.layout.item_list_audio_conference_adapter,null);
            viewHolder = new ViewHolder(view);
        }
        else{
            viewHolder=(ViewHolder) convertView.getTag();
            view=convertView;
        }

        AudioConferenceItemModel item = getItemAt(position);

        if(item!=null){
            FavouriteContactInfo contactInfo = item.getFavouriteContactInfo();
            WebRtcCallSession callSession = item.getWebRtcCallSession();

            // Image-loading failures are only logged, and the rest of the row is still bound.
            try{
                if(contactInfo.getImageUri()!=null){
                    // Loads a 50dp square with a 25dp corner radius, which is half the side, so
                    // the image is drawn round. At a density of 2 this is 100×100 px with a 50 px
                    // radius.
                    glideRequestManager.load(contactInfo.getImageUri()).override((int)ScreenUtil.dpToPx(context.getResources(), 50),(int)ScreenUtil.dpToPx(context.getResources(), 50)).transform(new CenterCrop(), new RoundedCorners((int)ScreenUtil.dpToPx(context.getResources(), 25))).into(viewHolder.imgContact);
                }else{
                    // Without an image URI the default avatar is loaded at the same size but
                    // without rounding.
                    glideRequestManager.load(R.drawable.icon_avatar).override((int)ScreenUtil.dpToPx(context.getResources(), 50),(int)ScreenUtil.dpToPx(context.getResources(), 50)).into(viewHolder.imgContact);

                }
            }catch (Exception e){
                LogUtil.printStackTrace(e);
            }


            // With a name, the name goes in txtName and the formatted identity in txtNumber.
            // Without one, the identity moves up into txtName with the number colour and txtNumber
            // is cleared.
            if(contactInfo.getName()!=null&&contactInfo.getName().length()>0){

                viewHolder.txtName.setText(contactInfo.getName());
                viewHolder.txtName.setTextColor(context.getResources().getColor(R.color.conference_call_fragment_list_item_name_text));

                viewHolder.txtNumber.setText(PhoneUtil.formatNumber(contactInfo.getIdentity(), context));

            }else{
                viewHolder.txtName.setText(PhoneUtil.formatNumber(contactInfo.getIdentity(), context));
                viewHolder.txtName.setTextColor(context.getResources().getColor(R.color.conference_call_fragment_list_item_number_text));
                viewHolder.txtNumber.setText("");
            }

            viewHolder.imgIconSecure.setVisibility(View.VISIBLE);


            // The connecting text set here can be replaced further down, because the status switch
            // runs later and status codes 1, 2 and 4 write txtNumber again.
            if(item.isSetupCall()){
                viewHolder.progressBar.setVisibility(View.VISIBLE);

                viewHolder.txtNumber.setText(context.getString(R.string.call_state_connecting));
                viewHolder.progressBar.setProgress(item.getSetupCallProgress());
            }else{

                viewHolder.progressBar.setVisibility(View.GONE);
            }


            if(item.isOtherPartyDeaf())viewHolder.imgDeaf.setVisibility(View.VISIBLE);
            else viewHolder.imgDeaf.setVisibility(View.GONE);


            if(item.isOtherPartyMicMute())viewHolder.imgMute.setVisibility(View.VISIBLE);
            else viewHolder.imgMute.setVisibility(View.GONE);


            // Only status codes 1 and 2 load an animation, and the ip2ip flag picks which file.
            // The animation is made visible and started only in status case 1 below, so a status-2
            // row keeps whatever visibility its recycled view had.
            if( (callSession != null)
                    &&(callSession.getLastStatusCode() == 1 || callSession.getLastStatusCode() == 2)) {
                if( item.isIp2ip() ){
                    LogUtil.logD(tag, decode(10, '\0', 23).intern() + callSession.getCallReferenceValue() + decode(33, '\u2b87', 7).intern() + item.isIp2ip() );
                    viewHolder.lottieAnimationView.setAnimation("data/ip_ip_small_animation.json");
                    viewHolder.lottieAnimationView.loop(true);
                    item.setAnimationSetup(true);
                }else{

                    if( !item.isIp2ip() ) {
                    viewHolder.lottieAnimationView.setAnimation("data/ip_pstn_small_animation.json");
                    viewHolder.lottieAnimationView.loop(true);
                        item.setAnimationSetup(true);
                    }

                }
            } else {

                // Any other status hides and stops the animation, so a recycled row does not keep
                // playing the previous row's animation.
                viewHolder.lottieAnimationView.setVisibility(View.GONE);
                viewHolder.lottieAnimationView.cancelAnimation();
                viewHolder.lottieAnimationView.clearAnimation();

            }



            //Setting list item view style
            AppearanceManager.getInstance(context).applyAudioConferenceListItemStyle(view);

            // Without a call session the row keeps the defaults set above and the status switch is
            // skipped.
            if(callSession!=null){
                int statusCode = callSession.getLastStatusCode();

                LogUtil.logD(tag, decode(10, '\0', 23).intern() + callSession.getCallReferenceValue() );
                LogUtil.logD(tag, decode(40, '\u9091', 14).intern() + callSession.isIncoming() );
                switch (statusCode){

                    // Status 0 logs once and then falls through to the status-8 handling.
                    case 0:
                        LogUtil.logD(tag, decode(180, '\u4709', 27).intern());
                        // falls through to the disconnected handling

                    case 8:
                        LogUtil.logD(tag, decode(207, '\u48ce', 35).intern() );

                        // Removing the row here changes the list while it is being bound and
                        // triggers another notifyDataSetChanged. Position-based calls made after
                        // this point refer to the shifted list.
                        removeItemAt( position);

                        // The toast depends on the session reason. A reason equal to the first
                        // decoded constant shows the security-key message. A remote hang-up with
                        // any non-null reason shows that reason. A local hang-up whose reason
                        // equals the second constant shows the SDP offer timeout. Otherwise no
                        // toast appears.
                        if( decode(242, '\ud30c', 22).intern().equals( callSession.getReason() ) ) {
                            UserInterfaceManager.showToast(context, context.getString( R.string.call_incorrect_security_key), Toast.LENGTH_LONG);
                        } else if( (!callSession.isHangUpLocally() && (callSession.getReason() != null)) ) {
                            UserInterfaceManager.showToast(context, context.getString( R.string.call_activity_call_disconnected_text, callSession.getReason()), Toast.LENGTH_LONG);
                        } else if ((callSession.isHangUpLocally() && (
                                decode(264, '\ue467', 8).intern().equals(callSession.getReason()) ) ) ) {
                            UserInterfaceManager.showToast(context, context.getString( R.string.error_call_sdp_offer_timeout), Toast.LENGTH_LONG);
                        }

                        break;

                    // Status 1 is the only case that makes the animation visible and starts it.
                    case 1:
                        LogUtil.logD(tag, decode(85, '\uf746', 30).intern() );
                        viewHolder.txtNumber.setText(context.getString(R.string.call_state_making_call));
                        viewHolder.lottieAnimationView.setVisibility(View.VISIBLE);
                        viewHolder.lottieAnimationView.playAnimation();
                        break;

                    case 2:
                        LogUtil.logD(tag, decode(115, '\u0268', 33).intern() );
                        viewHolder.txtNumber.setText(context.getString(R.string.call_state_calling));
                        break;

                    // Status codes 3 and 5 only log, and the text set earlier stays in place.
                    case 3:
                        LogUtil.logD(tag, decode(54, '\u1fb0', 31).intern() );
                        break;

                    // Status 4 shows the making-call text but leaves the animation as it is.
                    case 4:
                        LogUtil.logD(tag, decode(272, '\0', 28).intern() );
                        viewHolder.txtNumber.setText(context.getString(R.string.call_state_making_call));
                        break;

                    case 5:
                        LogUtil.logD(tag, decode(115, '\u0268', 33).intern() );
                        break;

                    // Status 7 hides and stops the animation in the same way as the no-animation
                    // branch above.
                    case 7:
                        LogUtil.logD(tag, decode(148, '\ubfa3', 32).intern() );

                        viewHolder.lottieAnimationView.setVisibility(View.GONE);
                        viewHolder.lottieAnimationView.cancelAnimation();
                        viewHolder.lottieAnimationView.clearAnimation();
                        break;

                    default:
                        LogUtil.logD(tag, decode(300, '\0', 30).intern() );

                }
            }
        }
        return view;
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        return true;
    }

    /**
     * Type 0 covers out-of-range positions and any row whose status is not 7. For status 7 the
     * deaf/mute pair maps to 1 for neither, 2 for deaf only, 3 for mute only and 4 for both. Every
     * value must stay below getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {

        if(mList==null)
            return 0;

        if(!(position>=0&&position<mList.size()))
            return 0;

        AudioConferenceItemModel itemModel = mList.get(position);
        if(itemModel!=null&&itemModel.getWebRtcCallSession()!=null){
            if(itemModel.getWebRtcCallSession().getLastStatusCode() == 7){
                if(!itemModel.isOtherPartyDeaf()&&!itemModel.isOtherPartyMicMute())
                    return 1;
                else if(itemModel.isOtherPartyDeaf()&&!itemModel.isOtherPartyMicMute())
                    return 2;
                else if(!itemModel.isOtherPartyDeaf()&&itemModel.isOtherPartyMicMute())
                    return 3;
                else if(itemModel.isOtherPartyDeaf()&&itemModel.isOtherPartyMicMute())
                    return 4;
            }

        }

         return 0;
    }


    @Override
    public int getViewTypeCount() {
        // Five types cover the values 0 to 4 returned by getItemViewType.
        return 5;
    }

    /**
     * Negative positions return early. For an in-range position, the list is notified even when
     * the model is null, which refreshes the mute icon and the status-7 view type.
     */
    public void muteOtherPartyMic( int position, boolean muted ) {
        if(position < 0) {
            return;
        }

        if( position < mList.size() ) {
            AudioConferenceItemModel itemModel = mList.get(position);
            if(itemModel!=null){

                itemModel.setOtherPartyMicMute(muted);
            }
            
            notifyDataSetChanged();
        }
    }


    /**
     * Works like muteOtherPartyMic but sets the deaf flag, which changes the deaf icon and the
     * view type.
     */
    public void makeDeafOtherParty( int position, boolean deaf  ) {
        if(position>=0) {

            if(position<mList.size()){

                AudioConferenceItemModel itemModel = mList.get(position);

                if(itemModel!=null) {
                    itemModel.setOtherPartyDeaf(deaf);
                }

                notifyDataSetChanged();
            }
        }
    }

/**
 * The stored progress is shown only while the item's setup-call flag is set.
 */
public void updateListItemProgress(int position, int progress){
        if(position >= 0 && position < mList.size()){
            AudioConferenceItemModel itemModel = mList.get(position);

            if(itemModel!=null){
             itemModel.setSetupCallProgress(progress);
            }

            notifyDataSetChanged();

        }
}
/**
 * The ip2ip flag selects which animation file getView loads at status codes 1 and 2.
 */
public void updateListItemCallType(int position, boolean ip2ip){
        if(position >= 0 && position < mList.size()){
            AudioConferenceItemModel itemModel = mList.get(position);

            if(itemModel!=null){
                itemModel.setIp2ip(ip2ip);
            }

            notifyDataSetChanged();

        }
}
/**
 * Setting setupCall shows the progress bar and the connecting text on the next bind; clearing it
 * hides the bar.
 */
public void updateListItemSetupCall(int position, boolean setupCall){
        if(position >= 0 && position < mList.size()){
            AudioConferenceItemModel itemModel = mList.get(position);

            if(itemModel!=null){
                itemModel.setSetupCall(setupCall);
            }

            notifyDataSetChanged();

        }
}

    // Decodes a string stored in encodedChars
    private static String decode(int offset, char mask, int length) {
        // Each output char is the table char at offset + i XORed with the low 16 bits of i *
        // decodeSeed and with mask. At i = 0 the seed term is 0, so the first char is just the
        // table char XORed with mask.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeSeed ^ mask);
        }
        return new String(chars);
    }

    /**
     * Holds the row's child views so that recycled rows skip the findViewById lookups. Its
     * constructor attaches it to the row as the tag.
     */
    class ViewHolder {
        ImageView imgContact;
        ImageView imgDeaf;
        ImageView imgMute;
        ImageView imgIconSecure;
        TextView txtName;
        TextView txtNumber;
        LottieAnimationView lottieAnimationView;
        ProgressBar progressBar;

        public ViewHolder(View view) {
            imgContact = (ImageView) view.findViewById(R.id.img_contact);
            imgDeaf = (ImageView) view.findViewById(R.id.img_deaf);
            imgMute = (ImageView) view.findViewById(R.id.img_mute);
            imgIconSecure = (ImageView) view.findViewById(R.id.img_secure);
            txtName = (TextView) view.findViewById(R.id.txt_name_contact);
            txtNumber = (TextView) view.findViewById(R.id.txt_number_contact);
            lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            view.setTag(this);
        }
    }

}
