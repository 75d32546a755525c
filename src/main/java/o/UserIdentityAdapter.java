/*
 * Shows a list of user identities in a RecyclerView, one row per identity with a name and an
 * avatar, and reports row taps to a selection listener. The constructor keeps the list and
 * computes a pixel size once. onCreateViewHolder inflates a row, and onBindViewHolder looks up the
 * identity by position and fills that row. Each row's click handler looks the identity up again by
 * its current adapter position before calling the listener. Exceptions from reflective calls are
 * unwrapped to their cause and rethrown unchecked through rethrow.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.briletia.iocipher.File;

import java.util.ArrayList;

import net.dalnevex.client.android.custom.views.CircleAvatarView;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;

import one.socializer.android.R;

public class UserIdentityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case taps do nothing; it is read at click time, so a listener set
     * after binding still receives taps.
     */
    private UserInterfaceManager.LocalIdentitySelectListener listener;
    /**
     * Never null after the constructor; the caller's list is stored by reference, so later changes
     * the caller makes to it show through this adapter.
     */
    private ArrayList<UserIdentity> identities;
    Context context;
    /**
     * Truncated from the float the helper returns, so for example 39.6 becomes 39.
     */
    private int sizePx;

    public UserIdentityAdapter(ArrayList<UserIdentity> arrayList, Context context) {
        try {
            if (arrayList != null) {
                this.identities = arrayList;
            } else {
                this.identities = new ArrayList<>();
            }
            this.context = context;
            // Stable ids make RecyclerView key rows by getItemId; setting this here, before any
            // observer registers, avoids the IllegalStateException the setter throws once
            // observers exist.
            setHasStableIds(true);
            Resources resources = context.getResources();
            float sizeValue;
            // Scales 39 against the given resources through a reflective helper
            try {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                sizeValue = (Float) ((Class) OnTrimMemoryProvider.asBinder(((KeyEvent.getMaxKeyCode() >> 16) + 16), (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 58565), TextUtils.indexOf("", "") + 19)).getMethod("cancel", Resources.class, Float.TYPE).invoke(null, resources, 39.0f);
            } catch (Throwable th) {
                // Method.invoke wraps the helper's own exception in InvocationTargetException, so
                // the cause is thrown instead; a lookup failure has no cause and is rethrown as it
                // is.
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            this.sizePx = (int) sizeValue;
        } catch (Throwable th) {
            // Lets checked throwables leave the constructor without a throws clause.
            throw rethrow(th);
        }
    }

    /**
     * Returns null for any position outside the list, including -1, which getAdapterPosition
     * reports for a row that is not currently bound.
     */
    public UserIdentity getUserIdentity(int i) {
        if (i < 0) {
            return null;
        }
        if (this.identities == null || i >= this.identities.size()) {
            return null;
        }
        return this.identities.get(i);
    }

    public void setListener(UserInterfaceManager.LocalIdentitySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int i) {
        if (this.identities != null && i >= 0 && i < this.identities.size()) {
            // Equal identities, or identities whose hash codes collide, share an id; the position
            // is only a fallback for out-of-range calls.
            return (long) this.identities.get(i).hashCode();
        }
        return (long) i;
    }

    @Override
    public int getItemCount() {
        if (this.identities != null) {
            return this.identities.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        // Every row uses one layout, so a single view type is enough.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new UserIdentityViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_user_identity_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only UserIdentityViewHolder.
        bindUserIdentity(getUserIdentity(i), (UserIdentityViewHolder) viewHolder);
    }

    private void bindUserIdentity(UserIdentity userIdentity, UserIdentityViewHolder userIdentityViewHolder) {
        try {
            try {
                // Display text for the identity, resolved through a reflective helper
                CharSequence name;
                try {
                    name = (CharSequence) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((KeyEvent.getMaxKeyCode() >> 16) + 12769, Drawable.resolveOpacity(0, 0) + 50, (char) View.resolveSizeAndState(0, 0, 0))).getMethod("INotificationSideChannel", UserIdentity.class, Context.class).invoke(null, userIdentity, this.context);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                userIdentityViewHolder.nameView.setText(name);
                // The avatar location is resolved per identity and wrapped in the iocipher File
                // type that the avatar view takes.
                File file = new File(Profile.getProfileAvatarPath(this.context, userIdentity));
                userIdentityViewHolder.avatarView.setAvatarData(userIdentity.getUserName(), file, 40, 40);
                // Runs on every bind and replaces the row's previous listener; the identity is
                // resolved at tap time, so a recycled row reports its current identity.
                userIdentityViewHolder.attachClickListener();
                // Obtains a helper for this context and hands it the main layout
                Object helper;
                try {
                    helper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("", "", 0, 0) + 5465, (ViewConfiguration.getLongPressTimeout() >> 16) + 66, (char) (View.MeasureSpec.getSize(0) + 27440))).getMethod("asBinder", Context.class).invoke(null, this.context);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // Needs the helper object from the previous step as its target, so the two calls
                // must stay in this order.
                try {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5464, 66 - TextUtils.indexOf("", "", 0), (char) ((android.os.Process.myTid() >> 22) + 27440))).getMethod("asBinder", View.class).invoke(helper, userIdentityViewHolder.mainLayout);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            } catch (Exception e) {
                // Passes the exception to a reflective error handler
                try {
                    // Only Exception reaches this handler, so an Error goes to the outer catch;
                    // the row may be left partly filled, for example with its name set but no
                    // avatar.
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getEdgeSlop() >> 16) + 12209, 43 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (char) (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("asBinder", Throwable.class).invoke(null, e);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, and the RuntimeException return type lets
        // callers write throw rethrow(th) so the compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * Non-static so the click handler can reach the adapter's listener and its list.
     */
    class UserIdentityViewHolder extends RecyclerView.ViewHolder {
        CircleAvatarView avatarView;
        RelativeLayout mainLayout;
        TextView nameView;

        UserIdentityViewHolder(View view) {
            super(view);
            // The views are looked up once per holder and reused on every bind.
            this.avatarView = (CircleAvatarView) view.findViewById(R.id.cav_user_identity);
            this.nameView = (TextView) view.findViewById(R.id.txt_user_identity);
            this.mainLayout = (RelativeLayout) view.findViewById(R.id.lyt_main);
        }

        public void attachClickListener() {
            this.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns -1 while the row is not bound to a position; getUserIdentity then
                    // yields null and the listener receives null.
                    int adapterPosition = UserIdentityViewHolder.this.getAdapterPosition();
                    UserIdentity userIdentity = UserIdentityAdapter.this.getUserIdentity(adapterPosition);
                    if (UserIdentityAdapter.this.listener != null) {
                        UserIdentityAdapter.this.listener.onLocalIdentitySelected(userIdentity);
                    }
                }
            });
        }
    }
}
