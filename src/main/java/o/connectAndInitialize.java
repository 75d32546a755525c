package o;

import java.util.ArrayList;
import java.util.Iterator;

public final class connectAndInitialize extends onCustomTabsServiceConnected implements Iterable<onCustomTabsServiceConnected> {
	
	private final ArrayList<onCustomTabsServiceConnected> cancel = new ArrayList<>();

	public void asBinder(String element) {

		cancel.add(element == null ? CustomTabsClient$2$1.INotificationSideChannel : new CustomTabsClient$2$2(element));
	}

	public void INotificationSideChannel(onCustomTabsServiceConnected element) {
		if (element == null) {
			element = CustomTabsClient$2$1.INotificationSideChannel;
		}
		cancel.add(element);
	}

	/**
	 * Returns an iterator over the series of elements contained in this array.
	 *
	 * @return an iterator over the elements in this array in proper sequence
	 */
	@Override
	public Iterator<onCustomTabsServiceConnected> iterator() {
		return cancel.iterator();
	}

	private onCustomTabsServiceConnected getInterfaceDescriptor() {
		int size = cancel.size();
		if (size != 1) {
			throw new IllegalStateException("Array must have size 1, but has size " + size);
		}
		return cancel.get(0);
	}

	@Override
	public Number cancel() {
		return getInterfaceDescriptor().cancel();
	}

	@Override
	public String INotificationSideChannel$Default() {
		return getInterfaceDescriptor().INotificationSideChannel$Default();
	}

	@Override
	public double onTransact() {
		return getInterfaceDescriptor().onTransact();
	}

	@Override
	public long INotificationSideChannel() {
		return getInterfaceDescriptor().INotificationSideChannel();
	}

	@Override
	public int asInterface() {
		return getInterfaceDescriptor().asInterface();
	}

	@Override
	public boolean asBinder() {
		return getInterfaceDescriptor().asBinder();
	}

	/**
	 * Indicates whether some other object is "equal to" this array.  This is the case
	 * only if the specified object is also an array, containing the same number
	 * of elements that all equal the corresponding elements in this array.
	 *
	 * @param obj object to be compared for equality with this array
	 * @return {@code true} if the specified object is equal to this array
	 */
	@Override
	public boolean equals(Object obj) {
		return obj == this || (obj instanceof connectAndInitialize && ((connectAndInitialize) obj).cancel.equals(cancel));
	}

	/**
	 * Returns the hash code value for this array, based on its elements.
	 *
	 * @return the hash code value for this array
	 */
	@Override
	public int hashCode() {
		return cancel.hashCode();
	}
}
