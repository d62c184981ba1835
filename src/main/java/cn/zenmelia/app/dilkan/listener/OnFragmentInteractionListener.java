/*
 * Single-method callback that receives one string of data.
 */
package cn.zenmelia.app.dilkan.listener;

public interface OnFragmentInteractionListener {
    public void onFragmentInteraction(String data);
}
