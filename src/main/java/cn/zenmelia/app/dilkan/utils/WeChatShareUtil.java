/*
 * Wraps the WeChat open SDK to send text, image, web page and mini program shares and to start
 * payments. One shared instance holds the SDK handle, and getInstance must be called first because
 * it creates and registers that handle. Each public share method builds a media object and passes
 * it down through the share overloads, which all end in the five-argument share. That method wraps
 * the object in a message, adds the title, description and thumbnail bytes when given, and sends
 * it. payRequest uses the same handle to send a payment request built from server-supplied
 * PayData.
 */
package cn.zenmelia.app.dilkan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import cn.zenmelia.app.dilkan.net.pojo.user.PayData;

import com.blankj.utilcode.util.ImageUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShareUtil {
    //app_id
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    //分享跳转到时间轴
    private static final int TIMELINE_SUPPORTED_VERSION = 553779201;

    private IWXAPI api;
    private Context context;
    /**
     * Only getInstance sets this, so later calls to getInstance replace the context and handle
     * used by earlier callers.
     */
    public static WeChatShareUtil weChatShareUtil;

    /**
     * Creates the instance lazily, and on every call unregisters any earlier handle, stores the
     * new context and registers a fresh handle, so the latest caller's context is always the one
     * in use.
     */
    public static WeChatShareUtil getInstance(Context context) {
        if (weChatShareUtil == null) {
            weChatShareUtil = new WeChatShareUtil();
        }
        if (weChatShareUtil.api != null) {
            weChatShareUtil.api.unregisterApp();
        }
        weChatShareUtil.context = context;
        weChatShareUtil.regToWx();
        return weChatShareUtil;
    }

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * 分享文字
     *
     * @param text  文字
     * @param scene 请查看{@link SendMessageToWX.Req#scene}
     * @return boolean
     */
    public boolean shareText(String text, int scene) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        // The text becomes both the object's body and, through the three-argument overload, the
        // message description; the title and thumbnail stay null.
        return share(textObj, text, scene);
    }

    /**
     * 分享图片
     *
     * @param bmp   图片
     * @param scene 请查看{@link SendMessageToWX.Req#scene}
     * @return boolean
     */
    public boolean sharePic(Bitmap bmp, int scene) {
        WXImageObject imageObject = new WXImageObject(bmp);
        // The source is not recycled because the image object still refers to it. Each axis is
        // scaled separately, so a 1000x500 bitmap is scaled by 0.2 across and 0.4 down.
        Bitmap thumb = createBitmapThumbnail(bmp, false, 200, 200);
        return share(imageObject, thumb, scene);
    }

    /**
     * 分享连接
     *
     * @param url   连接
     * @param title 标题
     * @param bmp   图片
     * @param desc  文本
     * @param scene 请查看{@link SendMessageToWX.Req#scene}
     */
    public boolean shareUrl(String url, String title, Bitmap bmp, String desc, int scene) {
        WXWebpageObject webObj = new WXWebpageObject();
        webObj.webpageUrl = url;
        return share(webObj, title, bmp, desc, scene);
    }

    /**
     * 分享小程序
     *
     * @param userName        要打开的小程序ID
     * @param miniProgramPath 要打开的小程序页面
     * @param title           标题
     * @param bmp             图片
     * @param desc            文本
     * @param scene           请查看{@link SendMessageToWX.Req#scene}
     */
    public boolean shareMini(String userName, String miniProgramPath, String title, Bitmap bmp, String desc, int scene) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // The same path is used both as the fallback web page link and as the mini program page.
        miniProgramObj.webpageUrl = miniProgramPath; // 兼容低版本的网页链接
        miniProgramObj.path = miniProgramPath;
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = userName;// 小程序原始id
        return share(miniProgramObj, title, bmp, desc, scene);
    }

    /**
     * Thumbnail-only variant: the title and description are passed as null, so the message keeps
     * its defaults for them.
     */
    private boolean share(WXMediaMessage.IMediaObject mediaObj, Bitmap bmp, int scene) {
        return share(mediaObj, null, bmp, null, scene);
    }

    private boolean share(WXMediaMessage.IMediaObject mediaObj, String text, int scene) {
        return share(mediaObj, null, null, text, scene);
    }

    /**
     * Null arguments are skipped rather than assigned. The thumbnail is compressed at quality 100
     * without recycling, so the caller still owns the bitmap.
     */
    private boolean share(WXMediaMessage.IMediaObject mediaObj, String title, Bitmap bmp, String desc, int scene) {
        WXMediaMessage mediaMsg = new WXMediaMessage(mediaObj);
        if (title != null) {
            mediaMsg.title = title;
        }
        if (desc != null) {
            mediaMsg.description = desc;
        }
        if (bmp != null) {
            mediaMsg.thumbData = ImageUtils.compressByQuality(bmp, 100, false);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds, so two sends in the same
        // millisecond get equal ids.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMsg;
        req.scene = scene;

        // The handle is set only by getInstance, so an instance made with the bare constructor
        // would have a null handle here.
        return api.sendReq(req);
    }

    /**
     * 判断是否支持微信
     *
     * @return {@code true}: 支持<br>{@code false}: 不支持
     */
    public boolean isSupportWX() {
        // Returns true only when the API level reported by the installed app is at or above the
        // stored constant.
        int wxSdkVersion = api.getWXAppSupportAPI();
        return wxSdkVersion >= TIMELINE_SUPPORTED_VERSION;
    }

    private byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Encodes as PNG, where the quality value has no effect, and recycles only after encoding,
        // because compress still reads the bitmap.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 创建图缩略图。注意：recycle为true时会回收传入的bitmap，之后便不能再使用
     *
     * @param bitmap     被缩放的图
     * @param recycle    缩放后是否回收原图
     * @param thumbHeight 缩放高度
     * @param thumbWidth  缩放宽度
     * @return 缩放后的图
     */
    public Bitmap createBitmapThumbnail(Bitmap bitmap, boolean recycle, int thumbHeight, int thumbWidth) {
        // Each axis is scaled on its own, so the aspect ratio is not kept. For example, 400x800
        // scaled to 200x200 uses 0.5 across and 0.25 down.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix m = new Matrix();
        m.postScale(((float) thumbWidth) / width, ((float) thumbHeight) / height);
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
        // Recycling waits until the scaled copy exists, since createBitmap reads from the source.
        if (recycle) {
            bitmap.recycle();
        }
        return bmp;
    }


    /**
     * 支付
     *
     * @return {@code true}: 成功<br>{@code false}: 失败
     */
    public boolean payRequest(PayData payData) {
        PayReq req = new PayReq();
        // The app id always comes from the constant, while every other field is copied unchanged
        // from the server's PayData.
        req.appId = APP_ID;
        req.partnerId = payData.getPartnerid();
        req.prepayId = payData.getPrepayid();
        req.packageValue = payData.getPackage();
        req.nonceStr = payData.getNoncestr();
        req.timeStamp = payData.getTimestamp();
        req.sign = payData.getSign();
        return api.sendReq(req);
    }


}
