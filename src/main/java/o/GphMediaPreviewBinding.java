/*
 * Binds the views of the gph_media_preview_dialog layout to typed public fields. inflate builds
 * the layout and can add it to a parent, then passes the root to bind. bind looks up each required
 * view by id in a fixed order and calls the private constructor only when every lookup succeeds.
 * If a view is absent, bind throws a NullPointerException that names the first missing id. Callers
 * reach the views through the final fields and reach the root through getRoot.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.R;
import com.giphy.sdk.ui.views.GPHMediaView;
import com.giphy.sdk.ui.views.GPHVideoPlayerView;

public final class GphMediaPreviewBinding implements ViewBinding {
  /**
   * Layout root that getRoot returns; bind sets it by casting the view it was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout actionsContainer;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ConstraintLayout dialogBody;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final LinearLayout gphActionMore;

  @NonNull
  public final LinearLayout gphActionRemove;

  @NonNull
  public final TextView gphActionRemoveText;

  @NonNull
  public final LinearLayout gphActionSelect;

  @NonNull
  public final TextView gphActionSelectText;

  @NonNull
  public final LinearLayout gphActionViewGiphy;

  @NonNull
  public final TextView gphActionViewGiphyText;

  @NonNull
  public final GPHMediaView mainGif;

  @NonNull
  public final ConstraintLayout userAttrContainer;

  @NonNull
  public final GPHMediaView userChannelGifAvatar;

  @NonNull
  public final ImageView verifiedBadge;

  @NonNull
  public final GPHVideoPlayerView videoPlayerView;

  /**
   * Private, so the only way to get an instance is through bind, and only after all sixteen child
   * lookups have returned non-null views.
   */
  private GphMediaPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout actionsContainer, @NonNull TextView channelName,
      @NonNull ConstraintLayout dialogBody, @NonNull ConstraintLayout dialogContainer,
      @NonNull LinearLayout gphActionMore, @NonNull LinearLayout gphActionRemove,
      @NonNull TextView gphActionRemoveText, @NonNull LinearLayout gphActionSelect,
      @NonNull TextView gphActionSelectText, @NonNull LinearLayout gphActionViewGiphy,
      @NonNull TextView gphActionViewGiphyText, @NonNull GPHMediaView mainGif,
      @NonNull ConstraintLayout userAttrContainer, @NonNull GPHMediaView userChannelGifAvatar,
      @NonNull ImageView verifiedBadge, @NonNull GPHVideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.channelName = channelName;
    this.dialogBody = dialogBody;
    this.dialogContainer = dialogContainer;
    this.gphActionMore = gphActionMore;
    this.gphActionRemove = gphActionRemove;
    this.gphActionRemoveText = gphActionRemoveText;
    this.gphActionSelect = gphActionSelect;
    this.gphActionSelectText = gphActionSelectText;
    this.gphActionViewGiphy = gphActionViewGiphy;
    this.gphActionViewGiphyText = gphActionViewGiphyText;
    this.mainGif = mainGif;
    this.userAttrContainer = userAttrContainer;
    this.userChannelGifAvatar = userChannelGifAvatar;
    this.verifiedBadge = verifiedBadge;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static GphMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false, so the inflated root is returned rather than
    // the parent. The parent, if any, is still used to create the root's layout params, and the
    // manual addView below does the attaching.
    View root = inflater.inflate(R.layout.gph_media_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root returned by inflate has not been checked yet, so bind still validates every child
    // view and can throw.
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so the order of the blocks below decides which id is
   * reported when more than one view is missing.
   */
  @NonNull
  public static GphMediaPreviewBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its id.
    int id;
    // A break from this labeled block skips the constructor call and goes to the error path. At
    // that point id still holds the id of the lookup that failed, for example R.id.mainGif if only
    // that view is absent.
    missingId: {
      id = R.id.actionsContainer;
      ConstraintLayout actionsContainer = rootView.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      // Resource ids in snake_case, such as dialog_body and dialog_container, map to camelCase
      // fields. Renaming a layout id means changing the id reference here, not the field.
      id = R.id.dialog_body;
      ConstraintLayout dialogBody = rootView.findViewById(id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.gphActionMore;
      LinearLayout gphActionMore = rootView.findViewById(id);
      if (gphActionMore == null) {
        break missingId;
      }

      id = R.id.gphActionRemove;
      LinearLayout gphActionRemove = rootView.findViewById(id);
      if (gphActionRemove == null) {
        break missingId;
      }

      id = R.id.gphActionRemoveText;
      TextView gphActionRemoveText = rootView.findViewById(id);
      if (gphActionRemoveText == null) {
        break missingId;
      }

      id = R.id.gphActionSelect;
      LinearLayout gphActionSelect = rootView.findViewById(id);
      if (gphActionSelect == null) {
        break missingId;
      }

      id = R.id.gphActionSelectText;
      TextView gphActionSelectText = rootView.findViewById(id);
      if (gphActionSelectText == null) {
        break missingId;
      }

      id = R.id.gphActionViewGiphy;
      LinearLayout gphActionViewGiphy = rootView.findViewById(id);
      if (gphActionViewGiphy == null) {
        break missingId;
      }

      id = R.id.gphActionViewGiphyText;
      TextView gphActionViewGiphyText = rootView.findViewById(id);
      if (gphActionViewGiphyText == null) {
        break missingId;
      }

      id = R.id.mainGif;
      GPHMediaView mainGif = rootView.findViewById(id);
      if (mainGif == null) {
        break missingId;
      }

      id = R.id.userAttrContainer;
      ConstraintLayout userAttrContainer = rootView.findViewById(id);
      if (userAttrContainer == null) {
        break missingId;
      }

      id = R.id.userChannelGifAvatar;
      GPHMediaView userChannelGifAvatar = rootView.findViewById(id);
      if (userChannelGifAvatar == null) {
        break missingId;
      }

      id = R.id.verifiedBadge;
      ImageView verifiedBadge = rootView.findViewById(id);
      if (verifiedBadge == null) {
        break missingId;
      }

      // This is the last lookup. Only after it succeeds does control reach the constructor and
      // return normally.
      id = R.id.videoPlayerView;
      GPHVideoPlayerView videoPlayerView = rootView.findViewById(id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout; any other root type causes
      // a ClassCastException here, not the missing-view error.
      return new GphMediaPreviewBinding((FrameLayout) rootView, actionsContainer, channelName,
          dialogBody, dialogContainer, gphActionMore, gphActionRemove, gphActionRemoveText,
          gphActionSelect, gphActionSelectText, gphActionViewGiphy, gphActionViewGiphyText, mainGif,
          userAttrContainer, userChannelGifAvatar, verifiedBadge, videoPlayerView);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // identifies the view by name instead of by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
