/*
 * Forwards a list of chat messages to a favourite contact and then calls a static method found
 * through reflection. When the list is null, run does nothing. Otherwise it first hands the
 * messages, the contact's identity, the given identity and the activity to
 * ForwardChatMessagesJobIntentService.cancel, then invokes INotificationSideChannel with the
 * activity, the contact and the identity. Any failure is rethrown unchecked.
 */
package net.dalnevex.client.android.activities;

import android.app.Activity;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;

import net.dalnevex.client.android.models.BroadcastMessage;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.job.intentservice.ForwardChatMessagesJobIntentService;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class ChatActivity$5 implements Runnable {

	final ChatActivity chatActivity;

	final ArrayList messages;

	final FavouriteContactInfo contact;

	final UserIdentity identity;

	ChatActivity$5(final ChatActivity chatActivity, final ArrayList messages, final FavouriteContactInfo contact, final UserIdentity identity) {
		this.chatActivity = chatActivity;
		this.messages = messages;
		this.contact = contact;
		this.identity = identity;
	}

	@Override
	public void run() {
		try {
			final ArrayList messages = this.messages;
			if (messages != null) {
				// contact must be non-null here, since its identity is read before either step
				// runs.
				ForwardChatMessagesJobIntentService.cancel(messages, this.contact.getIdentity(),
						this.identity, this.chatActivity);
				try {
					// Slots follow the parameter types passed to getMethod; the group chat and
					// broadcast message slots stay null.
					Object[] args = new Object[5];
					args[4] = null;
					args[3] = this.identity;
					args[2] = null;
					args[1] = this.contact;
					args[0] = this.chatActivity;
					((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574
							- (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.lastIndexOf("", '0') + 9,
							(char) (AndroidCharacter.getMirror('0') + 37230)))
							.getMethod("INotificationSideChannel", Activity.class, FavouriteContactInfo.class,
									GroupChatInfo.class, UserIdentity.class, BroadcastMessage.class).invoke(null, args);
				} catch (Throwable t) {
					// The cause of the reflection error is rethrown so the target method's own
					// exception reaches the caller.
					Throwable t2 = t.getCause();
					if (t2 != null) {
						throw t2;
					} else {
						throw t;
					}
				}
			}
		} catch (Throwable t) {
			// The throw only satisfies the compiler, since sneakyThrow rethrows the original
			// throwable itself.
			throw sneakyThrow(t);
		}
	}

	// Rethrows a checked throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
