/*
 * Fills a RecyclerView list with one row per message delivery status, showing the user, the sent,
 * delivered and read times, and a certified receipt section when the map holds a receipt for that
 * user. RecyclerView calls onCreateViewHolder, which inflates a row whose holder finds its views
 * and sets icon typefaces, then onBindViewHolder, which takes the status at that position through
 * getStatus and fills the row. Text for the user and the times comes from reflective calls through
 * invokeHidden, and the date pattern comes from decode, whose static working state is shared under
 * one lock. The adapter stores the caller's list and receipt map as given.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.dalnevex.client.android.models.CertifiedReceiptInfo;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.UserIdentity;

public class MessageStatusAdapter extends RecyclerView.Adapter<MessageStatusAdapter.StatusViewHolder>
{
	/**
	 * Never null after construction, because a null argument becomes an empty list, so
	 * getItemCount returns 0 for it.
	 */
	private List<ChatMessageDeliveryStatus> statuses;

	/**
	 * Keyed by user identity, so each lookup in bindStatus depends on UserIdentity's equals and
	 * hashCode.
	 */
	private HashMap<UserIdentity, CertifiedReceiptInfo> receiptsByUser;

	/**
	 * May be null, and taps on a receipt are then ignored.
	 */
	private OnCertifiedReceiptClickListener listener;

	public interface OnCertifiedReceiptClickListener
	{
		void onCertifiedReceiptClicked(CertifiedReceiptInfo receiptInfo);
	}

	/**
	 * Package-visible so the inner StatusViewHolder can read it; used for string resources and
	 * passed to the reflective calls.
	 */
	Context context;

	public MessageStatusAdapter(List<ChatMessageDeliveryStatus> statuses, HashMap<UserIdentity, CertifiedReceiptInfo> receiptsByUser, OnCertifiedReceiptClickListener listener, Context context)
	{
		this.statuses = statuses == null ? new ArrayList<>() : statuses;
		this.receiptsByUser = receiptsByUser;
		this.listener = listener;
		this.context = context;
		{
			// Stable ids make RecyclerView use getItemId to match rows across data changes.
			setHasStableIds(true);
		}
	}

	@Override
	public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(StatusViewHolder holder, int position)
	{
		bindStatus(holder, position);
	}

	@Override
	public long getItemId(int position)
	{
		// An out-of-range position falls back to the position itself as its id, so a stale
		// position does not throw.
		if(statuses == null || position < 0 || position >= statuses.size())
		{
			return position;
		}

		// Ids come from the status object's hashCode, so two equal statuses share one id.
		return statuses.get(position).hashCode();
	}

	@Override
	public int getItemCount()
	{
		if(statuses == null)
		{
			return 0;
		}

		return statuses.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		// There is only one row layout, so every row has type 0.
		int viewType = 0;
		return viewType;
	}

	public ChatMessageDeliveryStatus getStatus(int position)
	{
		// A negative or too-large position gives null, which bindStatus treats as nothing to bind.
		if(position >= 0)
		{
			if(statuses != null)
			{
				if(position < statuses.size())
				{
					return statuses.get(position);
				}
			}
		}

		return null;
	}

	public StatusViewHolder inflateViewHolder(ViewGroup parent, int viewType)
	{
		// attachToRoot is false because RecyclerView adds the row to the parent itself.
		View v = LayoutInflater.from(parent.getContext()).inflate(one.socializer.android.R.layout.layout_message_status_item, parent, false);
		return new StatusViewHolder(v);
	}

	public void bindStatus(StatusViewHolder holder, int position)
	{
		ChatMessageDeliveryStatus status = getStatus(position);

		if(status == null)
		{
			return;
		}

		// The first call builds an object from the context, and the second calls a method on it
		// with the row's user identity and shows the text it returns.
		Object userInfoSource = invokeHidden(4239, 25, (char) 0, "onTransact", new Class<?>[]{Context.class}, null, context);
		holder.userInfoView.setText((CharSequence) invokeHidden(4239, 25, (char) 0, "asBinder", new Class<?>[]{UserIdentity.class}, userInfoSource, status.getUserIdentity()));

		if(status.getSentTimeStamp() != null)
		{
			// Each known time is formatted by a reflective call given the Date and a pattern
			// string from decode; a missing time shows the same fixed string resource instead.
			holder.sentTimestampView.setText((CharSequence) invokeHidden(11005, 52, (char) 45178, "INotificationSideChannel", new Class<?>[]{Date.class, String.class}, null, status.getSentTimeStamp(), decode(-2127072040, -16, (byte) 91, -634755492, (short) -19).intern()));
		}
		else
		{
			holder.sentTimestampView.setText(context.getString(2131954483));
		}

		if(status.getDeliveredTimeStamp() != null)
		{
			holder.deliveredTimestampView.setText((CharSequence) invokeHidden(11005, 52, (char) 45178, "INotificationSideChannel", new Class<?>[]{Date.class, String.class}, null, status.getDeliveredTimeStamp(), decode(-2127072040, -16, (byte) 91, -634755492, (short) -19).intern()));
		}
		else
		{
			holder.deliveredTimestampView.setText(context.getString(2131954483));
		}

		if(status.getReadTimeStamp() != null)
		{
			holder.readTimestampView.setText((CharSequence) invokeHidden(11005, 52, (char) 45178, "INotificationSideChannel", new Class<?>[]{Date.class, String.class}, null, status.getReadTimeStamp(), decode(-2127072040, -16, (byte) 91, -634755492, (short) -19).intern()));
		}
		else
		{
			holder.readTimestampView.setText(context.getString(2131954483));
		}

		// Without a receipt for this user, the whole certified section is hidden.
		CertifiedReceiptInfo receiptInfo = receiptsByUser.get(status.getUserIdentity());

		if(receiptInfo != null)
		{
			holder.certifiedLayout.setVisibility(View.VISIBLE);
			// The notary time is multiplied by 1000 to give Date its milliseconds, so 1,700
			// seconds becomes 1,700,000 ms; the long literal keeps the product in long arithmetic.
			holder.certifiedTimestampView.setText((CharSequence) invokeHidden(11005, 52, (char) 45178, "INotificationSideChannel", new Class<?>[]{Date.class, String.class}, null, new Date(receiptInfo.getNotaryTimestamp() * 1000L), decode(-2127072040, -16, (byte) 91, -634755492, (short) -19).intern()));

			holder.certifiedLayout.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Checked at tap time, so a null listener gives no callback.
					if(listener != null)
					{
						listener.onCertifiedReceiptClicked(receiptInfo);
					}
				}
			});
		}
		else
		{
			holder.certifiedLayout.setVisibility(View.GONE);
		}
	}

	// Loads a class through the hidden class table and calls the named method on it;
	// when the call fails, the underlying cause is thrown unchanged.
	private static Object invokeHidden(int classId, int nameLength, char key, String methodName, Class<?>[] parameterTypes, Object receiver, Object... args)
	{
		try
		{
			// The three numbers pick the class; getMethod finds only public methods, and a null
			// receiver makes the call static.
			return ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, nameLength, key)).getMethod(methodName, parameterTypes).invoke(receiver, args);
		}
		catch(Throwable e)
		{
			// Reflection wraps a thrown exception in InvocationTargetException, so its cause is
			// unwrapped and rethrown; a failure with no cause is rethrown as it is.
			Throwable cause = e.getCause();
			throw MessageStatusAdapter.<RuntimeException>sneakyThrow(cause != null ? cause : e);
		}
	}

	/**
	 * Because T is erased, the cast does nothing at run time, so a checked exception can leave a
	 * method that declares none; the return type lets callers write throw in front of the call.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	/**
	 * Inner rather than static, so its constructor can read the adapter's context.
	 */
	class StatusViewHolder extends RecyclerView.ViewHolder
	{
		TextView userInfoView;
		TextView sentTimestampView;
		TextView deliveredTimestampView;
		TextView readTimestampView;
		RelativeLayout certifiedLayout;
		TextView certifiedTimestampView;

		StatusViewHolder(View view)
		{
			super(view);
			{
				TextView iconSentView = ((TextView) view.findViewById(one.socializer.android.R.id.icon_msg_sent));
				TextView iconDeliveredView = ((TextView) view.findViewById(one.socializer.android.R.id.icon_msg_delivered));
				TextView iconReadView = ((TextView) view.findViewById(one.socializer.android.R.id.icon_msg_read));
				sentTimestampView = ((TextView) view.findViewById(one.socializer.android.R.id.txt_sent_timestamp));
				deliveredTimestampView = ((TextView) view.findViewById(one.socializer.android.R.id.txt_delivered_timestamp));
				readTimestampView = ((TextView) view.findViewById(one.socializer.android.R.id.txt_read_timestamp));
				userInfoView = ((TextView) view.findViewById(one.socializer.android.R.id.txt_user_info));
				certifiedLayout = ((RelativeLayout) view.findViewById(one.socializer.android.R.id.lyt_certified_receipt));
				certifiedTimestampView = ((TextView) view.findViewById(one.socializer.android.R.id.txt_certified_receipt_timestamp));
				TextView certifiedIconView = ((TextView) view.findViewById(one.socializer.android.R.id.icon_certified_receipt));

				// Each icon gets a Typeface from a method called on an object built from the
				// context, and the same two calls repeat for all four icons.
				Object sentTypefaceSource = invokeHidden(5465, 66, (char) 27440, "asBinder", new Class<?>[]{Context.class}, null, context);
				iconSentView.setTypeface((Typeface) invokeHidden(5465, 66, (char) 27440, "cancel", new Class<?>[0], sentTypefaceSource));
				Object deliveredTypefaceSource = invokeHidden(5465, 66, (char) 27440, "asBinder", new Class<?>[]{Context.class}, null, context);
				iconDeliveredView.setTypeface((Typeface) invokeHidden(5465, 66, (char) 27440, "cancel", new Class<?>[0], deliveredTypefaceSource));
				Object readTypefaceSource = invokeHidden(5465, 66, (char) 27440, "asBinder", new Class<?>[]{Context.class}, null, context);
				iconReadView.setTypeface((Typeface) invokeHidden(5465, 66, (char) 27440, "cancel", new Class<?>[0], readTypefaceSource));
				Object certifiedTypefaceSource = invokeHidden(5465, 66, (char) 27440, "asBinder", new Class<?>[]{Context.class}, null, context);
				certifiedIconView.setTypeface((Typeface) invokeHidden(5465, 66, (char) 27440, "cancel", new Class<?>[0], certifiedTypefaceSource));

				Object layoutSource = invokeHidden(5465, 66, (char) 27440, "asBinder", new Class<?>[]{Context.class}, null, context);
				// The certified layout is passed to a method on one more such object, and the
				// result is dropped.
				invokeHidden(5465, 66, (char) 27440, "asBinder", new Class<?>[]{View.class}, layoutSource, certifiedLayout);
			}
		}
	}

	/**
	 * Holds the decoder's working state in static fields; decode resets them on every call and
	 * holds lock so that calls on different threads cannot interleave.
	 */
	private enum DecoderState
	{
		INSTANCE;

		static int index, key, previous, count;
		static char current;
		private static final Object lock = new Object();
	}
	private static int offset = 34;
	private static byte[] encodedBytes = {45, -5, 110, 123, -100, 110, 38, 15, 110, 110, 110, 36, -52, 110, 88, -93, 110, 0};
	private static short[] encodedShorts = null;
	private static int seed = 634755492;
	private static int keyBase = 2127072140;
	// Rebuilds a string from the encoded tables, each character relative to the previous one.
	private static String decode(int base, int lengthOffset, byte xorKey, int start, short shift) {
		synchronized (DecoderState.lock) {
			StringBuilder sb = new StringBuilder();
			// The length is lengthOffset plus offset, and the value -1 means the length is read
			// from the table at seed plus start instead.
			int orig = lengthOffset + offset;
			boolean isLongString = orig == -1;
			if (isLongString) {
				if (encodedBytes != null) {
					orig = (byte) (encodedBytes[seed + start] + offset);
				} else {
					orig = (short) (encodedShorts[seed + start] + offset);
				}
			}
			// A length of zero or less yields an empty string.
			if (orig > 0) {
				// Reading starts at the far end of the string's slice and moves backwards, one
				// table entry for each character after the first.
				DecoderState.index = orig - 2 + start + seed + (isLongString ? 1 : 0);
				DecoderState.key = xorKey;
				// The first character comes from base plus keyBase alone and uses no table entry.
				DecoderState.current = (char)(base + keyBase);
				sb.append(DecoderState.current);
				DecoderState.previous = DecoderState.current;
				DecoderState.count = 1;
				while (DecoderState.count < orig) {
					if (encodedBytes != null) {
						byte by = encodedBytes[DecoderState.index--];
						// Each later character adds the shifted, XORed entry to the character
						// before it; for example, a previous 'a' (97) and a step of 2 give 'c'
						// (99).
						DecoderState.current = (char)(DecoderState.previous + ((byte)(by + shift) ^ DecoderState.key));
					} else {
						short sh = encodedShorts[DecoderState.index--];
						DecoderState.current = (char)(DecoderState.previous + ((short)(sh + shift) ^ DecoderState.key));
					}
					sb.append(DecoderState.current);
					DecoderState.previous = DecoderState.current;
					DecoderState.count += 1;
				}
			}
			return sb.toString();
		}
	}
}
