/*
 * Bottom popup with friend, moments and cancel buttons for sharing a title through WeChat. The
 * friend button sends the mini program page, given by user name and path, to the chat session
 * scene. The moments button sends the web URL to the timeline scene. Both use the title, thumbnail
 * and description from setContent. Each share result goes through sent, which closes the popup.
 */
package cn.zenmelia.app.dilkan.widget.popup;

import android.content.Context;
import android.graphics.Bitmap;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.utils.WeChatShareUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * Shares a title to WeChat: to a friend as the mini program page, to moments as the web link.
 */
public class XPopupShare extends BottomPopupView {

    private String wxUserName, wxPath, shareUrl, title, desc;
    private Bitmap thumb;

    public XPopupShare(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share;
    }

    public XPopupShare setContent(String wxUserName, String wxPath, String shareUrl, String title, Bitmap thumb, String desc) {
        this.wxUserName = wxUserName;
        this.wxPath = wxPath;
        this.shareUrl = shareUrl;
        this.title = title;
        this.thumb = thumb;
        this.desc = desc;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_action_share_friend).setOnClickListener(v -> sent(WeChatShareUtil.getInstance(getContext())
                .shareMini(wxUserName, wxPath, title, thumb, desc, SendMessageToWX.Req.WXSceneSession)));
        findViewById(R.id.btn_action_share_moments).setOnClickListener(v -> sent(WeChatShareUtil.getInstance(getContext())
                .shareUrl(shareUrl, title, thumb, desc, SendMessageToWX.Req.WXSceneTimeline)));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * ok is the share helper's result; whatever made it false, the user is told WeChat was not
     * found.
     */
    private void sent(boolean ok) {
        dismiss();
        if (!ok) {
            ToastUtils.showShort(R.string.message_wx_not_found);
        }
    }
}
