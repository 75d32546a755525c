/*
 * Binds the views of an inflated item layout. The root ConstraintLayout holds a dynamic text view,
 * a GifView, a loader ImageView, a LinearLayout and a TextView. asInterface inflates the layout
 * and hands the view to asBinder. asBinder looks up each child by id and returns a binding holding
 * them, or throws, naming the first id it cannot find. getRoot and INotificationSideChannel both
 * return the root.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

/**
 * ViewBinding implementation for [R.layout.gph_dynamic_text_item].
 */
public final class resultCodeToString implements ViewBinding
{
  public final View asBinder_3;
  public final GifView INotificationSideChannel;
  public final ImageView onTransact_3;
  public final LinearLayout cancel;
  public final TextView asInterface;
  private final ConstraintLayout rootLayout;
  /**
   * Same object as rootLayout, because asBinder passes the root view for both.
   */
  public final ConstraintLayout notify;
  
  @NonNull
  @Override
  public View getRoot() {
    // Delegating keeps getRoot and INotificationSideChannel returning the same root.
    return INotificationSideChannel();
  }
  
  private resultCodeToString(@NonNull final ConstraintLayout rootLayout, @NonNull final View dynamicTextView, @NonNull final GifView gifView, @NonNull final ImageView loader, @NonNull final LinearLayout moreByYouBack, @NonNull final TextView moreByYouText, @NonNull final ConstraintLayout constraintLayout1) {
    this.rootLayout = rootLayout;
    this.asBinder_3 = dynamicTextView;
    this.INotificationSideChannel = gifView;
    this.onTransact_3 = loader;
    this.cancel = moreByYouBack;
    this.asInterface = moreByYouText;
    this.notify = constraintLayout1;
  }
  
  @NonNull
  public ConstraintLayout INotificationSideChannel() {
    return this.rootLayout;
  }
  
  @NonNull
  public static resultCodeToString asInterface(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
    // Inflating with attachToRoot false lets the parent supply layout params, while attaching is
    // left to the flag below.
    final View inflate = layoutInflater.inflate(ContextAwareKt$withContextAvailable$2$listener$1.onTransact.gph_dynamic_text_item, viewGroup, false);
    // When b is true, viewGroup must be non-null or addView fails.
    if (b) {
      viewGroup.addView(inflate);
    }
    return asBinder(inflate);
  }
  
  @NonNull
  public static resultCodeToString asBinder(@NonNull final View view) {
    // id of the view currently being looked up, reported if it is missing
    int id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.dynamicTextView;
    // Lookups run in a fixed order and stop at the first null, so id still holds the missing
    // view's id when the exception below is built.
    final View viewById = view.findViewById(id);
    if (viewById != null) {
      id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.gifView;
      final GifView gifView2 = (GifView)view.findViewById(id);
      if (gifView2 != null) {
        id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.loader;
        final ImageView imageView = (ImageView)view.findViewById(id);
        if (imageView != null) {
          id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.moreByYouBack;
          final LinearLayout linearLayout = (LinearLayout)view.findViewById(id);
          if (linearLayout != null) {
            id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.moreByYouText;
            final TextView textView = (TextView)view.findViewById(id);
            if (textView != null) {
              // The root is cast to ConstraintLayout, so a root of any other type throws
              // ClassCastException here.
              return new resultCodeToString((ConstraintLayout)view, viewById, gifView2, imageView, linearLayout, textView, (ConstraintLayout)view);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the message gives the resource name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
