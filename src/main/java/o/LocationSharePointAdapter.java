/*
 * Shows a list of location share points in a RecyclerView, one inflated row per point, and passes
 * row clicks to an OnItemClickListener with the point and its position. The list passed in is kept
 * as is, or an empty list if none is given; update and add change it and notify the view.
 * onBindViewHolder hands each point to bindItem, which fills the name, avatar, location and
 * elapsed-time views from values returned by methods resolved at runtime through invoke. Each bind
 * also resets the row's click listener and applies a background object built from the context.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.LocationShareMember;
import net.dalnevex.client.android.models.LocationSharePoint;
import net.dalnevex.client.android.models.UserIdentity;

// Adapter for a RecyclerView containing LocationSharePoint
public class LocationSharePointAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>
{

    /**
     * The list passed to the constructor is stored by reference, so update and add change the
     * caller's list; it is never null after construction, and new points go to index 0.
     */
    private
    List<LocationSharePoint> 		points;
    private Context 				context;
    private OnItemClickListener	 	listener;
    /**
     * Makes avatar load requests from an image URI and clears the avatar when a row has no contact
     * info.
     */
    private MediaControllerCompat$TransportControlsApi24 loader;

    public LocationSharePointAdapter(List<LocationSharePoint> locationPoints, OnItemClickListener listener, MediaControllerCompat$TransportControlsApi24 loader, Context context)
    {
        super();
        this.listener = listener;

        // A null list is swapped for an empty one so size, indexOf and add work from the start.
        if(locationPoints != null)
            this.points = locationPoints;
        else
            this.points = new ArrayList<LocationSharePoint>();

        this.context = context;
        this.loader = loader;
        // Row ids come from getItemId below, so each id follows its point rather than its
        // position.
        setHasStableIds(true);
    }

    public LocationSharePoint getItem (int i)
    {
        // Out-of-range positions, including -1 from a click on a row no longer in the adapter,
        // give null rather than throwing.
        if (i < 0 || points == null || i >= points.size ()) return null;
        return points.get(i);
    }

    public void update(LocationSharePoint point)
    {
        if(point != null)
        {
            // indexOf matches by equals, so an equal point replaces the stored one at the same
            // index.
            int pos = points.indexOf (point);
            if(pos != -1)
            {
                points.remove (pos);
                points.add (pos, point);
                // The whole list is redrawn, though only one row changed.
                notifyDataSetChanged ();
            }
            else
            {
                // A point not yet in the list is inserted at the top.
                add (point);
            }
        }
    }

    @Override
    public long getItemId(int position)
    {
        if(points != null && position >= 0 && position < points.size ())
        {
            // The id is the point's hashCode; the position is used only when the index is out of
            // range.
            return points.get (position).hashCode ();
        }

        return  position;
    }

    @Override
    public int getItemCount()
    {
        if(points != null)
            return points.size();

        return 0;
    }

    public void add(LocationSharePoint point)
    {
        if(point != null)
        {
            // Inserting at 0 shifts every other row down by one, which notifyItemInserted(0) tells
            // the view.
            points.add(0, point);
            notifyItemInserted(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(one.socializer.android.R.layout.layout_location_share_point_item, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        LocationViewHolder viewHolder = (LocationViewHolder)holder;
        // A null point skips all content binding in bindItem, but the click listener and
        // background are still set.
        LocationSharePoint sharePoint = getItem(position);

        bindItem(sharePoint, viewHolder);
    }

    private void bindItem(LocationSharePoint sharePoint, final LocationViewHolder holder)
    {
        if(sharePoint != null)
        {
            // Contact info comes from the remote user's identity and the context; when it is null
            // the row's texts and avatar are cleared below.
            FavouriteContactInfo contactInfo = (FavouriteContactInfo) invoke(12769, 50, (char) 0, "onTransact",
                    new Class<?>[] { UserIdentity.class, Context.class }, null,
                    sharePoint.getRemoteUserIdentity (), context);

            if(contactInfo != null)
            {
                // With an empty contact name, the text comes from another resolved method given
                // the same identity and context.
                if(!TextUtils.isEmpty (contactInfo.getName()))
                    holder.nameText.setText (contactInfo.getName ());
                else
                    holder.nameText.setText((CharSequence) invoke(12769, 50, (char) 0, "INotificationSideChannel",
                            new Class<?>[] { UserIdentity.class, Context.class }, null,
                            sharePoint.getRemoteUserIdentity(), context));

                if(contactInfo.getImageUri() != null)
                {
                    // The request for the contact's image gets a center crop and a second
                    // transformation sized below, then loads into the avatar view.
                    getVolumeControl container = loader.asBinder (contactInfo.getImageUri ());

                    Resources resources = context.getResources();
                    float scaled;
                    try
                    {
                        // Any failure in this call is unwrapped and rethrown the same way invoke
                        // does.
                        scaled = (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(16, (char) 58566, 19))
                                .getMethod("cancel", Resources.class, float.class).invoke(null, resources, 25.0F);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }
                    // The cast drops the fraction, so a result of 62.5 gives a size of 62.
                    int size = (int) scaled;
                    ((getVolumeControl) container.asBinder(new Transformation[] { new CenterCrop (),
                            new PlaybackStateCompat$Actions (size) })).onTransact (holder.avatar);
                }

                // The object returned here is the target of the role check that follows.
                Object shareMembers = invoke(4395, 18, (char) 4654, "asBinder", new Class<?>[0], null);

                String localUserIdentity = sharePoint.getLocalUserIdentity ().getUserIdentity ();
                String remoteUserIdentity = sharePoint.getRemoteUserIdentity ().getUserIdentity ();
                // True when the local and remote identities are matched in the RECEIVER role; only
                // then are location and time shown.
                boolean isReceiver = (Boolean) invoke(4395, 18, (char) 4654, "asBinder",
                        new Class<?>[] { String.class, String.class, LocationShareMember.Role.class }, shareMembers,
                        localUserIdentity, remoteUserIdentity, LocationShareMember.Role.RECEIVER);

                // For any other role the time view is hidden and a fixed string replaces the
                // location.
                if(!isReceiver)
                {
                    holder.timeText.setVisibility(View.GONE);
                    holder.locationText.setText(context.getString(2131953386));
                }
                else
                {
                    // A timestamp of 0 or less shows a fixed string with no time.
                    if(sharePoint.getTimeStamp() > 0)
                    {
                        holder.locationText.setText((CharSequence) invoke(11417, 51, (char) 56918, "asInterface",
                                new Class<?>[] { Context.class, double.class, double.class }, null,
                                context, sharePoint.getLatitude(), sharePoint.getLongitude()));

                        Date nowDate = new Date();
                        // Elapsed milliseconds from the point's date to now; a date 90,000 ms
                        // before now passes 90000 to the formatting call.
                        long millis = nowDate.getTime() - sharePoint.getDate().getTime();
                        holder.timeText.setText((CharSequence) invoke(11005, 52, (char) 45178, "cancel",
                                new Class<?>[] { long.class }, null, millis));

                        holder.timeText.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        holder.timeText.setVisibility(View.GONE);
                        holder.locationText.setText(context.getString(2131953384));
                    }
                }
            }
            else
            {
                // Every view is cleared, so a reused row shows nothing from the point it showed
                // before.
                holder.nameText.setText(null);
                holder.locationText.setText(null);
                holder.timeText.setVisibility(View.GONE);
                loader.clear(holder.avatar);
            }
        }

        // Called on every bind, replacing the previous listener on the same layout.
        holder.setClickListener();

        // A background object is built from the context and then applied to the row's layout by a
        // second call.
        Object background = invoke(5465, 66, (char) 27440, "asBinder",
                new Class<?>[] { Context.class }, null, context);
        invoke(5465, 66, (char) 27440, "asBinder", new Class<?>[] { View.class }, background, holder.layout);
    }

    @Override
    public int getItemViewType(int position)
    {
        // One view type only, so every holder is a LocationViewHolder, as onBindViewHolder's cast
        // expects.
        return 0;
    }

    // Calls a method of a class resolved at runtime, rethrowing the original failure of the call
    private static Object invoke(int id, int length, char key, String name, Class<?>[] parameterTypes,
            Object target, Object... args)
    {
        // The class comes from cancel(id, length, key), and the method is found by name and
        // parameter types; target is null for a static method.
        try
        {
            return ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id, length, key))
                    .getMethod(name, parameterTypes).invoke(target, args);
        }
        catch (Throwable e)
        {
            // An InvocationTargetException carries the called method's own exception as its cause,
            // and that cause is thrown instead of the wrapper.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * The unchecked cast to T is erased, so checked exceptions escape without a throws clause; it
     * never returns, and its return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * The item is null and the position -1 when the click comes from a row no longer in the
     * adapter.
     */
    public interface OnItemClickListener
    {

       void onItemClick(LocationSharePoint item, int position);
    }

    /**
     * Looks up the row's views once when created; bindItem then only sets their contents.
     */
    class LocationViewHolder extends RecyclerView.ViewHolder
    {
        RelativeLayout layout;
        ImageView avatar;
        TextView 	nameText;
        TextView 	locationText;
        TextView    timeText;

        LocationViewHolder(View v)
        {
            super(v);

            avatar = (ImageView)v.findViewById(one.socializer.android.R.id.img_contact);
            nameText = (TextView)v.findViewById(one.socializer.android.R.id.txt_contact_name);
            locationText = (TextView)v.findViewById(one.socializer.android.R.id.txt_location_name);
            timeText = (TextView)v.findViewById(one.socializer.android.R.id.txt_time_ago);
            layout = (RelativeLayout)v.findViewById(one.socializer.android.R.id.lyt_main);
        }

        public void setClickListener()
        {
            layout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The position is read at click time, so a row that moved since it was bound
                    // reports where it is now.
                    int position = getAdapterPosition();
                    LocationSharePoint sharePoint = getItem(position);

                    if(listener != null)
                        listener.onItemClick(sharePoint, position);
                }
            });
        }
    }
}
