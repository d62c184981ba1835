/*
 * Holds typed references to the child views of the jvz_layout_nur_video layout, whose root must be
 * a RelativeLayout, so callers reach each widget through a final field instead of repeated
 * lookups. Both inflate overloads lead into bind, which resolves each child id in a fixed order.
 * It then either builds the instance through the private constructor or throws, naming the first
 * id it could not find. Fields are assigned once, so a binding stays tied to the one view tree it
 * was built from, and inflating again yields a new instance. Besides platform widgets it binds the
 * custom PlayAndPauseView and LoadingView types, resolved the same way as the others.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.widget.CustomJzvd.view.LoadingView;
import cn.zenmelia.app.dilkan.widget.CustomJzvd.view.PlayAndPauseView;

public final class JvzLayoutNurVideoBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and handed out through getRoot so the ViewBinding
   * contract returns the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind refuses to
   * construct one if any of these views is absent, so callers need no null checks.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final CheckBox lock;

  @NonNull
  public final LinearLayout lytEpsPay;

  @NonNull
  public final RelativeLayout lytEpsPayBtn;

  @NonNull
  public final FrameLayout lytVipPayBtn;

  @NonNull
  public final ImageView nextBottom;

  @NonNull
  public final TextView nextSet;

  @NonNull
  public final PlayAndPauseView playAndPauseView;

  @NonNull
  public final LoadingView playerNewLoading;

  @NonNull
  public final TextView playerNotNetWorkContent;

  @NonNull
  public final ConstraintLayout playerNotNetWorkLayout;

  @NonNull
  public final TextView playerNotNetWorkRetry;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final TextView screen;

  @NonNull
  public final ImageView start;

  @NonNull
  public final ImageView startBottom;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final RelativeLayout videoControlLayout;

  @NonNull
  public final TextView videoCurrentTime;

  /**
   * Private so instances come only from bind, which has already found every argument under
   * rootView; the constructor just stores references and does no lookups or checks of its own.
   */
  private JvzLayoutNurVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull SeekBar bottomSeekProgress,
      @NonNull TextView clarity, @NonNull TextView current, @NonNull ImageView fullscreen,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ProgressBar loading, @NonNull CheckBox lock, @NonNull LinearLayout lytEpsPay,
      @NonNull RelativeLayout lytEpsPayBtn, @NonNull FrameLayout lytVipPayBtn,
      @NonNull ImageView nextBottom, @NonNull TextView nextSet,
      @NonNull PlayAndPauseView playAndPauseView, @NonNull LoadingView playerNewLoading,
      @NonNull TextView playerNotNetWorkContent,
      @NonNull ConstraintLayout playerNotNetWorkLayout, @NonNull TextView playerNotNetWorkRetry,
      @NonNull ImageView poster, @NonNull TextView replayText, @NonNull TextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull TextView screen, @NonNull ImageView start,
      @NonNull ImageView startBottom, @NonNull LinearLayout startLayout,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvPriceTag, @NonNull RelativeLayout videoControlLayout,
      @NonNull TextView videoCurrentTime) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lock = lock;
    this.lytEpsPay = lytEpsPay;
    this.lytEpsPayBtn = lytEpsPayBtn;
    this.lytVipPayBtn = lytVipPayBtn;
    this.nextBottom = nextBottom;
    this.nextSet = nextSet;
    this.playAndPauseView = playAndPauseView;
    this.playerNewLoading = playerNewLoading;
    this.playerNotNetWorkContent = playerNotNetWorkContent;
    this.playerNotNetWorkLayout = playerNotNetWorkLayout;
    this.playerNotNetWorkRetry = playerNotNetWorkRetry;
    this.poster = poster;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.screen = screen;
    this.start = start;
    this.startBottom = startBottom;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.tvPriceTag = tvPriceTag;
    this.videoControlLayout = videoControlLayout;
    this.videoCurrentTime = videoCurrentTime;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers can add, measure or style the root as a
   * RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the root's layout_* attributes are
   * not turned into LayoutParams, so the caller must supply params when it adds getRoot to a
   * container.
   */
  @NonNull
  public static JvzLayoutNurVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets LayoutParams generated by that
   * parent, but attach is always false. With true, inflate would return the parent and bind would
   * search and cast the wrong view, so attaching is done afterwards by an explicit addView.
   */
  @NonNull
  public static JvzLayoutNurVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jvz_layout_nur_video, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view tree the caller already holds, without inflating anything. rootView must be a
   * RelativeLayout and must contain every child id looked up below, or this method throws instead
   * of returning.
   */
  @NonNull
  public static JvzLayoutNurVideoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    // id is updated before each lookup, so after a break it names exactly the view that was
    // absent; the lookup order therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null on no match. The target type comes from the assignment, so a view with the right id
      // but a different class fails with ClassCastException here rather than being reported as
      // missing.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.battery_level;
      ImageView batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.battery_time_layout;
      LinearLayout batteryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = ViewBindings.findChildViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock;
      CheckBox lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lyt_eps_pay;
      LinearLayout lytEpsPay = ViewBindings.findChildViewById(rootView, id);
      if (lytEpsPay == null) {
        break missingId;
      }

      id = R.id.lyt_eps_pay_btn;
      RelativeLayout lytEpsPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (lytEpsPayBtn == null) {
        break missingId;
      }

      id = R.id.lyt_vip_pay_btn;
      FrameLayout lytVipPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (lytVipPayBtn == null) {
        break missingId;
      }

      id = R.id.next_bottom;
      ImageView nextBottom = ViewBindings.findChildViewById(rootView, id);
      if (nextBottom == null) {
        break missingId;
      }

      id = R.id.next_set;
      TextView nextSet = ViewBindings.findChildViewById(rootView, id);
      if (nextSet == null) {
        break missingId;
      }

      id = R.id.playAndPauseView;
      // The custom view types are looked up like any widget; the layout must declare these exact
      // classes, or a subclass of them, for the assignments to succeed.
      PlayAndPauseView playAndPauseView = ViewBindings.findChildViewById(rootView, id);
      if (playAndPauseView == null) {
        break missingId;
      }

      id = R.id.player_newLoading;
      LoadingView playerNewLoading = ViewBindings.findChildViewById(rootView, id);
      if (playerNewLoading == null) {
        break missingId;
      }

      id = R.id.player_notNetWork_content;
      TextView playerNotNetWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (playerNotNetWorkContent == null) {
        break missingId;
      }

      id = R.id.player_notNetWork_layout;
      ConstraintLayout playerNotNetWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerNotNetWorkLayout == null) {
        break missingId;
      }

      id = R.id.player_notNetWork_retry;
      TextView playerNotNetWorkRetry = ViewBindings.findChildViewById(rootView, id);
      if (playerNotNetWorkRetry == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.screen;
      TextView screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_bottom;
      ImageView startBottom = ViewBindings.findChildViewById(rootView, id);
      if (startBottom == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      TextView tvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.video_control_layout;
      RelativeLayout videoControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoControlLayout == null) {
        break missingId;
      }

      // Last lookup. Nothing is constructed before this point, so a failure never leaves a partly
      // filled binding behind.
      id = R.id.video_current_time;
      TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed to bind is any type other than RelativeLayout.
      return new JvzLayoutNurVideoBinding((RelativeLayout) rootView, back, backTiny, batteryLevel,
          batteryTimeLayout, bottomSeekProgress, clarity, current, fullscreen, layoutBottom,
          layoutTop, loading, lock, lytEpsPay, lytEpsPayBtn, lytVipPayBtn, nextBottom, nextSet,
          playAndPauseView, playerNewLoading, playerNotNetWorkContent, playerNotNetWorkLayout,
          playerNotNetWorkRetry, poster, replayText, retryBtn, retryLayout, screen, start,
          startBottom, startLayout, surfaceContainer, title, total, tvPriceTag, videoControlLayout,
          videoCurrentTime);
    }
    // Turns the numeric id into its full resource name for the message. For example, if every
    // lookup through clarity succeeds but current is absent, id still holds the current constant
    // and the text ends with ":id/current".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required child fails here at
    // bind time with the view's name, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
