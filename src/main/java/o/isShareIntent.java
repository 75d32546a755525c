package o;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.BroadcastMessage;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.ChatOverviewInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.MessageModeMessagePayload;
import net.dalnevex.client.android.models.MessagePayload;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.QuoteMessagePayload;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;

@SuppressWarnings("all")
public class isShareIntent {
	private static final String tag;
	private static final Class<?>[] NO_PARAMETERS = new Class<?>[0];
	private static char[] keyTable;
	private static char keyChar;
	private static isShareIntent instance;

	static
	{
		initKeyTable();
		tag = decode(22, new char[]{}, (byte) 36).intern();
	}

	public static isShareIntent INotificationSideChannel()
	{
		if (instance == null)
		{
			instance = new isShareIntent();
		}
		return instance;
	}

	public void asBinder(final getPathMotionArc.onTransact<ChatMessageInfo> shareMessageInfoSupplier, final getLayoutDuringTransition<ChatMessageInfo> callback)
	{
		getPathMotionArc.INotificationSideChannel(shareMessageInfoSupplier)
		.asInterface(shareMessage -> {
			sendAndNotify(shareMessage, callback);
		})
		.INotificationSideChannel(err -> {
			logError(tag, decode(27, new char[]{}, (byte) 68).intern(), err);
		})
		.onTransact();
	}

	public void asInterface(final getPathMotionArc.onTransact<ChatMessageInfo> shareMessageInfoSupplier, final getLayoutDuringTransition<ChatMessageInfo> callback)
	{
		getPathMotionArc.INotificationSideChannel(shareMessageInfoSupplier)
		.asInterface(shareMessage -> {
			markAndNotify(shareMessage, callback);
		})
		.INotificationSideChannel(err -> {
			logError(tag, decode(20, new char[]{}, (byte) 15).intern(), err);
		})
		.onTransact();
	}

	private static void markAndNotify(ChatMessageInfo originMessage, getLayoutDuringTransition<ChatMessageInfo> callback)
	{
		getPathMotionArc.onTransact<ChatMessageInfo> shareMessageInfoSupplier;
		shareMessageInfoSupplier = () -> {
			final ChatMessageInfo preparedMessage = prepareMessage(originMessage);
			return preparedMessage;
		};
		getPathMotionArc.INotificationSideChannel(shareMessageInfoSupplier)
		.asInterface(shareMessage -> {
			shareMessage.setRead(true);
			callback.invoke(shareMessage);
		})
		.INotificationSideChannel(err -> {
			logError(decode(12, new char[]{}, (byte) 97).intern(), decode(20, new char[]{}, (byte) 15).intern(), err);
		})
		.onTransact();
	}

	private static void sendAndNotify(ChatMessageInfo originMessage, getLayoutDuringTransition<ChatMessageInfo> callback)
	{
		getPathMotionArc.INotificationSideChannel(() -> {
			final ChatMessageInfo localObject = prepareMessage(originMessage);
			return localObject;
		}).asInterface(shareMessage -> {
			shareMessage.setRead(true);
			final UserIdentity remoteUserIdentity = shareMessage.getSenderIdentity();
			final Context appContext = CnxComBaseApp.asInterface();
			SendMessageJobIntentService.sendMessage(shareMessage, remoteUserIdentity, appContext);
			callback.invoke(shareMessage);
		}).INotificationSideChannel(err -> {
			logError(decode(12, new char[]{}, (byte) 97).intern(), decode(27, new char[]{}, (byte) 68).intern(), err);
		})
		.onTransact();
	}

	private static ChatMessageInfo prepareMessage(ChatMessageInfo originMessage)
	{
		final Context context = CnxComBaseApp.asInterface();
		final Object accountService = invokeResolvedMethod(5196, 14, (char) 9606, "asInterface", new Class<?>[]{Context.class}, null, context);

		final Object profileSource = invokeResolvedMethod(5196, 14, (char) 9606, "getInterfaceDescriptor", NO_PARAMETERS, accountService);

		final UserIdentity dstUserIdentity = originMessage.getSenderIdentity();
		final Profile senderProfile = (Profile) invokeResolvedMethod(5178, 18, (char) 62985, "onTransact", new Class<?>[]{UserIdentity.class}, profileSource, dstUserIdentity);

		if (senderProfile != null) {
			originMessage.setSenderAvatarUrl(senderProfile.getProfileURL());
		} else {
			originMessage.setSenderAvatarUrl(null);
		}

		if (originMessage.isGroupChatMessage()) {
			originMessage.updateSendingChatMessageDeliveryStatuses();
		}

		if (!(TextUtils.isEmpty(originMessage.getBody())))
		{
			final Boolean containsEmojiOnly = (Boolean) invokeResolvedMethod(10901, 52, (char) 51325, "cancel", new Class<?>[]{String.class}, null, originMessage.getBody());
			originMessage.setContainsEmojiOnly(containsEmojiOnly);
		}


		if (combineArrayExtra.asBinder().INotificationSideChannel())
		{
			if ((originMessage.getMessageType() != ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE) && (originMessage.getMessageType() != ChatMessageInfo.ChatMessageType.GROUP_CHAT_SERVICE))
			{

				final Object trafficService = getMessageStore();

				final ChatOverviewInfo chatOverview = ChatOverviewInfo.getChatOverviewInfoFromChatMessage(originMessage);
				final long messageBurstTime = (Long) invokeResolvedMethod(4703, 18, (char) 42270, "cancel", new Class<?>[]{ChatOverviewInfo.class}, trafficService, chatOverview);
				if (messageBurstTime > 0)
				{
					try
					{
						final MessageModeMessagePayload messageModePayload = MessageModeMessagePayload.createObject(messageBurstTime);
						originMessage.addMessagePayload(messageModePayload);
					}
					catch (Exception e)
					{
						logException(e);
					}
				}
			}
		}

		final Object messageStore = getMessageStore();
		final long LocalId = (Long) invokeResolvedMethod(4703, 18, (char) 42270, "asInterface", new Class<?>[]{ChatMessageInfo.class, UserIdentity.class}, messageStore, originMessage, originMessage.getSenderIdentity());
		if (LocalId != -1)
		{
			final Object localMessageStore = getMessageStore();
			invokeResolvedMethod(4703, 18, (char) 42270, "onTransact", new Class<?>[]{ChatMessageInfo.class, UserIdentity.class}, localMessageStore, originMessage, originMessage.getSenderIdentity());
			originMessage.setLocalId(LocalId);
		}
		return originMessage;
	}

	private static Object getMessageStore()
	{
		final Object services = invokeResolvedMethod(5196, 14, (char) 9606, "asBinder", NO_PARAMETERS, null);
		return invokeResolvedMethod(5196, 14, (char) 9606, "INotificationSideChannel$Default", NO_PARAMETERS, services);
	}

	private static void logError(String logTag, String message, Throwable error)
	{
		invokeResolvedMethod(12209, 42, (char) 0, "onTransact", new Class<?>[]{String.class, String.class, Throwable.class}, null, logTag, message, error);
	}

	private static void logException(Throwable error)
	{
		invokeResolvedMethod(12209, 42, (char) 0, "asBinder", new Class<?>[]{Throwable.class}, null, error);
	}

	// Resolves a class from its encoded name and invokes one of its methods, rethrowing the method's own exception.
	private static Object invokeResolvedMethod(int classOffset, int classLength, char classKey, String methodName, Class<?>[] parameterTypes, Object target, Object... args)
	{
		try
		{
			return ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classOffset, classLength, classKey))
					.getMethod(methodName, parameterTypes).invoke(target, args);
		}
		catch (Throwable e)
		{
			Throwable cause = e.getCause();
			if (cause != null)
			{
				throw sneakyThrow(cause);
			}
			throw sneakyThrow(e);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	public static class onTransact
	{
		ChatMessageInfo message;

		private onTransact(ChatMessageInfo message)
		{
			this.message = message;
		}
		public static onTransact asBinder(String messageText, UserIdentity dstUserIdentity, UserIdentity senderIdentity)
		{
			ChatMessageInfo message = (ChatMessageInfo) invokeResolvedMethod(10901, 52, (char) 51325, "asInterface",
					new Class<?>[]{String.class, ChatMessageInfo.ChatMessageType.class, UserIdentity.class, UserIdentity.class},
					null, messageText, ChatMessageInfo.ChatMessageType.TEXT, dstUserIdentity, senderIdentity);
			return new onTransact(message);
		}

		public static onTransact asBinder(Uri selectedURI, UserIdentity dstUserIdentity, UserIdentity senderIdentity)
		{
			ChatMessageInfo message = (ChatMessageInfo) invokeResolvedMethod(10901, 52, (char) 51325, "INotificationSideChannel",
					new Class<?>[]{Uri.class, UserIdentity.class, UserIdentity.class},
					null, selectedURI, dstUserIdentity, senderIdentity);
			return new onTransact(message);

		}

		public static onTransact cancel(UserIdentity dstUserIdentity, UserIdentity senderIdentity)
		{
			ChatMessageInfo message = (ChatMessageInfo) invokeResolvedMethod(10901, 52, (char) 51325, "asInterface",
					new Class<?>[]{String.class, ChatMessageInfo.ChatMessageType.class, UserIdentity.class, UserIdentity.class},
					null, "", ChatMessageInfo.ChatMessageType.AUDIO, dstUserIdentity, senderIdentity);
			return new onTransact(message);
		}

		public onTransact onTransact(GroupChatInfo groupChat)
		{
			if (groupChat != null)
			{
				message.setGroupChatGuid(groupChat.getGuid());
				message.setGroupChatInfo(groupChat);
			}
			return this;
		}

		public onTransact INotificationSideChannel(ChatMessageInfo quotedMessage)
		{
			onTransact(quotedMessage.getGroupChatInfo());
			String quotedMessageGuid = quotedMessage.getGUID();
			long quotedMessageTimestamp = quotedMessage.getTimeStamp().getTime();
			UserIdentity quotedMessageSenderIdentity = quotedMessage.getSenderIdentity();

			String body = "";
			if (quotedMessage.getMessageType() == ChatMessageInfo.ChatMessageType.TEXT)
			{
				body = quotedMessage.getBody();
			}
			try
			{
				QuoteMessagePayload payload = QuoteMessagePayload.createObject(body, quotedMessageGuid, quotedMessageSenderIdentity.getUserIdentity(), quotedMessageTimestamp);
				payload.setQuotedMessageInfo(quotedMessage);
				message.addMessagePayload(payload);
				message.setReaction(true);
			}
			catch (Exception e)
			{
				logException(e);
			}
			return this;
		}

		public onTransact INotificationSideChannel(MessagePayload payload)
		{
			message.addMessagePayload(payload);
			return this;
		}

		public onTransact INotificationSideChannel(BroadcastMessage broadcast)
		{
			if (broadcast != null)
			{
				message.setBroadcastMessageId(broadcast.getId());
			}
			return this;
		}

		public onTransact onTransact(int selfDestructTime, String pin, boolean shareable, boolean eyesOnly, boolean certifiedReceipt)
		{
			message.setSelfDestructTime(selfDestructTime);
			message.setPin(pin);
			message.setShareable(shareable);
			message.setEyesOnly(eyesOnly);
			message.setRequiresCertifiedReceipt(certifiedReceipt);
			return this;
		}

		public ChatMessageInfo asBinder()
		{
			return message;
		}

	}

	// Decodes an obfuscated string constant.
	private static String decode(int length, char[] encoded, byte shift)
	{
		synchronized (getContentPaddingRight.notify)
		{
			char[] table = keyTable;
			char tableSize = keyChar;
			char[] result = new char[length];
			int pairedLength;
			if (length % 2 != 0)
			{
				pairedLength = length - 1;
				result[pairedLength] = (char) (encoded[pairedLength] - shift);
			}
			else
			{
				pairedLength = length;
			}
			if (pairedLength > 1)
			{
				getContentPaddingRight.asInterface = 0;
				while (getContentPaddingRight.asInterface < pairedLength)
				{
					getContentPaddingRight.INotificationSideChannel = encoded[getContentPaddingRight.asInterface];
					getContentPaddingRight.asBinder = encoded[getContentPaddingRight.asInterface + 1];
					if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder)
					{
						result[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - shift);
						result[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - shift);
					}
					else
					{
						getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / tableSize;
						getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % tableSize;
						getContentPaddingRight.cancel = getContentPaddingRight.asBinder / tableSize;
						getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % tableSize;
						if (getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default)
						{
							getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + tableSize - 1) % tableSize;
							getContentPaddingRight.cancel = (getContentPaddingRight.cancel + tableSize - 1) % tableSize;
							int first = getContentPaddingRight.onTransact * tableSize + getContentPaddingRight.INotificationSideChannel$Stub;
							int second = getContentPaddingRight.cancel * tableSize + getContentPaddingRight.INotificationSideChannel$Default;
							result[getContentPaddingRight.asInterface] = table[first];
							result[getContentPaddingRight.asInterface + 1] = table[second];
						}
						else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel)
						{
							getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub + tableSize - 1) % tableSize;
							getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default + tableSize - 1) % tableSize;
							int first = getContentPaddingRight.onTransact * tableSize + getContentPaddingRight.INotificationSideChannel$Stub;
							int second = getContentPaddingRight.cancel * tableSize + getContentPaddingRight.INotificationSideChannel$Default;
							result[getContentPaddingRight.asInterface] = table[first];
							result[getContentPaddingRight.asInterface + 1] = table[second];
						}
						else
						{
							int first = getContentPaddingRight.onTransact * tableSize + getContentPaddingRight.INotificationSideChannel$Default;
							int second = getContentPaddingRight.cancel * tableSize + getContentPaddingRight.INotificationSideChannel$Stub;
							result[getContentPaddingRight.asInterface] = table[first];
							result[getContentPaddingRight.asInterface + 1] = table[second];
						}
					}
					getContentPaddingRight.asInterface += 2;
				}
			}
			for (int i = 0; i < length; i++)
			{
				result[i] ^= 0x359a;
			}
			String str = new String(result);
			return str;
		}
	}

	static void initKeyTable() {
		keyChar = '\u0005';
		keyTable = new char[]{};
	}

}
