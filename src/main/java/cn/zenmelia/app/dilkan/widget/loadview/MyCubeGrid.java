/*
 * Draws a 3×3 grid of square sprites that each shrink to nothing and grow back on a one-second
 * loop. Start delays are staggered so the pulse sweeps across the grid.
 */
package cn.zenmelia.app.dilkan.widget.loadview;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.animation.SpriteAnimatorBuilder;
import com.github.ybq.android.spinkit.sprite.RectSprite;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.sprite.SpriteContainer;

public class MyCubeGrid extends SpriteContainer {
  @Override public Sprite[] onCreateChild() {
    // Row-major delays: the bottom-left cell (index 6) starts at 0 ms and the top-right (index 2)
    // at 400 ms. Cells on the top-left to bottom-right diagonal share 200 ms.
    int delayMills[] = { 200, 300, 400, 100, 200, 300, 0, 100, 200 };
    Sprite[] cubes = new GridItem[9];
    for (int i = 0; i < cubes.length; i++) {
      cubes[i] = new GridItem();
      cubes[i].setAnimationDelay(delayMills[i]);
    }
    return cubes;
  }

  @Override protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    Rect rect = clipSquare(bounds);
    // Truncating 0.33 of the side means a 100 px square gives 33 px cells, covering 99 px and
    // leaving 1 px at right and bottom.
    int cellWidth = (int) (rect.width() * 0.33f);
    int cellHeight = (int) (rect.height() * 0.33f);
    for (int i = 0; i < getChildCount(); i++) {
      Sprite cube = getChildAt(i);
      // Index maps to column i % 3 and row i / 3; for example, i = 5 lands in column 2, row 1.
      int x = i % 3;
      int y = i / 3;
      int l = rect.left + x * cellWidth;
      int t = rect.top + y * cellHeight;
      int r = l + cellWidth;
      int b = t + cellHeight;
      cube.setDrawBounds(l, t, r, b);
    }
  }

  private class GridItem extends RectSprite {
    @Override public ValueAnimator onCreateAnimation() {
      // Keyframes: full size at 0, zero at 35%, full again at 70%, then held to the end of the
      // 1000 ms cycle.
      float fractions[] = { 0f, 0.35f, 0.7f, 1f };
      return new SpriteAnimatorBuilder(this).scale(fractions, 1f, 0f, 1f, 1f)
          .duration(1000)
          .easeInOut(fractions)
          .build();
    }
  }
}
