/*
 * View binding for the gph_grid_view layout, whose only required child is a SmartGridRecyclerView
 * with id gifsRecycler. The inflate path always attaches the layout to the parent and then
 * searches the parent, so that binding's root is the parent itself.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.universallist.SmartGridRecyclerView;

public final class ActivityResult implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SmartGridRecyclerView INotificationSideChannel;

  private ActivityResult(@NonNull View rootView, @NonNull SmartGridRecyclerView gifsRecycler) {
    this.rootView = rootView;
    this.INotificationSideChannel = gifsRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResult INotificationSideChannel(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked first because inflation attaches into this parent and the binding then searches it;
    // a null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(ContextAwareKt$withContextAvailable$2$listener$1.onTransact.gph_grid_view, parent);
    return asInterface(parent);
  }

  @NonNull
  public static ActivityResult asInterface(@NonNull View rootView) {
    int id;
    missingId: {
      // If gifsRecycler is not found, id still holds its value, so the exception message names
      // that resource.
      id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.gifsRecycler;
      SmartGridRecyclerView gifsRecycler = rootView.findViewById(id);
      if (gifsRecycler == null) {
        break missingId;
      }

      return new ActivityResult((View) rootView, gifsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
