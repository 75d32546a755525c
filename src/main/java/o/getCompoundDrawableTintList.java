/*
 * Implements onAsyncTypefaceReceived over three collaborators supplied through the static factory
 * cancel: keyFactory, writer and store. Hashing and equality are computed on the value that
 * keyFactory.asInterface derives from each object, not on the objects themselves. When the store
 * is an AppCompatSpinner$1, INotificationSideChannel() returns that store's cancel() result.
 */
package o;

final class getCompoundDrawableTintList implements onAsyncTypefaceReceived {
	private final AppCompatTextHelper$Api28Impl keyFactory;
	private final setDropDownWidth writer;
	private final setTextSizeInternal store;

	@Override // o.onAsyncTypefaceReceived
	public final void cancel(Object obj, Object obj2) {
		// The two-object operation is handed entirely to onFontRetrieved.asInterface together with
		// keyFactory.
		onFontRetrieved.asInterface(this.keyFactory, obj, obj2);
	}

	@Override // o.onAsyncTypefaceReceived
	public final Object INotificationSideChannel() {
		setTextSizeInternal current = this.store;
		if (current instanceof AppCompatSpinner$1) {
			return ((AppCompatSpinner$1) current).cancel();
		}
		return ((AppCompatSpinner$Api23Impl) ((AppCompatSpinner$1) current).INotificationSideChannel(5, null, null)).asInterface();
	}

	@Override // o.onAsyncTypefaceReceived
	public final int INotificationSideChannel(Object obj) {
		// Hashes the derived key, so the result agrees with asInterface(obj, obj2): objects with
		// equal keys get equal hashes.
		return this.keyFactory.asInterface(obj).hashCode();
	}

	@Override // o.onAsyncTypefaceReceived
	public final boolean asInterface(Object obj, Object obj2) {
		return this.keyFactory.asInterface(obj).equals(this.keyFactory.asInterface(obj2));
	}

	@Override // o.onAsyncTypefaceReceived
	public final void cancel(Object obj) {
		// keyFactory.onTransact runs on the object before writer.INotificationSideChannel.
		this.keyFactory.onTransact(obj);
		this.writer.INotificationSideChannel(obj);
	}

	@Override // o.onAsyncTypefaceReceived
	public final boolean asBinder(Object obj) {
		this.writer.asInterface(obj);
		throw null;
	}

	@Override // o.onAsyncTypefaceReceived
	public final void onTransact(Object obj, byte[] bArr, int i, int i2, onDropForView registers) {
		AppCompatSpinner$1 message = (AppCompatSpinner$1) obj;
		// A zzc value equal to access$201.cancel() is replaced by access$201.asBinder() before
		// anything else is done with the message.
		if (message.zzc == access$201.cancel()) {
			message.zzc = access$201.asBinder();
		}
		AppCompatSpinner$2 extendable = (AppCompatSpinner$2) obj;
		throw null;
	}

	private getCompoundDrawableTintList(AppCompatTextHelper$Api28Impl keyFactory, setDropDownWidth writer, setTextSizeInternal store) {
		this.keyFactory = keyFactory;
		this.writer = writer;
		this.store = store;
	}

	/**
	 * The constructor is private, so this factory is the only way to create an instance.
	 */
	static getCompoundDrawableTintList cancel(AppCompatTextHelper$Api28Impl keyFactory, setDropDownWidth writer, setTextSizeInternal store) {
		return new getCompoundDrawableTintList(keyFactory, writer, store);
	}
}
