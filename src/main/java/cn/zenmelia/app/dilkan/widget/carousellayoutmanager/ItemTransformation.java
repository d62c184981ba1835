/*
 * Holds the x/y scale and x/y translation computed for one carousel child; package-private fields
 * let code in this package read them directly.
 */
package cn.zenmelia.app.dilkan.widget.carousellayoutmanager;

public class ItemTransformation {
    final float mScaleX;
    final float mScaleY;
    final float mTranslationX;
    final float mTranslationY;

    public ItemTransformation(float mScaleX, float mScaleY, float mTranslationX, float mTranslationY) {
        this.mScaleX = mScaleX;
        this.mScaleY = mScaleY;
        this.mTranslationX = mTranslationX;
        this.mTranslationY = mTranslationY;
    }
}
