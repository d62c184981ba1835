/*
 * Holds one inflated jz_layout_std_round view tree and exposes its twenty-two required child views
 * as final fields. It has the same members as the movie binding except bottom_progress, which it
 * neither looks up nor stores. Both inflate overloads funnel into bind. bind checks each child in
 * declaration order, then either passes them all to the private constructor or throws for the
 * first absent ID. Nothing is reassigned after construction, so every field keeps pointing into
 * the tree it was bound from.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

/** Binding for jz_layout_std_round.xml */
public final class JzLayoutStdRoundBinding implements ViewBinding {
    /**
     * Typed RelativeLayout to match the cast in bind; exposed only through getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Each public field holds the child whose ID matches its name in snake case, for example
     * batteryLevel holds R.id.battery_level, and none of them is ever null once bind returns.
     */
    public final ImageView back;

    public final ImageView backTiny;

    public final ImageView batteryLevel;

    public final LinearLayout batteryTimeLayout;

    /**
     * The only progress widget here besides loading; this layout has no separate bottom
     * ProgressBar, so code written for the movie binding can't read bottomProgress from this one.
     */
    public final SeekBar bottomSeekProgress;

    public final TextView clarity;

    public final TextView current;

    public final ImageView fullscreen;

    public final LinearLayout layoutBottom;

    public final RelativeLayout layoutTop;

    public final ProgressBar loading;

    public final ImageView lock;

    public final ImageView poster;

    public final TextView replayText;

    public final TextView retryBtn;

    public final LinearLayout retryLayout;

    public final ImageView start;

    public final LinearLayout startLayout;

    public final FrameLayout surfaceContainer;

    public final TextView title;

    public final TextView total;

    public final TextView videoCurrentTime;

    /**
     * Private, so every instance comes from bind and every argument has passed its null check.
     */
    private JzLayoutStdRoundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
                                    @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
                                    @NonNull LinearLayout batteryTimeLayout,
                                    @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity,
                                    @NonNull TextView current, @NonNull ImageView fullscreen,
                                    @NonNull LinearLayout layoutBottom,
                                    @NonNull RelativeLayout layoutTop, @NonNull ProgressBar loading,
                                    @NonNull ImageView lock, @NonNull ImageView poster,
                                    @NonNull TextView replayText, @NonNull TextView retryBtn,
                                    @NonNull LinearLayout retryLayout, @NonNull ImageView start,
                                    @NonNull LinearLayout startLayout,
                                    @NonNull FrameLayout surfaceContainer, @NonNull TextView title,
                                    @NonNull TextView total, @NonNull TextView videoCurrentTime) {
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
        this.poster = poster;
        this.replayText = replayText;
        this.retryBtn = retryBtn;
        this.retryLayout = retryLayout;
        this.start = start;
        this.startLayout = startLayout;
        this.surfaceContainer = surfaceContainer;
        this.title = title;
        this.total = total;
        this.videoCurrentTime = videoCurrentTime;
    }

    /**
     * Returns the same root for the binding's whole life; when inflate was called without
     * attaching, the caller adds this view to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent with attaching off, so the root receives no parent layout parameters
     * and must be placed by the caller.
     */
    @NonNull
    public static JzLayoutStdRoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, since parent.addView is then called on
     * it without a check.
     */
    @NonNull
    public static JzLayoutStdRoundBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes the inflater return the layout root itself instead of the
        // parent, yet the parent still shapes the root's layout parameters; adding to the parent
        // is done by hand below.
        View root = inflater.inflate(R.layout.jz_layout_std_round, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree inflated elsewhere as well as one from inflate, but its root must be a
     * RelativeLayout holding all twenty-two IDs.
     */
    @NonNull
    public static JzLayoutStdRoundBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the throw below can name it after a break.
        int id;
        // Every failed lookup jumps past the block to the throw, while a full match returns inside
        // it, so the throw runs only on a missing view.
        missingId: {
            id = R.id.back;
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

            // Lookups run in field order and stop at the first null, so if both
            // bottom_seek_progress and title are missing, only bottom_seek_progress is named.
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
            ImageView lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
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

            id = R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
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

            id = R.id.video_current_time;
            TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (videoCurrentTime == null) {
                break missingId;
            }

            // All children exist at this point; a root of another type still fails here with
            // ClassCastException.
            return new JzLayoutStdRoundBinding((RelativeLayout) rootView, back, backTiny,
                    batteryLevel, batteryTimeLayout, bottomSeekProgress, clarity, current,
                    fullscreen, layoutBottom, layoutTop, loading, lock, poster, replayText,
                    retryBtn, retryLayout, start, startLayout, surfaceContainer, title, total,
                    videoCurrentTime);
        }
        // getResourceName gives the full name of the failed ID, for example one ending in
        // ":id/loading", which goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
