/*
 * Extends ActivityViewModelLazyKt and nests a callback interface that receives a boolean success
 * flag.
 */
package o;

public interface IResultReceiver$_Parcel extends ActivityViewModelLazyKt {

	public interface asBinder {
		
		public void cancel(boolean success);
		
	}

}
