/*
 * Holds app-wide string constants (ad slot names, key names, action commands and type tags) plus
 * mutable static fields that act as process-wide shared state. The static final String fields are
 * compile-time constants, so Java inlines their values into the classes that use them, and
 * changing a value requires recompiling those classes. The non-final static fields are shared by
 * all classes in the process without synchronization, and they return to their initial values
 * whenever the process restarts.
 */
package cn.zenmelia.app.dilkan.bin;

public class Constants {

    /* 微信 */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String AES_ = "YOUR_AES_KEY";
    public static final String WX_APP_ID = "YOUR_WECHAT_ORIGINAL_ID";

    /* 引导页 */
    public static final String ADS_WELCOME = "welcome";
    /* 首页Dialog */
    public static final String ADS_POPUP_DIALOG = "dialog_ad";
    /* 首页DialogShowed */
    public static final String ADS_POPUP_SHOW = "dialog_ad_showed";
    /* 视频列表 */
    public static final String ADS_VIDEO_CATEGORY = "video_category_ads";
    /* 视频文字 */
    public static final String WADS_VIDEO_PLAYER = "video_player_ads";
    /* 购买vip */
    public static final String ADS_NEWS_VIP = "news_buy_vip";
    public static final String ADS_MOVIE_VIP = "movie_buy_vip";
    /* 底部广告 */
    public static final String ADS_VIEW_FOOTER = "view_footer";
    /* 圈子分类 */
    public static final String ADS_CIRCLE_CATEGORY = "circle_category_ads";
    /* 新闻分类 */
    public static final String ADS_NEWS_CATEGORY = "news_category_ads";
    /* 首页广告 */
    public static final String ADS_VIEW_HEADER = "news_view_header";
    /* 我的广告 */
    public static final String ADS_USER_CENTER = "user_center_header";

    /**
     * Any code that reads or writes under these names matches the exact text, so changing a value
     * detaches it from anything saved under the old text.
     */
    public static final String KEY_DARK_MODE = "DARK_MODE";
    public static final String KEY_LANGUAGE = "LANGUAGE_MODE";
    public static final String KEY_UPLOAD_URL = "UPLOAD_URL";
    public static final String KEY_UPLOAD_SIZE = "UPLOAD_SIZE";
    public static final String KEY_QUALITY_DOWN = "KEY_QUALITY_DOWN";
    public static final String KEY_QUALITY_VIEW = "KEY_QUALITY_VIEW";
    public static final String KEY_PRIVACY_REGISTER = "PRIVACY_REGISTER_KEY";
    public static final String KEY_UPLOAD_PROTOCOL = "UPLOAD_PROTOCOL";
    public static final String KEY_MOVIE_CAT_FILTER = "MOVIE_CAT_FILTER";
    public static final String KEY_LOCATION_DATA = "LOCATION_DATA";
    public static final String KEY_ACCESS_TOKEN = "ACCESS_TOKEN";

    public static final String NIGHT_MODE = "NIGHT_MODE";
    public static final String MOBILE_NET_MODE = "MOBILE_NET_MODE";
    public static final String IS_FIRST = "FIRST_START";
    public static final String UPDATE_POPUP_SHOW = "UPDATE_POPUP_SHOW";

    /**
     * TAG_TITLE is "title" while KEY_TITLE is "TITLE", so the two are distinct keys that differ
     * only in case and cannot be swapped.
     */
    public static final String TAG_TITLE = "title";
    public static final String TAG_ID = "id";
    public static final String TAG_STATE = "state";

    public static final String KEY_TITLE = "TITLE";
    public static final String KEY_VALUE = "VALUE";
    public static final String KEY_INDEX = "INDEX";
    public static final String KEY_TIME = "TIME";
    public static final String KEY_TYPE = "TYPE";
    public static final String KEY_ID = "ID";
    public static final String KEY_DATA = "DATA";

    public static final String LOGIN_JLOGIN_ACTION = "LOGIN_JLOGIN_ACTION";
    public static final String LOGIN_SMS_ACTION = "LOGIN_SMS_ACTION";
    public static final String LOGIN_WECHAT_ACTION = "LOGIN_WECHAT_ACTION";
    /**
     * BaseFragment sends these two commands to its host through sendListener from the bind and
     * login prompts.
     */
    public static final String START_BIND_ACTION = "START_BIND_ACTION";
    public static final String START_LOGIN_ACTION = "START_LOGIN_ACTION";

    /**
     * The names begin with TYPE_HOT_ but the values begin with KEY_HOT_; string comparisons see
     * only the value.
     */
    public static final String TYPE_HOT_NEWS = "KEY_HOT_NEWS";
    public static final String TYPE_HOT_VIDEO = "KEY_HOT_VIDEO";
    public static final String TYPE_HOT_MOVIE = "KEY_HOT_MOVIE";
    public static final String TYPE_HOT_MUSIC = "KEY_HOT_MUSIC";
    public static final String TYPE_HOT_COMMENT = "KEY_HOT_COMMENT";

    public static final String TYPE_NEWS = "TYPE_NEWS";
    /**
     * Here too the value differs from the name, e.g. TYPE_WEB is "TYPE_WEB_VIEW" and TYPE_NOTIFY
     * below is "TYPE_NOTIFICATION".
     */
    public static final String TYPE_WEB = "TYPE_WEB_VIEW";
    public static final String TYPE_CONTENT = "TYPE_CONTENT";

    public static final String TYPE_VIDEO = "TYPE_VIDEO";
    public static final String TYPE_TIKTOK = "TYPE_TIKTOK";
    public static final String TYPE_MOVIE = "TYPE_MOVIE";

    public static final String TYPE_NOTIFY = "TYPE_NOTIFICATION";
    public static final String TYPE_HISTORY = "TYPE_HISTORY";
    public static final String TYPE_COMMENT = "TYPE_COMMENT";
    public static final String TYPE_POSTED = "TYPE_POSTED";
    public static final String TYPE_PAYED = "TYPE_PAYED";
    public static final String TYPE_SAVED = "TYPE_SAVED";

    public static final String TYPE_EDIT_PASS = "TYPE_EDIT_PASS";
    public static final String TYPE_FORGET_PASS = "TYPE_FORGET_PASS";
    public static final String TYPE_BIND_PHONE = "TYPE_BIND_PHONE";

    public static final String TYPE_NEWS_SEARCH = "TYPE_NEWS_SEARCH";
    public static final String TYPE_VIDEO_SEARCH = "TYPE_VIDEO_SEARCH";
    public static final String TYPE_MOVIE_SEARCH = "TYPE_MOVIE_SEARCH";
    public static final String TYPE_MUSIC_SEARCH = "TYPE_MUSIC_SEARCH";

    /* DLNA */
    public static boolean isDlnaPlayer = false;
    /**
     * From here on most fields are non-final statics, so any class may change them and every
     * reader sees the change.
     */
    public static boolean isDlnaPause = false;
    public static String dlnaUrl = "";

    public static int currentProgress = 0;
    public static boolean isNextAndPlay = false;

    /**
     * The only final int in the class; the other int fields below can be reassigned.
     */
    public static final int REQUEST_CODE_CHOOSE = 302;
    public static boolean isSearchLocation = true;

    /**
     * Both start at 0 until some code assigns them.
     */
    public static float FloatXLocation = 0;
    public static float FloatYLocation = 0;

    public static boolean isFloatBtn = false;
    public static boolean isSaveDlnaUrl = false;

    /**
     * Unlike the other flags in this class, these two start as true.
     */
    public static boolean isSplash = true;
    public static boolean isMusicActivity = true;

    public static String DemoUrl =
            "https://mp.weixin.qq.com/s?src=11&timestamp=1532610497&ver=1022&signature=nVsCSDFPaUCQCW9n49Wk6Ba4oTzTBTkjQxUcWwIcOMMAHw7vCoY7qQAD4HUXM17sktfryevt8V6v6-TuZWAdtBf-g4Kr5d2bUhbnWpGW*mRlotYrfPQNk0l5mAqOvdtx&new=1";
    public static String AuthordvertisingName = "";
    /**
     * Both stay 0 until assigned, so code reading them before that gets zero.
     */
    public static int WPixel;
    public static int HPixel;
    /**
     * Starts at 15 and, being non-final, can be reassigned.
     */
    public static int CommonIndicatorTestSize = 15;
}
