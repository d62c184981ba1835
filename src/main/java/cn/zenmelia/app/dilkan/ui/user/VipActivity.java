/*
 * Shows the VIP purchase screen. It asks VipPresenter for membership data, and setContent fills
 * the user header, the plan list and the perks list. The buy button opens a payment popup for the
 * chosen plan. The chosen plan is held in currentId and priceText; either the top panel (the first
 * plan) or a row of the plan list sets them, and both buy paths read them. Over EventBus, a
 * PayEvent closes the screen after a delay from the server and a LoginEvent reloads the data;
 * registration in getPresenter pairs with unregistration in onDestroy.
 */
package cn.zenmelia.app.dilkan.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.base.BaseActivity;
import cn.zenmelia.app.dilkan.bin.event.LoginEvent;
import cn.zenmelia.app.dilkan.bin.event.PayEvent;
import cn.zenmelia.app.dilkan.databinding.ActivityVipBinding;
import cn.zenmelia.app.dilkan.net.pojo.other.HttpVipData;
import cn.zenmelia.app.dilkan.net.pojo.other.VipItemData;
import cn.zenmelia.app.dilkan.net.pojo.other.VipPermissionsList;
import cn.zenmelia.app.dilkan.ui.user.presenter.VipPresenter;
import cn.zenmelia.app.dilkan.ui.user.view.IVipView;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.zenmelia.app.dilkan.widget.popup.XPopupPay;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseActivity<ActivityVipBinding, VipPresenter> implements IVipView {

    private VipAdapter mAdapter;
    private PermissionAdapter permissionAdapter;
    /**
     * First plan of the latest response, shown in the top panel; it stays null until setContent
     * gets a non-empty plan list, and the top panel's click handler reads it.
     */
    private VipItemData currentItem;
    /**
     * Together with priceText, this is the plan the buy button pays for; the top panel, a list row
     * and setContent each overwrite both.
     */
    private String currentId;
    private String priceText;
    /**
     * Remaining-membership text from the response, repeated inside the repurchase confirmation
     * dialog.
     */
    private String remarkString;
    /**
     * Set from the info's isVip flag, where only the value 1 counts as VIP; it decides whether
     * buying asks for confirmation first.
     */
    private boolean isVip = false;
    /**
     * Delay in milliseconds before the screen closes after a payment event; it is 5000 until a
     * response replaces it with the server's refresh time.
     */
    private long payWaitTime = 5000;

    @Override
    protected ActivityVipBinding getViewBinding() {
        return ActivityVipBinding.inflate(getLayoutInflater());
    }

    /**
     * Besides building the presenter, this creates both adapters and registers for EventBus
     * events, which is why onDestroy must unregister.
     */
    @Override
    protected VipPresenter getPresenter() {
        mAdapter = new VipAdapter();
        permissionAdapter = new PermissionAdapter();
        EventBus.getDefault().register(this);
        return new VipPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.vip_activity_title);
        // Retry reloads through the presenter, login starts the login flow, and close behaves like
        // the back button.
        mBinding.stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
               mPresenter.getVipData();
            }

            @Override
            public void loginClick() {
                startLogin();
            }

            @Override
            public void closeClick() {
                onBackPressed();
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerPermission.setAdapter(permissionAdapter);
        // Choosing a row moves the highlight to it and makes that plan the one to buy, updating
        // the formatted price in the bottom panel.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectionIndex(position);
            mBinding.tvPriceValue.setText(String.format(getString(R.string.price_unit_format), mAdapter.getItem(position).getPrice()));
            priceText = mAdapter.getItem(position).getPrice();
            currentId = mAdapter.getItem(position).getId();
        });

        // Tapping the top panel clears the list highlight (index -1 matches no row) and selects
        // the first plan again, using currentItem as filled by setContent.
        mBinding.lvTopPanel.setOnClickListener(view -> {
            mAdapter.setSelectionIndex(-1);
            mBinding.tvPriceValue.setText(String.format(getString(R.string.price_unit_format), currentItem.getPrice()));
            currentId = currentItem.getId();
            priceText = currentItem.getPrice();
        });
        // A current VIP is asked to confirm before paying again; anyone else goes straight to the
        // payment popup.
        mBinding.btnActionBuy.setOnClickListener(view -> {
            if(isVip){
                showRepayDialog();
            }else{
                startPayDialog();
            }
        });
        mPresenter.getVipData();
    }

    private void startPayDialog() {
        // Hands the selected plan id and price to the payment popup, tagged as a VIP purchase.
        XPopupPay xPopupPay = new XPopupPay(this).setContent(currentId, priceText, "VIP", "");
        new XPopup.Builder(this).asCustom(xPopupPay).show();
    }

    private void showRepayDialog() {
        // The message joins the VIP notice, the remaining text and the question with line breaks;
        // confirming opens the same popup a non-member gets.
        showCustomDialog(getString(R.string.message_is_vip) + "\n" + remarkString + "\n\n" + getString(R.string.message_is_vip_question),
                getString(R.string.buy_title), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                startPayDialog();
            }
        });
    }
    /**
     * The tag is ignored here and in the next two methods: every request moves the single state
     * layout between its loading, content and error views.
     */
    @Override
    public void showProgress(String tag) {
        mBinding.stateLayout.showLoadingView();
    }

    @Override
    public void hideProgress(String tag) {
        mBinding.stateLayout.showContentView();
    }

    @Override
    public void showError(String tag, int code, String errorText) {
        mBinding.stateLayout.showErrorViewCode(code);
    }
    /**
     * A null response changes nothing; otherwise each call overwrites the VIP flag, wait time and
     * remark text, and a non-empty plan list sets currentId and priceText back to the first plan.
     */
    @Override
    public void setContent(String tag, HttpVipData httpVipData) {
        if (null != httpVipData) {
            if (httpVipData.getInfo().getIsVip() == 1) {
                isVip = true;
                Glide.with(this).load(httpVipData.getInfo().getLevelThumb()).into(mBinding.imgUserType);
                mBinding.txtUserType.setText(httpVipData.getData().getRemainingTxt());
            }else{
                isVip = false;
                mBinding.imgUserType.setVisibility(View.GONE);
                mBinding.txtUserType.setText(httpVipData.getData().getRemainingTxt());
            }
            // Tapping the membership text copies the user's uid to the clipboard and confirms with
            // a toast.
            mBinding.txtUserType.setOnClickListener(view ->  {
                ClipboardUtils.copyText(httpVipData.getInfo().getUid());
                ToastUtils.showShort(R.string.message_number_copied);
            });

            // The bottom buy panel, which the login handler hides, becomes visible again once data
            // arrives.
            mBinding.bottomPanel.setVisibility(View.VISIBLE);
            // The PayEvent handler's postDelayed uses this server value as milliseconds.
            payWaitTime = httpVipData.getData().getRefreshTime();
            Glide.with(this).load(httpVipData.getInfo().getFace()).into(mBinding.imgUserIcon);
            if (!CollectionUtils.isEmpty(httpVipData.getData().getPermissionsList())) {
                permissionAdapter.setList(httpVipData.getData().getPermissionsList());
            }
            if (!CollectionUtils.isEmpty(httpVipData.getList())) {
                // The first item is shown in the top panel, the rest in the list
                currentItem = httpVipData.getList().get(0);
                currentId = currentItem.getId();
                // With 4 plans, plan 0 stays in the top panel and subList(1, 4) gives the adapter
                // plans 1 to 3; a single plan leaves the adapter empty.
                if (httpVipData.getList().size() > 0) {
                    int size = httpVipData.getList().size();
                    mAdapter.setList(httpVipData.getList().subList(1, size));
                }
                String url = currentItem.getBackgroundIcon();
                // Night mode swaps in the dark background image; PermissionAdapter makes the same
                // choice for each row.
                if (MyApplication.newInstance().isNightMode()) {
                    url = currentItem.getBackgroundIconDark();
                }
                Glide.with(this).load(url).into(mBinding.ivImage);
                mBinding.itemContent.setText(currentItem.getTitle() + getString(R.string.vip_item_unit_text1) + currentItem.getAverageText());
                mBinding.itemPrice.setText(currentItem.getPrice());
                mBinding.itemTitle.setText(currentItem.getTitle());
                mBinding.tvPriceValue.setText(String.format(getString(R.string.price_unit_format), currentItem.getPrice()));
                priceText = currentItem.getPrice();
            }
            // The intro arrives as HTML and is rendered as styled text.
            mBinding.txtContentEx.setText(Html.fromHtml(httpVipData.getData().getIntroContent()));
            remarkString = httpVipData.getData().getRemainingTxt();
        }
    }


    /**
     * After any payment event, shows a loading dialog; once payWaitTime milliseconds have passed,
     * it dismisses the dialog and leaves the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PayEvent event) {
        if (event != null){
            showLoadingDialog("سەل ساقلاڭ");
            // The no-argument Handler binds to the current thread's looper, which is the main
            // thread because this subscriber runs in MAIN mode.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                    onBackPressed();
                }
            }, payWaitTime);
        }
    }

    /**
     * After a login, hides the buy panel and reloads; setContent shows the panel again when the
     * new data arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LoginEvent event) {
        if (event != null){
            mBinding.bottomPanel.setVisibility(View.GONE);
            mPresenter.getVipData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getPresenter; without it, EventBus would keep a reference
        // to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lists the plans after the first one; selectionIndex decides which single row is highlighted.
     */
    private class VipAdapter extends BaseQuickAdapter<VipItemData, BaseViewHolder> {
        /**
         * A value of -1 highlights no row; the top panel sets it whenever the first plan is
         * chosen.
         */
        private int selectionIndex = -1;

        public VipAdapter() {
            super(R.layout.list_item_vip_custom, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VipItemData vipItemData) {
            baseViewHolder.setText(R.id.item_price, vipItemData.getPrice());
            baseViewHolder.setText(R.id.item_title, vipItemData.getTitle());
            baseViewHolder.setText(R.id.item_content, getContext().getString(R.string.vip_item_unit_text2) + vipItemData.getAverageText());
            RelativeLayout layout = baseViewHolder.getView(R.id.item_parent_view);
            TextView title = baseViewHolder.getView(R.id.item_title);
            TextView price = baseViewHolder.getView(R.id.item_price);
            // The row whose adapter position equals selectionIndex gets the selected background
            // and text states, and every other row is reset, because a recycled holder keeps its
            // previous look.
            if (selectionIndex == baseViewHolder.getAdapterPosition()) {
                layout.setBackgroundResource(R.mipmap.ic_vip_item_select_bg);
                title.setSelected(true);
                price.setSelected(true);
            } else {
                layout.setBackgroundResource(R.drawable.selector_vip_item_bg);
                title.setSelected(false);
                price.setSelected(false);
            }

        }

        public int getSelectionIndex() {
            return selectionIndex;
        }

        /**
         * Redraws every row so that both the old and the new highlighted row update.
         */
        public void setSelectionIndex(int selectionIndex) {
            this.selectionIndex = selectionIndex;
            notifyDataSetChanged();
        }
    }

    private class PermissionAdapter extends BaseQuickAdapter<VipPermissionsList, BaseViewHolder> {
        public PermissionAdapter() {
            super(R.layout.list_item_vip_permissions, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VipPermissionsList vipItemData) {
            baseViewHolder.setText(R.id.item_title, vipItemData.getTitle());
            // Takes the dark icon in night mode, like the plan background in setContent.
            String url = vipItemData.getPakageIcon();
            if (MyApplication.newInstance().isNightMode()) {
                url = vipItemData.getPakageIconDark();
            }
            Glide.with(getContext())
                    .load(url)
                    .into((ImageView) baseViewHolder.getView(R.id.item_image));
        }
    }
}
