/*
 * Shows a list of reactions, each row with the sender's name, avatar and message. ReactionItem
 * pairs a user with a reaction, ReactionAdapter inflates rows and copies its onTransact field into
 * each new ReactionViewHolder, and the holder's bind fills the row from a ReactionItem. The
 * sender's name text comes from a method resolved at runtime through invoke, and the tap-to-remove
 * label shows only when the item's user sent the reaction.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import info.briletia.iocipher.File;

import net.dalnevex.client.android.custom.views.CircleAvatarView;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.Reaction;
import net.dalnevex.client.android.models.UserIdentity;

public class ReactionViews
{

    /**
     * The user is compared with the reaction's sender in bind to decide whether the tap-to-remove
     * label shows.
     */
    public static class ReactionItem
    {

        public UserIdentity user;
        public Reaction     reaction;

        public ReactionItem(UserIdentity user, Reaction	reaction)
        {
            super();
            this.user     	= user;
            this.reaction 	= reaction;
        }
    }
    
    /**
     * Row views are looked up once in the constructor, and bind fills them each time the row is
     * reused.
     */
    public static class ReactionViewHolder extends transitionToIndex.onTransact
    {
        CircleAvatarView avatar;
        protected AppCompatTextView nameText;
        protected AppCompatTextView messageText;
        protected AppCompatTextView tapToRemove;
        protected RelativeLayout 	layout;

        public ReactionViewHolder(View itemView)
        {
            super(itemView);
            layout = (RelativeLayout)itemView.findViewById(one.socializer.android.R.id.lyt_main);
            avatar = (CircleAvatarView)itemView.findViewById(one.socializer.android.R.id.cav_user_identity);
            nameText = (AppCompatTextView)itemView.findViewById(one.socializer.android.R.id.txt_user_identity);
            messageText = (AppCompatTextView)itemView.findViewById(one.socializer.android.R.id.txt_user_reaction);
            tapToRemove = (AppCompatTextView)itemView.findViewById(one.socializer.android.R.id.txt_tap_to_remove);
        }

        @Override
        public void asInterface(Object item)
        {
            // Any item that is not a ReactionItem fails here with a ClassCastException.
            bind((ReactionItem) item);
        }

        public void bind(ReactionItem reaction)
        {
            // The base class gets the item first, before any view is set.
            super.asInterface(reaction);
            nameText.setText((CharSequence) invoke(12769, 50, (char) 0, "INotificationSideChannel",
                    new Class<?>[] { UserIdentity.class, Context.class }, null,
                    reaction.reaction.sender, layout.getContext()));
            // The avatar is drawn from the sender's profile avatar path and user name, at 40 by
            // 40.
            File avatarFile = new File(Profile.getProfileAvatarPath(layout.getContext(), reaction.reaction.sender));
            avatar.asInterface (reaction.reaction.sender.getUserName(),
                    avatarFile , 40, 40);
            messageText.setText(reaction.reaction.body);

            // The label shows only on reactions sent by the item's user, and is hidden on all
            // others, so reused rows don't keep it.
            if(reaction.user.equals (reaction.reaction.sender))
                tapToRemove.setVisibility (View.VISIBLE);
            else
                tapToRemove.setVisibility (View.GONE);

        }

        /**
         * Gives the base class the row's root layout.
         */
        @Override
        View onTransact()
        {
            return layout;
        }
    }
    
    /**
     * All holders are made through createHolder, so each one gets the adapter's onTransact value.
     */
    public static class ReactionAdapter extends transitionToIndex
    {
        

        public ReactionAdapter(getLayoutDuringTransition listener)
        {
            super(listener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return createHolder(parent, viewType);
        }

        public ReactionViewHolder createHolder(ViewGroup parent, int viewType)
        {
            // Every row uses one inflated layout, attached to the parent only by the RecyclerView
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558790, parent, false);

            final ReactionViewHolder holder = new ReactionViewHolder(view);
            // Each new holder gets the adapter's current onTransact value; a later change to the
            // adapter's field does not reach holders already made.
            holder.onTransact = onTransact;

            return holder;
        }
    }

    // Calls a method of a class resolved at runtime, rethrowing the original failure of the call
    private static Object invoke(int id, int length, char key, String name, Class<?>[] parameterTypes,
            Object target, Object... args)
    {
        // The class comes from cancel(id, length, key); the method found by name and parameter
        // types is invoked on target, or statically when it is null.
        try
        {
            return ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(id, length, key))
                    .getMethod(name, parameterTypes).invoke(target, args);
        }
        catch (Throwable e)
        {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Through erasure the cast lets a checked exception escape undeclared; the RuntimeException
     * return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
