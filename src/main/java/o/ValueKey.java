/*
 * Immutable key that combines a value with width, height, timestamp and frame, using -1 to mark
 * each number that was not given. equals and hashCode use all five fields, and cancel gives a copy
 * with a different value.
 */
package o;

public class ValueKey {

	public final long timestamp;

	public final int frame;

	public final Object value;

	public final int width;

	public final int height;

	public ValueKey(final Object o) {
		this(o, -1L);
	}

	public ValueKey(final Object o, final long n) {
		this(o, -1, -1, n, -1);
	}

	/**
	 * For example, ValueKey(o, 5L, 2) gives width -1, height -1, timestamp 5 and frame 2.
	 */
	public ValueKey(final Object o, final long n, final int n2) {
		this(o, -1, -1, n, n2);
	}

	public ValueKey(final Object o, final int n, final int n2, final long n3) {
		this(o, n, n2, n3, -1);
	}

	protected ValueKey(final ValueKey valueKey) {
		super();
		this.value = valueKey.value;
		this.width = valueKey.width;
		this.height = valueKey.height;
		this.timestamp = valueKey.timestamp;
		this.frame = valueKey.frame;
	}

	private ValueKey(final Object value, final int width, final int height, final long timestamp, final int frame) {
		super();
		this.value = value;
		this.width = width;
		this.height = height;
		this.timestamp = timestamp;
		this.frame = frame;
	}

	public ValueKey cancel(final Object o) {
		ValueKey valueKey;
		// When the value is equal, this instance is reused and no object is created. A null value
		// here makes equals throw.
		if (this.value.equals(o) ^ true) {
			valueKey = new ValueKey(o, this.width, this.height, this.timestamp, this.frame);
		}
		else {
			valueKey = this;
		}
		return valueKey;
	}

	/**
	 * True only when a width was supplied, through the four- or five-argument constructor or a
	 * copy.
	 */
	public boolean asBinder() {
		return this.width != -1;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ValueKey)) {
			return false;
		}
		final ValueKey valueKey = (ValueKey)o;
		return this.value.equals(valueKey.value) && this.width == valueKey.width && this.height == valueKey.height
				&& this.timestamp == valueKey.timestamp && this.frame == valueKey.frame;
	}

	@Override
	public int hashCode() {
		// The cast to int keeps only the low 32 bits of the timestamp, so timestamps that differ
		// only above them share a hash but stay unequal.
		return ((((this.value.hashCode() + 527) * 31 + this.width) * 31 + this.height) * 31 + (int)this.timestamp) * 31 + this.frame;
	}
}
