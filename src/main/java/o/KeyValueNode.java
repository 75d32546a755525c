/*
 * Mutable node holding a key, a value, and next and previous links.
 */
package o;

import com.google.android.gms.internal.drive.zznm;

final class KeyValueNode<K, V> {

	public zznm next;

	public zznm prev;

	public V value;

	public K key;
}
