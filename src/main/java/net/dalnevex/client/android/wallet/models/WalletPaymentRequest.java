/*
 * Holds one wallet payment request between a local and a remote user, built from a chat message
 * whose system message is a wallet transfer request. It travels between Android components as a
 * Parcelable. newObject asks a runtime-loaded helper whether the sender is local, picks direction
 * from the answer, then copies request id, amount and currency, and converts the timestamp through
 * another loaded helper. Setting the remote identity also derives the display name through a
 * loaded resolver, so that name only follows the identity when it is set through
 * setRemoteUserIdentity. Equality and hashing look only at the request id.
 */
package net.dalnevex.client.android.wallet.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.SystemMessage;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.systemmsg.WalletTransferRequestSystemMessage;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

public class WalletPaymentRequest implements Parcelable
{
	private UserIdentity localUserIdentity;
	private UserIdentity remoteUserIdentity;
	/**
	 * Has no setter; it is only assigned in setRemoteUserIdentity and in the Parcel constructor.
	 */
	private String representableRemoteName;
	private String remoteWalletName;
	private String requestId;
	private double amount;
	private String currencyCode;
	private String privacyIdentifier;
	private long timestamp;
	private boolean received;
	private boolean settled;
	
	public WalletPaymentRequest()
	{	
	}
	
	public UserIdentity getLocalUserIdentity()
	{
		return localUserIdentity;
	}

	public void setLocalUserIdentity(UserIdentity localUserIdentity)
	{
		this.localUserIdentity = localUserIdentity;
	}

	public UserIdentity getRemoteUserIdentity()
	{
		return remoteUserIdentity;
	}

	public void setRemoteUserIdentity(UserIdentity remoteUserIdentity)
	{
		this.remoteUserIdentity = remoteUserIdentity;
		Context context = CnxComBaseApp.asInterface();
		// The first call has a null target, so it runs as a static method: it takes the
		// application context and returns a resolver object. The second call runs on that resolver
		// with the identity, and its result is cast to String. An exception from either call
		// leaves the setter with remoteUserIdentity already assigned but the name unchanged.
		Object nameResolver = invokeLoadedMethod(4239, 25, (char) 0, "onTransact", new Class<?>[] { Context.class }, null, context);
		representableRemoteName = (String) invokeLoadedMethod(4239, 25, (char) 0, "asBinder", new Class<?>[] { UserIdentity.class }, nameResolver, remoteUserIdentity);
	}
	
	public String getRemoteWalletName()
	{
		return remoteWalletName;
	}
	
	public void setRemoteWalletName(String remoteWalletName)
	{
		this.remoteWalletName = remoteWalletName;
	}
	
	public String getRepresentableRemoteName()
	{
		return representableRemoteName;
	}

	public String getRequestId()
	{
		return requestId;
	}

	public void setRequestId(String requestId)
	{
		this.requestId = requestId;
	}

	public double getAmount()
	{
		return amount;
	}

	public void setAmount(double amount)
	{
		this.amount = amount;
	}

	public String getCurrencyCode()
	{
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode)
	{
		this.currencyCode = currencyCode;
	}

	public String getPrivacyIdentifier()
	{
		return privacyIdentifier;
	}

	public void setPrivacyIdentifier(String privacyIdentifier)
	{
		this.privacyIdentifier = privacyIdentifier;
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	public boolean isReceived()
	{
		return received;
	}

	public void setReceived(boolean received)
	{
		this.received = received;
	}
	
	public boolean isSettled()
	{
		return settled;
	}

	public void setSettled(boolean settled)
	{
		this.settled = settled;
	}

    /**
     * Returns null when the message is null, has no system message, or carries another kind of
     * system message. When an object is returned, privacyIdentifier, remoteWalletName and settled
     * are left at their defaults.
     */
    public static WalletPaymentRequest newObject(ChatMessageInfo chatMessageInfo)
    {
    	WalletPaymentRequest paymentRequest = null;
    	
    	// determine if the chat message is a wallet transfer request
    	if(chatMessageInfo != null && chatMessageInfo.getSystemMessage() != null)
    	{
    		SystemMessage systemMessage = chatMessageInfo.getSystemMessage();
    		if(systemMessage instanceof WalletTransferRequestSystemMessage)
    		{
    			WalletTransferRequestSystemMessage transferRequestMessage = (WalletTransferRequestSystemMessage) systemMessage;
    			paymentRequest = new WalletPaymentRequest();
    			
    			// setup local and remote users depending on direction
    			Object identityManager = invokeLoadedMethod(6475, 30, (char) 18645, "asInterface", new Class<?>[0], null);
    			// True means the sender is local and the request was sent, so received is false.
    			// Otherwise the roles swap and received is true.
    			if((Boolean) invokeLoadedMethod(6475, 30, (char) 18645, "cancel", new Class<?>[] { UserIdentity.class }, identityManager, chatMessageInfo.getSenderIdentity()))
    			{
    				paymentRequest.setLocalUserIdentity(chatMessageInfo.getSenderIdentity());
    				paymentRequest.setRemoteUserIdentity(chatMessageInfo.getRecipientIdentity());
    				paymentRequest.setReceived(false); // not received, sent
    			}
    			else
    			{
    				paymentRequest.setLocalUserIdentity(chatMessageInfo.getRecipientIdentity());
    				paymentRequest.setRemoteUserIdentity(chatMessageInfo.getSenderIdentity());
    				paymentRequest.setReceived(true); // received, not sent
    			}
    			
    			paymentRequest.setRequestId(transferRequestMessage.getRequestId());
    			paymentRequest.setAmount(transferRequestMessage.getAmount());
    			paymentRequest.setCurrencyCode(transferRequestMessage.getCurrency());
    			// getTimeStamp() must not be null. The long passes through a loaded static
    			// conversion, and its boxed Long result is unboxed, so a null result would throw
    			// here.
    			long time = chatMessageInfo.getTimeStamp().getTime();
    			paymentRequest.setTimestamp((Long) invokeLoadedMethod(5437, 28, (char) 0, "onTransact", new Class<?>[] { long.class }, null, time));
    		}
    	}
    	return paymentRequest;
    }
    
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side misreads
     * every later field. Each boolean takes one byte, and any nonzero byte means true.
     */
    protected WalletPaymentRequest(Parcel in)
	{
    	this.localUserIdentity = in.readParcelable(UserIdentity.class.getClassLoader());
    	this.remoteUserIdentity = in.readParcelable(UserIdentity.class.getClassLoader());
    	this.requestId = in.readString();
    	this.representableRemoteName = in.readString();
		this.amount = in.readDouble();
		this.currencyCode = in.readString();
		this.privacyIdentifier = in.readString();
		this.timestamp = in.readLong();
		this.received = in.readByte() != 0;
		this.settled = in.readByte() != 0;
		this.remoteWalletName = in.readString();
	}

	/**
	 * The Parcelable contract requires this field for Android to rebuild instances from a Parcel.
	 */
	public static final Creator<WalletPaymentRequest> CREATOR = new Creator<WalletPaymentRequest>()
	{
		@Override
		public WalletPaymentRequest createFromParcel(Parcel in)
		{
			return new WalletPaymentRequest(in);
		}

		@Override
		public WalletPaymentRequest[] newArray(int size)
		{
			return new WalletPaymentRequest[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The flags are passed on unchanged to the nested UserIdentity parcelables.
		dest.writeParcelable(this.localUserIdentity, flags);
		dest.writeParcelable(this.remoteUserIdentity, flags);
		dest.writeString(this.requestId);
		dest.writeString(this.representableRemoteName);
		dest.writeDouble(amount);
		dest.writeString(this.currencyCode);
		dest.writeString(this.privacyIdentifier);
		dest.writeLong(this.timestamp);
		dest.writeByte((byte) (this.received ? 1 : 0));
		dest.writeByte((byte) (this.settled ? 1 : 0));
		dest.writeString(this.remoteWalletName);
	}

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
        	return true;
        }
        
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass())
        {
        	return false;
        }
        
        final WalletPaymentRequest request = (WalletPaymentRequest) o;
        // Requests with the same requestId are equal even if amount or direction differ, and two
        // null ids also match.
        return Objects.equals(requestId, request.requestId);
    }

    @Override
    public int hashCode()
    {
        // Hashes only requestId, which keeps it consistent with equals.
        return Objects.hash(requestId);
    }

	// Loads a class at runtime and invokes one of its methods; an exception thrown by the method is passed on unwrapped
	private static Object invokeLoadedMethod(int classOffset, int classLength, char classKey, String methodName,
			Class<?>[] parameterTypes, Object target, Object... arguments)
	{
		// The class and method are looked up on every call, and parameterTypes must match the
		// declared signature exactly.
		try
		{
			return ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classOffset, classLength, classKey))
					.getMethod(methodName, parameterTypes).invoke(target, arguments);
		}
		catch (Throwable e)
		{
			// Reflection wraps an exception thrown by the invoked method, so its cause is
			// rethrown. An exception without a cause, such as a failed method lookup, is rethrown
			// as it is.
			Throwable cause = e.getCause();
			throw sneakyThrow(cause != null ? cause : e);
		}
	}

	/**
	 * The unchecked cast lets a checked exception escape without being declared. The
	 * RuntimeException return type only lets callers write throw, and the method never returns
	 * normally.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
