/*
 * A concrete BasePresenter that adds no members of its own.
 */
package cn.zenmelia.app.dilkan.base;

public class CustomPresenter extends BasePresenter {
}
