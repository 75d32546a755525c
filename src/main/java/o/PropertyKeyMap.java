/*
 * Builds one fixed table at class load, mapping property descriptors to member names, and derives
 * two views from it. The first groups the mapped names under each descriptor's own key. The second
 * is the set of those own keys. The private constructor allows no instance beyond INSTANCE, whose
 * accessors only return these static collections. A lookup by an unknown name returns an empty
 * list, never null.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class PropertyKeyMap {

	public static final PropertyKeyMap INSTANCE;

	private static final Map<hasContent, CLKey> PROPERTY_KEYS;

	private static final Map<CLKey, List<CLKey>> KEY_ALIASES;

	private static final Set<hasContent> KEYS;

	private static final Set<CLKey> ALIAS_SET;

	static {
		INSTANCE = new PropertyKeyMap();
		// Eight descriptor-to-name pairs. Two different descriptors both map to "size", so the
		// mapped names are not unique. "keys", "values" and "entries" map to "keySet", "values"
		// and "entrySet".
		PROPERTY_KEYS = pivot.cancel(
				ResolvableFuture.INotificationSideChannel(xRotate.cancel(KeyAttribute$Visibility.asBinder.INotificationSideChannel$Default, "name"), CLKey.asInterface("name")),
				ResolvableFuture.INotificationSideChannel(xRotate.cancel(KeyAttribute$Visibility.asBinder.INotificationSideChannel$Default, "ordinal"), CLKey.asInterface("ordinal")),
				ResolvableFuture.INotificationSideChannel(xRotate.asBinder(KeyAttribute$Visibility.asBinder.writeTypedObject, "size"), CLKey.asInterface("size")),
				ResolvableFuture.INotificationSideChannel(xRotate.asBinder(KeyAttribute$Visibility.asBinder.setInternalConnectionCallback, "size"), CLKey.asInterface("size")),
				ResolvableFuture.INotificationSideChannel(xRotate.cancel(KeyAttribute$Visibility.asBinder.RemoteActionCompatParcelizer, "length"), CLKey.asInterface("length")),
				ResolvableFuture.INotificationSideChannel(xRotate.asBinder(KeyAttribute$Visibility.asBinder.setInternalConnectionCallback, "keys"), CLKey.asInterface("keySet")),
				ResolvableFuture.INotificationSideChannel(xRotate.asBinder(KeyAttribute$Visibility.asBinder.setInternalConnectionCallback, "values"), CLKey.asInterface("values")),
				ResolvableFuture.INotificationSideChannel(xRotate.asBinder(KeyAttribute$Visibility.asBinder.setInternalConnectionCallback, "entries"), CLKey.asInterface("entrySet")));

		// Pair each property key's own key with the key it is mapped to.
		Iterable<Map.Entry<hasContent, CLKey>> entries = PROPERTY_KEYS.entrySet();
		Collection<Pair<CLKey, CLKey>> pairs = new ArrayList<>(createRowCentering.onTransact(entries, 10));
		for (Map.Entry<hasContent, CLKey> entry : entries) {
			pairs.add(new Pair<>(entry.getKey().INotificationSideChannel(), entry.getValue()));
		}

		// Group the mapped keys by their source key.
		final Map<CLKey, List<CLKey>> linkedHashMap = new LinkedHashMap<>();
		// The insertion-ordered map keeps groups in the order each source key first appears. A
		// repeated source key appends to its existing list instead of replacing it.
		for (Pair<CLKey, CLKey> pair : pairs) {
			CLKey first = pair.cancel();
			List<CLKey> list = linkedHashMap.get(first);
			if (list == null) {
				list = new ArrayList<>();
				linkedHashMap.put(first, list);
			}
			list.add(pair.asBinder());
		}

		// A second pass copies each group through createRowCentering.cancel into a new map, sized
		// with pivot.onTransact of the group count.
		final Map<CLKey, List<CLKey>> linkedHashMap2 = new LinkedHashMap<>(pivot.onTransact(linkedHashMap.size()));
		for (Map.Entry<CLKey, List<CLKey>> entry : linkedHashMap.entrySet()) {
			linkedHashMap2.put(entry.getKey(), createRowCentering.cancel(entry.getValue()));
		}
		KEY_ALIASES = linkedHashMap2;
		// This is the table's own key set, so it always matches PROPERTY_KEYS.
		KEYS = PROPERTY_KEYS.keySet();

		// These are built from the same per-descriptor keys used to group KEY_ALIASES, so this set
		// and that map's keys come from identical values.
		Collection<CLKey> aliases = new ArrayList<>(createRowCentering.onTransact(KEYS, 10));
		for (hasContent content : KEYS) {
			aliases.add(content.INotificationSideChannel());
		}
		ALIAS_SET = createRowCentering.writeTypedObject(aliases);
	}

	private PropertyKeyMap() {
	}

	public final Map<hasContent, CLKey> asBinder() {
		return PropertyKeyMap.PROPERTY_KEYS;
	}

	public final Set<hasContent> cancel() {
		return PropertyKeyMap.KEYS;
	}

	public final Set<CLKey> asInterface() {
		return PropertyKeyMap.ALIAS_SET;
	}

	/**
	 * The name must pass the displayHash.cancel check. A name with no group gets the
	 * createRowCentering.INotificationSideChannel() fallback instead of null.
	 */
	public final List<CLKey> cancel(final CLKey name) {
		displayHash.cancel(name, "name1");
		final List<CLKey> list = PropertyKeyMap.KEY_ALIASES.get(name);
		return (list != null) ? list : createRowCentering.INotificationSideChannel();
	}
}
