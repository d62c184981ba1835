package cn.zenmelia.app.dilkan.widget.CustomJzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;
import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;

/**
 * The title screen's player. Next, quality, cast, pay, VIP and back go to the JzVideoListener.
 * While setPayState(true, ...) is in force the pay layer covers the player and nothing plays.
 */
public class JvzNurVideo extends JzvdStd {

    public interface JzVideoListener {
        void nextClick();

        void backClick();

        void throwingScreenClick();

        void clarityClick(View view);

        void payBtnClick(String uri);

        void payVipClick();
    }

    // Set in init(), which runs inside the super constructor, so these fields get no initializers.
    private JzVideoListener jzVideoListener;
    private String mid;
    private boolean needPay;
    private int savedProgress;
    private View lytEpsPay, notNetWorkLayout;
    private TextView tvPriceTag, notNetWorkContent;
    private ImageView startBottom;

    public JvzNurVideo(Context context) {
        super(context);
    }

    public JvzNurVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jvz_layout_nur_video;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        lytEpsPay = findViewById(R.id.lyt_eps_pay);
        tvPriceTag = findViewById(R.id.tv_price_tag);
        notNetWorkLayout = findViewById(R.id.player_notNetWork_layout);
        notNetWorkContent = findViewById(R.id.player_notNetWork_content);
        startBottom = findViewById(R.id.start_bottom);
        startBottom.setOnClickListener(v -> clickStart());
        findViewById(R.id.next_set).setOnClickListener(v -> jzVideoListener.nextClick());
        findViewById(R.id.next_bottom).setOnClickListener(v -> jzVideoListener.nextClick());
        findViewById(R.id.screen).setOnClickListener(v -> jzVideoListener.throwingScreenClick());
        findViewById(R.id.lyt_eps_pay_btn).setOnClickListener(v -> jzVideoListener.payBtnClick(
                jzDataSource == null ? "" : String.valueOf(jzDataSource.getCurrentUrl())));
        findViewById(R.id.lyt_vip_pay_btn).setOnClickListener(v -> jzVideoListener.payVipClick());
        findViewById(R.id.player_notNetWork_retry).setOnClickListener(v -> {
            notNetWorkLayout.setVisibility(GONE);
            if (state != STATE_PLAYING) {
                clickStart();
            }
        });
    }

    public void setJzVideoListener(JzVideoListener jzVideoListener) {
        this.jzVideoListener = jzVideoListener;
    }

    /** The title's mid; playback progress is stored under mid + "VIEWED" as a percent string. */
    public void setMid(String mid) {
        this.mid = mid;
        savedProgress = 0;
    }

    /**
     * needPay stops anything already started and refuses every later start until it is called
     * again with false, which starts the video if a start was refused.
     */
    public void setPayState(boolean needPay, String price) {
        this.needPay = needPay;
        tvPriceTag.setText(getContext().getString(R.string.widget_player_price_format, price));
        lytEpsPay.setVisibility(needPay ? VISIBLE : GONE);
        if (needPay && state != STATE_NORMAL) {
            reset();
        } else if (!needPay && state == STATE_NORMAL && jzDataSource != null) {
            startVideo();
        }
    }

    /** Shown while the video plays on a DLNA device; the retry button plays here again. */
    public void changeUiToDiscoveryState() {
        notNetWorkContent.setText(R.string.widget_player_casting);
        notNetWorkLayout.setVisibility(VISIBLE);
    }

    @Override
    public void startVideo() {
        if (needPay) {
            lytEpsPay.setVisibility(VISIBLE);
            return;
        }
        notNetWorkLayout.setVisibility(GONE);
        super.startVideo();
    }

    @Override
    public void onPrepared() {
        if (needPay) {
            reset();
            return;
        }
        super.onPrepared();
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (mid != null && progress > 0 && progress != savedProgress) {
            savedProgress = progress;
            PreferencesUtils.putString(getContext(), mid + "VIEWED", String.valueOf(progress));
        }
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        startBottom.setImageResource(state == STATE_PLAYING
                ? R.drawable.jz_click_pause_selector : R.drawable.jz_click_play_selector);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        backButton.setVisibility(VISIBLE);
        clarity.setVisibility(VISIBLE);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        clarity.setText(R.string.widget_player_quality);
        clarity.setVisibility(VISIBLE);
    }

    @Override
    protected void clickBack() {
        jzVideoListener.backClick();
    }

    @Override
    protected void clickClarity() {
        jzVideoListener.clarityClick(clarity);
    }
}
