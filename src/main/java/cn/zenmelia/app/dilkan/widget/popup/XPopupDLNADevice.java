/*
 * Bottom sheet that lists DLNA media renderers. Pulling down or tapping refresh starts device
 * discovery, whose callbacks replace the list and end the refresh. Tapping a row makes that device
 * the manager's current device, reports it and rebinds every row so the checkmarks follow. When no
 * device is current, discovery starts on its own 500 ms after creation. setListener must be called
 * first, because the row and quit handlers use both listeners unchecked.
 */
package cn.zenmelia.app.dilkan.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import cn.zenmelia.app.dilkan.R;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.android.dlna.manager.DLNADeviceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.cybergarage.upnp.Device;

public class XPopupDLNADevice extends BottomPopupView {

    public XPopupDLNADevice(Context context) {
        super(context);
    }

    private OnSelectListener selectListener;
    private OnCancelListener cancelListener;

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_bottom_discovery_list_view;
    }

    private SmartRefreshLayout mRefreshLayout;
    private DLNADeviceManager.MediaRenderDeviceChangeListener mListener;
    /**
     * Starts with an empty list, and each device-list callback replaces its contents.
     */
    private DLNADeviceAdapter mAdapter = new DLNADeviceAdapter();
    private RecyclerView recyclerView;

    @Override
    protected void onCreate() {
        super.onCreate();
        // These callbacks run only after discovery is started from a refresh, by which point
        // mRefreshLayout has been assigned below.
        mListener = new DLNADeviceManager.MediaRenderDeviceChangeListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onFinished() {
                // Ends the refresh spinner when the discovery round completes.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onDeviceListChanged(List<Device> devices) {
                // An empty result shows a toast and still replaces the list, clearing rows from an
                // earlier round.
                if (CollectionUtils.isEmpty(devices)) {
                    ToastUtils.showShort(R.string.message_devices_not_found);
                }
                mAdapter.setList(devices);
            }
        };
        mRefreshLayout = findViewById(R.id.smart_refresh_layout);
        recyclerView = findViewById(R.id.recyclerCollection);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh, by pull, button or auto-refresh, starts discovery with the same
                // mListener.
                startDiscovery(false);
            }
        });
        findViewById(R.id.btn_action_close)
                .setOnClickListener(v -> dismiss());
        // Quit notifies the cancel listener before dismissing, while close only dismisses.
        findViewById(R.id.btn_action_quit).setOnClickListener(v -> {
            cancelListener.onCancel();
            dismiss();
        });
        // autoRefresh fires onRefresh, so the button and the pull gesture share one discovery
        // path.
        findViewById(R.id.btn_action_refresh).setOnClickListener(v -> mRefreshLayout.autoRefresh());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The device is made current before the rows are rebound, so only its checkbox
                // renders ticked.
                DLNADeviceManager.getInstance().setCurrentDevice(mAdapter.getItem(position));
                // Reports the row index and the device's model name, while the row itself shows
                // the friendly name.
                selectListener.onSelect(position, mAdapter.getItem(position).getModelName());
                mAdapter.notifyDataSetChanged();
            }
        });
        // When a device is already current, the list starts empty until the user refreshes.
        if (DLNADeviceManager.getInstance().getCurrentDevice() == null) {
            mRefreshLayout.autoRefresh(500);
        }
    }

    public XPopupDLNADevice setListener(OnSelectListener selectListener, OnCancelListener cancelListener) {
        this.selectListener = selectListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onDismiss() {
        // Ends a spinner still running from an unfinished discovery before the sheet closes.
        mRefreshLayout.finishRefresh();
        super.onDismiss();
    }

    private void startDiscovery(boolean refresh) {
        DLNADeviceManager.getInstance().startDiscovery(mListener);
    }

    private void stopDiscovery() {
        DLNADeviceManager.getInstance().stopDiscovery();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Binds each device's friendly name and ticks the checkbox only for the manager's current
     * device.
     */
    private class DLNADeviceAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {

        public DLNADeviceAdapter() {
            super(R.layout.xpopup_discovery_devices_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Device device) {
            baseViewHolder.setText(R.id.item_title, device.getFriendlyName());
            CheckBox checkBox = baseViewHolder.getView(R.id.btn_check_view);
            // Each branch sets the checkbox explicitly because recycled rows keep the checked
            // state of the device they showed before.
            if (DLNADeviceManager.getInstance().getCurrentDevice() == null) {
                checkBox.setChecked(false);
            } else {
                // Reference comparison: a different Device object describing the same renderer is
                // not ticked.
                if (device == DLNADeviceManager.getInstance().getCurrentDevice()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
        }
    }

}
