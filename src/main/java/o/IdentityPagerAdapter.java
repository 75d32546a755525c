/*
 * Supplies one ViewPager page per identity model, each showing that identity's avatar and an
 * unread counter. instantiateItem inflates a page, tags it with its model and records the counter
 * view in viewsByModel. setUnreadCount and incrementUnread can then refresh a visible counter in
 * place through bindUnread, and destroyItem or clearViews drop those records. Because
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager rebuild every page
 * from the current list.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import info.briletia.iocipher.File;

import java.util.ArrayList;
import java.util.HashMap;

import net.dalnevex.client.android.custom.views.CircleAvatarView;
import net.dalnevex.client.android.models.MultipleIdentitySelectorModel;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;

import one.socializer.android.R;

public class IdentityPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<MultipleIdentitySelectorModel> identities;
    /**
     * Holds the counter view of each model whose page currently exists. A model without a live
     * page has no entry, so lookups return null and bindUnread then does nothing.
     */
    private HashMap<MultipleIdentitySelectorModel, TextView> viewsByModel;
    /**
     * Used as both width and height of every avatar.
     */
    private int avatarSize;

    public IdentityPagerAdapter(ArrayList<MultipleIdentitySelectorModel> identities, Context context) {
        this.context = context;
        this.identities = identities;
        viewsByModel = new HashMap<>();
        avatarSize = 66;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The inflated layout returned by instantiateItem is itself the page key, so identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MultipleIdentitySelectorModel model = identities.get(position);
        // attachToRoot is false because the layout is added to the container explicitly just
        // before returning.
        ViewGroup layout = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.layout_identity_pager_item, container, false);
        CircleAvatarView avatarView = (CircleAvatarView) layout.findViewById(R.id.cav);
        TextView txtUnread = (TextView) layout.findViewById(R.id.txt_unread_count);

        //Set the font of the unread counter
        Object fonts = invokeLoaded(5465, 66, (char) 27440, "asBinder", new Class[]{Context.class}, null, context);
        // Hands the counter view to the method "cancel" of the class looked up at run time, called
        // on the object its static "asBinder" returned for this context.
        invokeLoaded(5465, 66, (char) 27440, "cancel", new Class[]{TextView.class}, fonts, txtUnread);

        // Registered before binding so that later count changes for this model reach this view.
        viewsByModel.put(model, txtUnread);

        bindUnread(model, txtUnread);

        //Load the avatar
        File file = new File(Profile.getProfileAvatarPath(context, model.getUserIdentity()));
        // Draws the avatar at avatarSize by avatarSize, which is 66 by 66.
        avatarView.setAvatarData(model.getUserIdentity().getUserName(), file, avatarSize, avatarSize);

        container.addView(layout);
        // The tag lets destroyItem find which model's entry to remove from viewsByModel.
        layout.setTag(model);
        return layout;
    }

    private void bindUnread(MultipleIdentitySelectorModel model, TextView txtUnread) {
        // A null view means the model has no live page; the count then lives only in the model
        // until the page is built again.
        if(model != null && txtUnread != null) {
            // A count of 3 shows "3". A count of 0 or less hides the counter and resets its text
            // to "0".
            if (model.getUnreadCount() > 0) {
                txtUnread.setVisibility(View.VISIBLE);
                txtUnread.setText(String.valueOf(model.getUnreadCount()));
            } else {
                txtUnread.setVisibility(View.GONE);
                txtUnread.setText(String.valueOf(0));
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed before its tag is read; the tag stays on the view, so the lookup
        // below still works.
        container.removeView((View)object);
        ViewGroup layout = (ViewGroup) object;
        // The tag is null for a page not built by instantiateItem, which the null check covers.
        MultipleIdentitySelectorModel model = (MultipleIdentitySelectorModel) layout.getTag();
        if(model != null)
            viewsByModel.remove(model);
    }

    @Override
    public int getCount() {
        return identities.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so notifyDataSetChanged destroys and re-creates them all
        // and new pages read fresh counts.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return identities.get(position).getUserIdentity().getUserIdentity();
    }

    public void setUnreadCount(UserIdentity identity, int count) {
        if(identities != null) {
            for (MultipleIdentitySelectorModel model : identities) {
                // Identities are matched with equals, and because of the break only the first
                // matching model is updated.
                if (model != null && model.getUserIdentity() != null && model.getUserIdentity().equals(identity)) {
                    model.setUnreadCount(count);
                    bindUnread(model, viewsByModel.get(model));
                    break;
                }
            }
            // Runs even when no model matched, so every page is still rebuilt.
            notifyDataSetChanged();
        }
    }

    public void setIdentities(ArrayList<MultipleIdentitySelectorModel> identities) {
        // A null list is ignored. Nothing notifies the pager here, so the caller must call
        // notifyDataSetChanged for the change to show.
        if(identities != null)
            this.identities = identities;
    }

    public void incrementUnread(UserIdentity identity) {
        if(identities != null) {
            for (MultipleIdentitySelectorModel model : identities) {
                if (model != null && model.getUserIdentity() != null && model.getUserIdentity().equals(identity)) {
                    // Unlike setUnreadCount, this does not notify the pager; only the tracked
                    // counter view, if there is one, is refreshed.
                    model.setUnreadCount(model.getUnreadCount() + 1);
                    bindUnread(model, viewsByModel.get(model));
                    break;
                }
            }
        }
    }

    public int positionOf(UserIdentity identity) {
        if(identities != null)
            return identities.indexOf(new MultipleIdentitySelectorModel(identity));
        return -1;
    }

    public UserIdentity getIdentity(int position) {
        // A position outside the list gives null instead of an exception.
        if(identities != null && position >= 0 && position < identities.size())
            return identities.get(position).getUserIdentity();
        return null;
    }

    public void clearViews() {
        // After this call, count updates change only the models until pages are instantiated
        // again.
        viewsByModel.clear();
    }

    //Calls a method of a class that is loaded at run time
    private static Object invokeLoaded(int classOffset, int classLength, char classKey, String name,
            Class<?>[] parameterTypes, Object target, Object... args) {
        try {
            // Gets a Class from the static cancel call with the three numbers, finds the public
            // method by name and parameter types, and invokes it on target, which is null for a
            // static method.
            return ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classOffset, classLength, classKey))
                    .getMethod(name, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            // Reflection wraps an exception thrown by the called method in its cause. Unwrapping
            // rethrows the method's own exception, or the original throwable when there is no
            // cause.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without being declared. The return
        // type lets callers write throw rethrow(...) so their method has no path that ends without
        // a return.
        throw (T) thrown;
    }
}
