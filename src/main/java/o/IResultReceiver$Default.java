/*
 * Keeps a registry of IResultReceiver transcoders, each tied to a source and a target class, and
 * finds them by assignability. Registration appends to a list, and lookups scan it in insertion
 * order, so the first matching registration wins. When the requested type can already hold the
 * source, the result comes from IResultReceiver2 without looking at the list. All access is
 * synchronized on the instance.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class IResultReceiver$Default {

	private final List<Entry<?, ?>> entries = new ArrayList<Entry<?, ?>>();

	public <Z, R> void asBinder(final Class<Z> sourceClass,
			final Class<R> targetClass,
			final IResultReceiver<Z, R> transcoder) {
		synchronized (this) {
			entries.add(new Entry<Z, R>(sourceClass, targetClass, transcoder));
		}
	}

	@SuppressWarnings("unchecked")
	public <Z, R> IResultReceiver<Z, R> INotificationSideChannel(final Class<Z> sourceClass,
			final Class<R> requestedClass) {
		synchronized (this) {
			// Example: source Bitmap and requested Object; Object is assignable from Bitmap, so no
			// registration is needed.
			if (requestedClass.isAssignableFrom(sourceClass)) {
				return (IResultReceiver<Z, R>) IResultReceiver2.asBinder();
			}
			for (final Entry<?, ?> entry : entries) {
				if (entry.matches(sourceClass, requestedClass)) {
					return ((Entry<Z, R>) entry).transcoder;
				}
			}
			// Reached only when no entry matches, including entries registered for a supertype
			// source or a subtype target.
			throw new IllegalArgumentException(
					"No transcoder registered to transcode from " +
							sourceClass + " to " + requestedClass);
		}
	}

	/**
	 * Returns the registered transcoder targets for this source.
	 */
	@SuppressWarnings("unchecked")
	public <Z, R> List<Class<R>> onTransact(final Class<Z> sourceClass,
			final Class<R> baseType) {
		synchronized (this) {
			final List<Class<R>> matchingTypes = new ArrayList<Class<R>>();
			// If the source already is a baseType, the result holds only baseType, even when
			// matching entries exist.
			if (baseType.isAssignableFrom(sourceClass)) {
				matchingTypes.add(baseType);
			} else {
				for (final Entry<?, ?> entry : entries) {
					// The contains check keeps each target class once, even when several
					// registrations share it.
					if (entry.matches(sourceClass, baseType) &&
							!matchingTypes.contains(entry.targetType)) {
						matchingTypes.add((Class<R>) entry.targetType);
					}
				}
			}
			return matchingTypes;
		}
	}

	static final class Entry<Z, R> {

		final Class<Z> sourceType;
		final Class<R> targetType;
		final IResultReceiver<Z, R> transcoder;

		Entry(final Class<Z> sourceType,
				final Class<R> targetType, final IResultReceiver<Z, R> transcoder) {
			this.sourceType = sourceType;
			this.targetType = targetType;
			this.transcoder = transcoder;
		}

		/**
		 * Example: an entry registered from Object to String matches a query from Bitmap to
		 * CharSequence, because Object accepts Bitmap and CharSequence accepts String.
		 */
		public boolean matches(final Class<?> sourceType,
				final Class<?> targetType) {
			return this.sourceType.isAssignableFrom(sourceType) &&
					targetType.isAssignableFrom(this.targetType);
		}
	}

}
