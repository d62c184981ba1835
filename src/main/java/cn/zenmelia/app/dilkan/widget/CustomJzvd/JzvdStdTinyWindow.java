/*
 * Adds a tiny-window mode to the stock JzvdStd player: gotoTinyScreen lifts a playing player out
 * of its parent and floats it as a 400×400 box in the bottom-right corner of the activity's decor
 * view. Before moving, it records where and how the player sat, leaves a clone in the old parent,
 * and adds that parent to CONTAINER_LIST, then switches the screen mode.
 */
package cn.zenmelia.app.dilkan.widget.CustomJzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

public class JzvdStdTinyWindow extends JzvdStd {
  public JzvdStdTinyWindow(Context context) {
    super(context);
  }

  public JzvdStdTinyWindow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
    super.setUp(jzDataSource, screen, mediaInterfaceClass);
  }

  public void gotoTinyScreen() {
    Log.i(TAG, "startWindowTiny  [" + this.hashCode() + "] ");
    // Only a player outside the normal, error and auto-complete states is moved; otherwise the
    // call returns with nothing changed.
    if ((state == STATE_NORMAL
        || state == STATE_ERROR
        || state == STATE_AUTO_COMPLETE)) return;
    // Parent, layout params, child index and size are captured before removeView, since they can
    // no longer be read once the view is detached.
    ViewGroup vp = (ViewGroup) (getParent());
    jzvdContext = vp.getContext();
    blockLayoutParams = this.getLayoutParams();
    blockIndex = vp.indexOfChild(this);
    blockWidth = this.getWidth();
    blockHeight = this.getHeight();

    vp.removeView(this);
    cloneAJzvd(vp);
    CONTAINER_LIST.add(vp);

    final ViewGroup decorView =
        (ViewGroup) JZUtils.scanForActivity(getContext()).getWindow().getDecorView();
    // FrameLayout sizes are pixels, so the box's physical size varies with screen density.
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(400, 400);
    lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
    decorView.addView(this, lp);

    setScreenTiny();
  }

}
