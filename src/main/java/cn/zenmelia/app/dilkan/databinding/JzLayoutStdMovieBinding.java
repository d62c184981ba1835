/*
 * Holds one inflated jz_layout_std_movie view tree and exposes its twenty-three required child
 * views as final typed fields, so callers reach them without repeated ID lookups. Each inflate
 * overload inflates the layout and passes the root to bind. bind finds every child in a fixed
 * order. It then either builds the object through the private constructor or throws, naming the
 * first ID it could not find. The fields never change after construction, so a binding stays tied
 * to the one view tree it was built from.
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

/** Binding for jz_layout_std_movie.xml */
public final class JzLayoutStdMovieBinding implements ViewBinding {
    /**
     * Kept private and typed as RelativeLayout because bind casts the root view to that type;
     * callers reach it only through getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Each public field holds the child with the matching ID, for example back holds R.id.back and
     * backTiny holds R.id.back_tiny; bind never stores null in any of them.
     */
    public final ImageView back;

    public final ImageView backTiny;

    public final ImageView batteryLevel;

    public final LinearLayout batteryTimeLayout;

    /**
     * This ProgressBar, bound to R.id.bottom_progress, is separate from the SeekBar in
     * bottomSeekProgress, and it is the field that the round layout's binding does not have.
     */
    public final ProgressBar bottomProgress;

    public final SeekBar bottomSeekProgress;

    public final TextView clarity;

    public final TextView current;

    public final ImageView fullscreen;

    public final LinearLayout layoutBottom;

    /**
     * The declared widget class in the XML must match each field type, here RelativeLayout;
     * otherwise the generic lookup in bind fails with a ClassCastException at assignment.
     */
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
     * Private so that bind is the only way to build an instance, which ensures every argument has
     * already been checked for null.
     */
    private JzLayoutStdMovieBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
                                    @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
                                    @NonNull LinearLayout batteryTimeLayout,
                                    @NonNull ProgressBar bottomProgress,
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
        this.bottomProgress = bottomProgress;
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

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * container; the caller must add getRoot() to one itself.
     */
    @NonNull
    public static JzLayoutStdMovieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly and a null parent ends in a NullPointerException.
     */
    @NonNull
    public static JzLayoutStdMovieBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
        // the parent, while passing parent still gives the root layout parameters suited to it.
        View root = inflater.inflate(R.layout.jz_layout_std_movie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's RelativeLayout root, and each of the twenty-three IDs must
     * resolve to a view under it.
     */
    @NonNull
    public static JzLayoutStdMovieBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it holds the ID of the view that was
        // missing.
        int id;
        // Labeled block used as a single exit for failures: any missing child breaks out to the
        // throw below, while success returns from inside and never reaches it.
        missingId: {
            // Lookups follow field order and stop at the first null, so if both back and lock are
            // absent, only back is reported.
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

            id = R.id.bottom_progress;
            ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgress == null) {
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

            // If rootView is not a RelativeLayout, this cast throws ClassCastException even though
            // every child was found.
            return new JzLayoutStdMovieBinding((RelativeLayout) rootView, back, backTiny,
                    batteryLevel, batteryTimeLayout, bottomProgress, bottomSeekProgress, clarity,
                    current, fullscreen, layoutBottom, layoutTop, loading, lock, poster, replayText,
                    retryBtn, retryLayout, start, startLayout, surfaceContainer, title, total,
                    videoCurrentTime);
        }
        // Converts the numeric ID into its full resource name, such as one ending in
        // ":id/back_tiny", and reports it rather than returning a partly built binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
