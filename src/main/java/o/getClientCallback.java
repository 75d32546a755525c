/*
 * Immutable pair of a field name and a map from annotation type to annotation instance. It is
 * built either directly with no annotations or through the nested builder. Equality and hash code
 * depend on both parts, and toString labels the result FieldDescriptor.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class getClientCallback {
	/**
	 * Keyed by annotation type, so at most one annotation of each type is held.
	 */
	private final Map<Class<?>, Object> annotations;
	private final String name;

	private getClientCallback(String str, Map<Class<?>, Object> map) {
		this.name = str;
		this.annotations = map;
	}

	public String cancel() {
		return this.name;
	}

	public <T extends Annotation> T asInterface(Class<T> cls) {
		// Returns null when no annotation of type cls was added.
		return (T) this.annotations.get(cls);
	}

	public static getClientCallback cancel(String str) {
		return new getClientCallback(str, Collections.emptyMap());
	}

	public static INotificationSideChannel asInterface(String str) {
		return new INotificationSideChannel(str);
	}

	@Override // java.lang.Object
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof getClientCallback)) {
			return false;
		}
		getClientCallback other = (getClientCallback) obj;
		return this.name.equals(other.name) && this.annotations.equals(other.annotations);
	}

	@Override // java.lang.Object
	public int hashCode() {
		// Combines the name and map hashes with multiplier 31, over the same two parts that equals
		// compares.
		return (this.name.hashCode() * 31) + this.annotations.hashCode();
	}

	@Override // java.lang.Object
	public String toString() {
		StringBuilder sb = new StringBuilder("FieldDescriptor{name=");
		sb.append(this.name);
		sb.append(", properties=");
		// Only the annotation instances are printed, not their type keys.
		sb.append(this.annotations.values());
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Builder that collects annotations until onTransact produces the descriptor.
	 */
	public static final class INotificationSideChannel {
		private Map<Class<?>, Object> annotations = null;
		private final String name;

		INotificationSideChannel(String str) {
			this.name = str;
		}

		public <T extends Annotation> INotificationSideChannel asBinder(T t) {
			// The map is created on the first added annotation. Adding a second annotation of the
			// same type replaces the first.
			if (this.annotations == null) {
				this.annotations = new HashMap();
			}
			this.annotations.put(t.annotationType(), t);
			return this;
		}

		public getClientCallback onTransact() {
			Map<Class<?>, Object> map;
			String str = this.name;
			// The builder's map is copied before it is wrapped, so later asBinder calls do not
			// change descriptors that were already built.
			if (this.annotations == null) {
				map = Collections.emptyMap();
			} else {
				map = Collections.unmodifiableMap(new HashMap(this.annotations));
			}
			return new getClientCallback(str, map);
		}
	}
}
