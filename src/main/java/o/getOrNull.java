/*
 * Hierarchy of name and descriptor string pairs whose toString returns cancel(). The private
 * constructor means only the two nested classes can extend it. asInterface joins the parts with a
 * colon and asBinder concatenates them directly; both pass each argument and its label to
 * displayHash.cancel before storing it, and both compare by both fields.
 */
package o;

public abstract class getOrNull {
	/**
	 * Private, so only the nested classes, which can reach it, are able to subclass getOrNull.
	 */
	private getOrNull() {
	}

	/**
	 * Returns the name
	 */
	public abstract String INotificationSideChannel();

	/**
	 * Returns the descriptor
	 */
	public abstract String asInterface();

	public abstract String cancel();

	@Override
	public final String toString() {
		return cancel();
	}

	static final public class asInterface extends getOrNull {
		private final String name;
		private final String descriptor;

		public asInterface(String name, String desc) {
			displayHash.cancel(name, "name");
			displayHash.cancel(desc, "desc");

			this.name = name;
			this.descriptor = desc;
		}

		@Override
		public String INotificationSideChannel() {
			return name;
		}

		@Override
		public String asInterface() {
			return descriptor;
		}

		@Override
		public String cancel() {
			// Example: name "run" and descriptor "()V" give "run:()V".
			return INotificationSideChannel() + ":" + asInterface();
		}

		final public String asBinder() {
			return name;
		}

		final public String onTransact() {
			return descriptor;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			// instanceof is false for null, and an asInterface never equals an asBinder even when
			// both fields match.
			if (! (obj instanceof getOrNull.asInterface))
				return false;

			final getOrNull.asInterface other = (getOrNull.asInterface) obj;
			if (! displayHash.INotificationSideChannel(name, other.name))
				return false;
			if (! displayHash.INotificationSideChannel(descriptor, other.descriptor))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			// Combines name.hashCode() * 31 + descriptor.hashCode(), consistent with equals
			// comparing both fields.
			int res = name.hashCode();
			res = res * 31 + descriptor.hashCode();
			return res;
		}
	}

	static final public class asBinder extends getOrNull {
		private final String name;
		private final String descriptor;

		public asBinder(String name, String desc) {
			displayHash.cancel(name, "name");
			displayHash.cancel(desc, "desc");

			this.name = name;
			this.descriptor = desc;
		}

		@Override
		public String INotificationSideChannel() {
			return name;
		}

		@Override
		public String asInterface() {
			return descriptor;
		}

		@Override
		public String cancel() {
			// With no separator, name "run" and descriptor "()V" give "run()V"; pairs such as
			// "a","bc" and "ab","c" give the same text, though equals still compares the fields
			// separately.
			return INotificationSideChannel() + asInterface();
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (! (obj instanceof getOrNull.asBinder))
				return false;

			final getOrNull.asBinder other = (getOrNull.asBinder) obj;
			if (! displayHash.INotificationSideChannel(name, other.name))
				return false;
			if (! displayHash.INotificationSideChannel(descriptor, other.descriptor))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			int res = name.hashCode();
			res = res * 31 + descriptor.hashCode();
			return res;
		}
	}
}
