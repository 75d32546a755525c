/*
 * Closeable subtype that adds no members, so implementers supply only close().
 */
package o;

import java.io.Closeable;

public interface ResourceCloser extends Closeable {  }
