/*
 * View binding for the gph_smart_video_preview_item layout. The root must be a ConstraintLayout
 * holding a GifView and an ImageView with the ids gifView and soundIcon. asBinder inflates and
 * then binds through onTransact, and onTransact throws NullPointerException naming the first id it
 * cannot find. onTransact_3 and the root are the same object.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class ActivityResult$1 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifView asBinder_3;

  @NonNull
  public final ConstraintLayout onTransact_3;

  @NonNull
  public final ImageView asInterface;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  private ActivityResult$1(@NonNull ConstraintLayout rootView, @NonNull GifView gifView,
                           @NonNull ConstraintLayout container, @NonNull ImageView soundIcon) {
    this.rootView = rootView;
    this.asBinder_3 = gifView;
    this.onTransact_3 = container;
    this.asInterface = soundIcon;
  }

  /**
   * Returns the same object as getRoot(), typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout INotificationSideChannel() {
    return rootView;
  }

  @NonNull
  public static ActivityResult$1 asBinder(@NonNull LayoutInflater inflater,
                                         @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent;
    // attaching is then done by hand when asked.
    View root = inflater.inflate(ContextAwareKt$withContextAvailable$2$listener$1.onTransact.gph_smart_video_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return onTransact(root);
  }

  @NonNull
  public static ActivityResult$1 onTransact(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view, which getResourceName turns into the exception message.
    missingId: {
      id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.gifView;
      GifView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, so it cannot be missing; a
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.soundIcon;
      ImageView soundIcon = rootView.findViewById(id);
      if (soundIcon == null) {
        break missingId;
      }

      return new ActivityResult$1((ConstraintLayout) rootView, gifView, container,
              soundIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
