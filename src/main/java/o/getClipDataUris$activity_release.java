/*
 * Single-method callback interface that receives a Throwable through onTransact.
 */
package o;

public interface getClipDataUris$activity_release {
	void onTransact(Throwable th);
}
