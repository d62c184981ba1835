/*
 * Center popup that shows a price and, on confirm, creates an order on the server and starts
 * WeChat Pay with the server's answer. type picks both the title string and the endpoint: exactly
 * "VIP" uses the VIP title and postPayVip, and any other value, null included, uses the
 * title-purchase ones. id, type and extra go to the server as given, while price is only
 * displayed. setContent has to run before onCreate reads type and price.
 */
package cn.zenmelia.app.dilkan.widget.popup;

import android.content.Context;
import android.widget.TextView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.net.RetrofitManager;
import cn.zenmelia.app.dilkan.net.ServiceGenerator;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.user.PayData;
import cn.zenmelia.app.dilkan.net.service.NurService;
import cn.zenmelia.app.dilkan.utils.WeChatShareUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

import retrofit2.Call;

/**
 * Pay dialog for a title ("KINO") or a VIP plan ("VIP"). Paying creates the order on the server
 * and hands the answer to WeChat Pay; the purchase counts only once the server has it paid.
 */
public class XPopupPay extends CenterPopupView {

    private String id;
    private String price;
    private String type;
    private String extra;

    public XPopupPay(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pay;
    }

    public XPopupPay setContent(String id, String price, String type, String extra) {
        this.id = id;
        this.price = price;
        this.type = type;
        this.extra = extra;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText("VIP".equals(type) ? R.string.widget_pay_vip : R.string.widget_pay_kino);
        ((TextView) findViewById(R.id.tv_content)).setText(getContext().getString(R.string.widget_player_price_format, price));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> pay());
    }

    private void pay() {
        // A new service is built for each confirm tap.
        NurService service = ServiceGenerator.createService(NurService.class);
        // equals is called on the literal, so a null type takes the movie branch and does not
        // throw.
        Call<PayData> call = "VIP".equals(type) ? service.postPayVip(id, type, extra) : service.postPayMovie(id, type, extra);
        new RetrofitManager().call(call, new CustomCallBack<PayData>() {
            @Override
            protected void onSucceeds(PayData data) {
                // When the server refuses the order, its title is shown and the popup stays open
                // for another try.
                if (!data.isSuccess()) {
                    ToastUtils.showShort(data.getTitle());
                    return;
                }
                dismiss();
                // By this point the popup is already closed; a false result from payRequest is
                // reported as WeChat not found.
                if (!WeChatShareUtil.getInstance(getContext()).payRequest(data)) {
                    ToastUtils.showShort(R.string.message_wx_not_found);
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                // The code and message are shown as "[code] message", e.g. "[500] x".
                ToastUtils.showShort("[" + throwable.code + "] " + throwable.getMessage());
            }
        });
    }
}
