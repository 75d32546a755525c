/*
 * View binding for the gph_user_profile_info_dialog layout. The root must be a FrameLayout, and
 * ten child views are found by id under it. cancel inflates and then binds through
 * INotificationSideChannel(View). The lookups run in a fixed order, and the first missing id ends
 * binding with a NullPointerException that names it, so every public field of a built binding is
 * non-null.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class ActivityResultCallback implements ViewBinding {
  /**
   * Also returned by asInterface(); it is the view given to the binder, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The NestedScrollView found by id body.
   */
  @NonNull
  public final NestedScrollView onTransact_3;

  /**
   * The FrameLayout found by id channelAvatarContainer.
   */
  @NonNull
  public final FrameLayout cancel;

  /**
   * The TextView found by id channelDescription.
   */
  @NonNull
  public final TextView asInterface;

  /**
   * The TextView found by id channelName.
   */
  @NonNull
  public final TextView INotificationSideChannel;

  /**
   * The CoordinatorLayout found by id dialog_container.
   */
  @NonNull
  public final CoordinatorLayout asBinder_3;

  /**
   * The LinearLayout found by id socialContainer.
   */
  @NonNull
  public final LinearLayout cancelAll;

  /**
   * The GifView found by id userChannelGifAvatar.
   */
  @NonNull
  public final GifView INotificationSideChannel$Stub$Proxy;

  /**
   * The TextView found by id userName.
   */
  @NonNull
  public final TextView INotificationSideChannel$Default;

  /**
   * The ImageView found by id verifiedBadge.
   */
  @NonNull
  public final ImageView INotificationSideChannel$Stub;

  /**
   * The TextView found by id websiteUrl.
   */
  @NonNull
  public final TextView notify;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Private, and called only by the static binder after every lookup has succeeded.
   */
  private ActivityResultCallback(@NonNull FrameLayout rootView, @NonNull NestedScrollView body,
                                 @NonNull FrameLayout channelAvatarContainer,
                                 @NonNull TextView channelDescription, @NonNull TextView channelName,
                                 @NonNull CoordinatorLayout dialogContainer,
                                 @NonNull LinearLayout socialContainer,
                                 @NonNull GifView userChannelGifAvatar, @NonNull TextView userName,
                                 @NonNull ImageView verifiedBadge, @NonNull TextView websiteUrl) {
    this.rootView = rootView;
    this.onTransact_3 = body;
    this.cancel = channelAvatarContainer;
    this.asInterface = channelDescription;
    this.INotificationSideChannel = channelName;
    this.asBinder_3 = dialogContainer;
    this.cancelAll = socialContainer;
    this.INotificationSideChannel$Stub$Proxy = userChannelGifAvatar;
    this.INotificationSideChannel$Default = userName;
    this.INotificationSideChannel$Stub = verifiedBadge;
    this.notify = websiteUrl;
  }

  @NonNull
  public FrameLayout asInterface() {
    return rootView;
  }

  @NonNull
  public static ActivityResultCallback cancel(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout itself, which the binder searches; when
    // attachToParent is true it is added to the parent by hand.
    View root = inflater.inflate(ContextAwareKt$withContextAvailable$2$listener$1.onTransact.gph_user_profile_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return INotificationSideChannel(root);
  }

  @NonNull
  public static ActivityResultCallback INotificationSideChannel(@NonNull View rootView) {
    int id;
    // Lookups run from body to websiteUrl, and id always holds the one being searched. If both
    // channelName and userName are missing, the break comes at channelName, so the message names
    // channelName only.
    missingId: {
      id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.body;
      NestedScrollView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.channelAvatarContainer;
      FrameLayout channelAvatarContainer = rootView.findViewById(id);
      if (channelAvatarContainer == null) {
        break missingId;
      }

      id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.channelDescription;
      TextView channelDescription = rootView.findViewById(id);
      if (channelDescription == null) {
        break missingId;
      }

      id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.channelName;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.dialog_container;
      CoordinatorLayout dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.socialContainer;
      LinearLayout socialContainer = rootView.findViewById(id);
      if (socialContainer == null) {
        break missingId;
      }

      id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.userChannelGifAvatar;
      GifView userChannelGifAvatar = rootView.findViewById(id);
      if (userChannelGifAvatar == null) {
        break missingId;
      }

      id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.verifiedBadge;
      ImageView verifiedBadge = rootView.findViewById(id);
      if (verifiedBadge == null) {
        break missingId;
      }

      id = ContextAwareKt$withContextAvailable$2$listener$1.asBinder.websiteUrl;
      TextView websiteUrl = rootView.findViewById(id);
      if (websiteUrl == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all ten lookups
      // have succeeded.
      return new ActivityResultCallback((FrameLayout) rootView, body, channelAvatarContainer,
              channelDescription, channelName, dialogContainer, socialContainer, userChannelGifAvatar,
              userName, verifiedBadge, websiteUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
