/*
 * Bridges a Flutter app to Android-side services through named method channels that this activity
 * registers in onCreate: Umeng identifiers, an app channel lookup, key-value preferences, screen
 * casting through the Lelink source SDK, an SDK start on the "juliang" channel, and the system
 * rotation-lock setting. Casting runs in a fixed order: "init" binds the SDK and opens the
 * "leboEvent" stream, "startSearch" reports devices as events, and "startPlay" connects to a
 * device map taken from those events, with playback starting only inside the connect callback.
 * Every SDK callback becomes a map with an integer resultCode, pushed on the UI thread through the
 * shared eventSink. A device id is resolved once per instance and reused by the Umeng, cast and
 * juliang paths.
 */
package cn.zenmelia.app.dilkan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.ryanheise.audioservice.AudioServiceActivity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import callback.ResultCallback;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.EventChannel.EventSink;
import io.flutter.plugin.common.EventChannel.StreamHandler;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import params.InitParams;
import sdk.SdkManager;
import util.ChannelUtil;
import util.PrefsUtil;

/**
 * Extends AudioServiceActivity, the audio_service plugin's Flutter activity, and registers every
 * platform channel below on the Flutter engine that activity exposes.
 */
public class MainActivity extends AudioServiceActivity {
  public static final String TAG = "MainActivity";
  /**
   * These strings must match the channel names used on the Dart side; a call on a name with no
   * handler here gets no answer from this class.
   */
  public static final String CHANNEL_UMENG = "umeng";
  public static final String CHANNEL_VASDOLLY = "vasdolly";
  public static final String CHANNEL_PREFS = "SharedPreferences";
  public static final String CHANNEL_JULIANG = "juliang";
  public static final String CHANNEL_LEBO = "lebo";
  public static final String CHANNEL_LEBO_EVENT = "leboEvent";
  public static final String CHANNEL_ORIENTATION_LOCK = "screen_orientation_lock";
  /**
   * Static, so the flag is shared by every instance and outlives activity recreation. It is set
   * only by the bind callback and cleared by "unInit" and "close".
   */
  public static boolean sdkInitialized;
  /**
   * Both this field and activity are set to this activity in onCreate; the juliang path hands them
   * to SdkManager.start and obtainDeviceId.
   */
  public Context appContext;
  public Activity activity;
  /**
   * Set by the stream handler's onListen and cleared on cancel; while it is null, every cast event
   * built below is dropped rather than sent.
   */
  public EventSink eventSink;
  /**
   * Starts empty and is filled lazily by obtainDeviceId from whichever path needs it first (bind
   * callback, "getAnroidid", juliang "init"), then reused by the others.
   */
  public String deviceId = "";

  /**
   * Links the "leboEvent" stream to this activity: the sink Dart supplies when it starts listening
   * is stored in eventSink, and cancelling stores null so later events are discarded.
   */
  private final class EventStreamHandler implements StreamHandler {
        EventStreamHandler() {
        }

        @Override
        public void onListen(Object args, EventSink events) {
          setEventSink(MainActivity.this, events);
        }

        @Override
        public void onCancel(Object args) {
          setEventSink(MainActivity.this, null);
        }
  }

  /**
   * Holds the context and the pending Result of a Lebo "init" call so the asynchronous bind
   * outcome can answer that call later.
   */
  private final class BindSdkCallback implements IBindSdkListener {
        BindSdkCallback(Context context, Result result) {
            this.context = context;
            this.result = result;
        }

        /**
         * Marks the SDK initialized only when binded is true. Later "init" calls then answer true
         * without binding again until "unInit" or "close" clears the flag.
         */
        public void onBindCallback(boolean binded) {
            setSdkInitialized(binded);
            // Resolving the id first means the value passed to setPermissionMode is ANDROID_ID or
            // the stored UUID, never the initial empty string.
            if (TextUtils.isEmpty(MainActivity.this.deviceId)) {
                MainActivity.this.deviceId = obtainDeviceId(this.context);
            }

            // Runs whether the bind succeeded or not.
            LelinkSourceSDK.getInstance().setPermissionMode(1, MainActivity.this.deviceId);
            // Answers the pending "init" call with the bind outcome; on false the static flag
            // stays false, so the next "init" tries to bind again.
            this.result.success(binded);
        }

    private final Context context;
    private final Result result;
  }

  /**
   * Installed on each "init"; results are posted to the UI thread because Flutter's EventSink has
   * to be called on the main thread.
   */
  private final class BrowseResultListener implements IBrowseListener {
        BrowseResultListener() {
        }

        public void onBrowse(final int resultCode, final List<LelinkServiceInfo> list) {
            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    sendBrowseResult(resultCode, list);
                }
            });
        }

    /**
     * Turns each found service into a map with name, ip, port and type. The ip, name and port keys
     * are the ones "startPlay" reads back from its "device" argument, so Dart can return one of
     * these entries unchanged. Devices are listed only when the SDK reports code 1; otherwise the
     * event still goes out with resultCode 1 and an empty list.
     */
    private void sendBrowseResult(int resultCode, List<LelinkServiceInfo> list) {
            List<Map<String, Object>> devices = new ArrayList();
            if (resultCode == 1) {
                Iterator<LelinkServiceInfo> iterator = list.iterator();

                while (iterator.hasNext()) {
                    LelinkServiceInfo info = iterator.next();
                    Map<String, Object> map = new HashMap();
                    map.put("name", info.getName());
                    map.put("ip", info.getIp());
                    map.put("port", info.getPort());
                    map.put("type", info.getTypes());
                    devices.add(map);
                }
            }

            Map<String, Object> data = new HashMap();
            data.put("resultCode", 1);
            data.put("data", devices);
            if (eventSink != null) eventSink.success(data);
        }
  }

  /**
   * Created per "startPlay", capturing the requested url and title so they are at hand when the
   * asynchronous connect callback arrives.
   */
  private final class ConnectResultListener implements IConnectListener {
        ConnectResultListener(String url, String title) {
            this.url = url;
            this.title = title;
        }

        /**
         * Sends the resultCode 99 event to the UI thread, then builds the player info from the
         * captured url and title plus the connected service and starts playback on it.
         */
        public void onConnect(LelinkServiceInfo info, final int resultCode) {
            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    sendConnectedResult();
                }
            });
            LelinkPlayerInfo playInfo = new LelinkPlayerInfo();
            playInfo.setUrl(this.url);
            playInfo.setLelinkServiceInfo(info);
            playInfo.setType(102);
            MediaAssetBean mediaAssetBean = new MediaAssetBean();
            mediaAssetBean.setName(this.title);
            playInfo.setMediaAsset(mediaAssetBean);
            // Playback starts only here, after a connection; the listener installed next turns the
            // player's callbacks into stream events.
            LelinkSourceSDK.getInstance().startPlayMedia(playInfo);
            LelinkSourceSDK.getInstance().setNewPlayListener(new PlayerStateListener());
        }

    /**
     * Shares resultCode 7 with player errors; data.type "onDisconnect" is what tells the two apart
     * on the Dart side. what and extra are forwarded as received and errorText is a fixed string.
     */
    private void sendDisconnectResult(final int what, final int extra) {
            Map<String, Object> data = new HashMap();
            data.put("type", "onDisconnect");
            data.put("errorText", "连接失败");
            data.put("what", what);
            data.put("extra", extra);
            Map<String, Object> map = new HashMap();
            map.put("resultCode", 7);
            map.put("data", data);
            if (eventSink != null) eventSink.success(map);
        }

        public void onDisconnect(LelinkServiceInfo info, final int what, final int extra) {
            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    sendDisconnectResult(what, extra);
                }
            });
        }

    /**
     * Connected event: resultCode 99 with an empty data map.
     */
    private void sendConnectedResult() {
            Map<String, Object> data = new HashMap();
            Map<String, Object> map = new HashMap();
            map.put("resultCode", 99);
            map.put("data", data);
            if (eventSink != null) eventSink.success(map);
        }

    private final String title;
    private final String url;
        /**
         * Maps player callbacks to event codes: 2 position, 3 completion, 4 pause, 5 start, 6
         * stop, 7 error. onInfo, onLoading, onSeekComplete and onVolumeChanged send nothing.
         */
        private final class PlayerStateListener implements INewPlayerListener {
            PlayerStateListener() {
            }

            public void onCompletion(CastBean castBean, int type) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        sendCompletionResult(type);
                    }

                    private void sendCompletionResult(int type) {
                        Map<String, Object> data = new HashMap();
                        // The completion type is forwarded unchanged from the SDK callback.
                        data.put("type", type);
                        Map<String, Object> map = new HashMap();
                        map.put("resultCode", 3);
                        map.put("data", data);
                        if (eventSink != null) eventSink.success(map);
                    }
                });
            }

            public void onError(CastBean castBean, final int what, final int extra) {
                String errorText;
                // Picks the message from extra alone; -2 and 0 share one text, and any code not
                // listed, say 123, gets the default text. what is never used to pick the message
                // and is only forwarded.
                switch (extra) {
                    case -2:
                    case 0:
                        errorText = "SDK认证失败";
                        break;
                    case 210004:
                        errorText = "接收端不在线";
                        break;
                    case 210011:
                        errorText = "网络通讯异常";
                        break;
                    case 211026:
                        errorText = "请输入密码";
                        break;
                    default:
                        errorText = "未知异常";
                }

                if (TextUtils.isEmpty(errorText)) {
                    errorText = "推送 onError " + what + "/" + extra;
                }

                // errorText is assigned on several paths, so it is not effectively final; this
                // final copy is what the anonymous Runnable is allowed to capture.
                final String finalErrorText = errorText;
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        sendErrorResult(finalErrorText, what, extra);
                    }

                    private void sendErrorResult(String text, int what, int extra) {
                        Map<String, Object> data = new HashMap();
                        // The type "INewPlayerListener" separates player errors from the
                        // disconnect event, which uses the same resultCode 7.
                        data.put("type", "INewPlayerListener");
                        data.put("errorText", text);
                        data.put("what", what);
                        data.put("extra", extra);
                        Map<String, Object> map = new HashMap();
                        map.put("resultCode", 7);
                        map.put("data", data);
                        if (eventSink != null) eventSink.success(map);
                    }
                });
            }

            public void onInfo(CastBean castBean, int what, int extra) {
            }

            public void onInfo(CastBean castBean, int type, String msg) {
            }

            public void onLoading(CastBean castBean) {
            }

            public void onPause(CastBean castBean) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        sendPauseResult();
                    }

                    private void sendPauseResult() {
                        Map<String, Object> data = new HashMap();
                        Map<String, Object> map = new HashMap();
                        map.put("resultCode", 4);
                        map.put("data", data);
                        if (eventSink != null) eventSink.success(map);
                    }
                });
            }

            public void onPositionUpdate(CastBean castBean, final long duration, final long position) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        sendPositionResult(duration, position);
                    }

                    private void sendPositionResult(long duration, long position) {
                        Map<String, Object> data = new HashMap();
                        // duration and position are forwarded as the longs the SDK gave, with no
                        // unit conversion.
                        data.put("duration", duration);
                        data.put("position", position);
                        Map<String, Object> map = new HashMap();
                        map.put("resultCode", 2);
                        map.put("data", data);
                        if (eventSink != null) eventSink.success(map);
                    }
                });
            }

            public void onSeekComplete(CastBean castBean, int position) {
            }

            public void onStart(CastBean castBean) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        sendStartResult();
                    }

                    private void sendStartResult() {
                        Map<String, Object> data = new HashMap();
                        Map<String, Object> map = new HashMap();
                        map.put("resultCode", 5);
                        map.put("data", data);
                        if (eventSink != null) eventSink.success(map);
                    }
                });
            }

            public void onStop(CastBean castBean) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        sendStopResult();
                    }

                    private void sendStopResult() {
                        Map<String, Object> data = new HashMap();
                        Map<String, Object> map = new HashMap();
                        map.put("resultCode", 6);
                        map.put("data", data);
                        if (eventSink != null) eventSink.success(map);
                    }
                });
            }

            public void onVolumeChanged(CastBean castBean, float percent) {
            }
        }
    }

  /**
   * Answers a "getOAID" call from Umeng's asynchronous OAID lookup.
   */
  private final class OaidResultListener implements OnGetOaidListener {
        OaidResultListener(Result result) {
            this.result = result;
        }

        public void onGetOaid(String oaid) {
            // A null or empty OAID is reported as an UNAVAILABLE error rather than as an empty
            // success.
            if (oaid != null && !oaid.isEmpty()) {
                this.result.success(oaid);
            } else {
                this.result.error("UNAVAILABLE", "OAID not available", null);
            }

        }

    private final Result result;
  }

  /**
   * Answers the juliang "init" call with a map: source_type "normal" or "fail", plus msg_type.
   */
  private final class SourceResultCallback implements ResultCallback {
    SourceResultCallback(Result result) {
      this.result = result;
    }

    /**
     * Warnings, errors and info messages send no reply; only onSuccess and onFailure answer the
     * call.
     */
    public void onWarning(int errorCode, @Nullable Throwable error) {
    }

    public void onFailure(int errorCode, @Nullable Throwable error) {
      Map<String, Object> map = new HashMap();
      map.put("source_type", "fail");
      // The numeric error code is sent as a string, e.g. 3 becomes "3".
      map.put("msg_type", String.valueOf(errorCode));
      this.result.success(map);
    }

    public void onSuccess() {
      Map<String, Object> map = new HashMap();
      map.put("source_type", "normal");
      // On success msg_type is an empty string, so Dart always gets both keys.
      map.put("msg_type", "");
      this.result.success(map);
    }

    public void onError(@NonNull String tag, int errorCode, @NonNull String msg, @Nullable Throwable error) {
    }

    public void onInfo(@NonNull String tag, @NonNull String msg) {
    }

    private final Result result;
  }

  /**
   * Static accessors over instance fields; each setter returns the value it stored.
   */
  public static EventSink getEventSink(MainActivity instance) {
    return instance.eventSink;
  }

  public static EventSink setEventSink(MainActivity instance, EventSink sink) {
    instance.eventSink = sink;
    return sink;
  }

  /**
   * Writes the static flag shared by all instances; the Lebo "init" branch checks it to skip
   * rebinding.
   */
  public static boolean setSdkInitialized(boolean val) {
    sdkInitialized = val;
    return val;
  }

  /**
   * May return the empty string if no path has resolved the id yet.
   */
  public static String getDeviceId(MainActivity instance) {
    return instance.deviceId;
  }

  public static String setDeviceId(MainActivity instance, String val) {
    instance.deviceId = val;
    return val;
  }

  // Returns the given value unchanged; used as the OAID provider for the SDK params.
  public static String passThrough(String value) {
    return value;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Channels are registered after super.onCreate because that call is what attaches the Flutter
    // engine that getFlutterEngine returns.
    super.onCreate(savedInstanceState);
    this.appContext = this;
    this.activity = this;
    this.registerUmengChannel(this);
    this.registerVasdollyChannel();
    this.registerPrefsChannel(appContext);
    this.registerLeboChannel(appContext);
    this.registerOrientationLockChannel(appContext);
    this.registerJuliangChannel();
  }

  public final void registerUmengChannel(final Context context) {
    // preInit runs before the handler is set, so a "getUMID" call always comes after it; the
    // channel string is read from the umeng_channel resource.
    UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", context.getResources().getString(R.string.umeng_channel));
    new MethodChannel(this.getFlutterEngine().getDartExecutor().getBinaryMessenger(), CHANNEL_UMENG)
        .setMethodCallHandler(
                (call, result) -> handleUmengCall(context, call, result));
  }

  /**
   * "getUMID" answers synchronously and reports null or empty as UNAVAILABLE; "getOAID" answers
   * later via OaidResultListener; "getAnroidid", with that spelling, returns the cached device id,
   * which may be the UUID fallback rather than ANDROID_ID.
   */
  private void handleUmengCall(Context context, MethodCall call, Result result) {
        if (call.method.equals("getUMID")) {
            String umid = UMConfigure.getUMIDString(context);
            if (umid != null && !umid.isEmpty()) {
                 result.success(umid);
             } else {
                 result.error("UNAVAILABLE", "UMID not available", null);
             }
         } else if (call.method.equals("getOAID")) {
             UMConfigure.getOaid(context, new OaidResultListener(result));
         } else if (call.method.equals("getAnroidid")) {
             if (TextUtils.isEmpty(this.deviceId)) {
                 this.deviceId = obtainDeviceId(context);
             }
             result.success(this.deviceId);
         } else {
             result.notImplemented();
         }
     }

  public final void registerVasdollyChannel() {
    new MethodChannel(this.getFlutterEngine().getDartExecutor().getBinaryMessenger(), CHANNEL_VASDOLLY)
        .setMethodCallHandler(this::handleVasdollyCall);
  }

  /**
   * Any exception from ChannelUtil becomes a CHANNEL_ERROR reply carrying its message, so the Dart
   * call always completes.
   */
  private void handleVasdollyCall(MethodCall call, Result result) {
      if (call.method.equals("getAppChannel")) {
          try {
              String channel = ChannelUtil.getChannel(this.getApplicationContext());
              result.success(channel);
          } catch (Exception e) {
              result.error("CHANNEL_ERROR", e.getMessage(), null);
          }
      } else {
          result.notImplemented();
      }
  }

  /**
   * The context is captured by the handler lambda and reaches bindSdk and obtainDeviceId.
   */
  public final void registerLeboChannel(Context context) {
      new MethodChannel(this.getFlutterEngine().getDartExecutor().getBinaryMessenger(), CHANNEL_LEBO)
              .setMethodCallHandler((call, result) -> handleLeboCall(context, call, result));
  }

    public final void registerPrefsChannel(Context context) {
        new MethodChannel(this.getFlutterEngine().getDartExecutor().getBinaryMessenger(), CHANNEL_PREFS)
                .setMethodCallHandler((call, result) -> handlePrefsCall(context, call, result));
    }

    /**
     * Static and stateless: every branch reads its "key" (and "value") argument, delegates to
     * PrefsUtil and replies. Setters, removeData and clear reply null; getters reply with the
     * value PrefsUtil returns.
     */
    public static void handlePrefsCall(Context context, MethodCall call, Result result) {
        if (call.method.equals("setBool")) {
            String key = call.argument("key");
            Boolean value = call.argument("value");
            PrefsUtil.putBool(context, key, value);
            result.success(null);
        } else if (call.method.equals("getBool")) {
            String key = call.argument("key");
            Boolean value = PrefsUtil.getBool(context, key);
            result.success(value);
        } else if (call.method.equals("setString")) {
            String key = call.argument("key");
            String value = call.argument("value");
            PrefsUtil.putString(context, key, value);
            result.success(null);
        } else if (call.method.equals("getString")) {
            String key = call.argument("key");
            String value = PrefsUtil.getString(context, key);
            result.success(value);
        } else if (call.method.equals("removeData")) {
            String key = call.argument("key");
            PrefsUtil.remove(context, key);
            result.success(null);
        } else if (call.method.equals("clear")) {
            PrefsUtil.clear(context);
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    /**
     * Apart from "init", each branch replies true as soon as the SDK request is issued, so true
     * means "requested", not "done"; outcomes of search, connect and playback come only as events
     * on the leboEvent stream.
     */
    private void handleLeboCall(Context context, MethodCall call, Result result) {
      if (call.method.equals("init")) {
        // The event channel and its stream handler are registered on this activity's engine on
        // both paths, so a recreated activity streams events too.
        EventChannel leboEvent = new EventChannel(this.getFlutterEngine().getDartExecutor().getBinaryMessenger(), CHANNEL_LEBO_EVENT);
        leboEvent.setStreamHandler(new EventStreamHandler());
        // Once bound, "init" answers at once; otherwise the reply is deferred to BindSdkCallback.
        if (sdkInitialized) {
          result.success(true);
        } else {
          LelinkSourceSDK.getInstance().bindSdk(context, "YOUR_LEBO_APP_ID", "YOUR_LEBO_APP_SECRET", new BindSdkCallback(context, result));
        }

        // The browse listener is set on every "init", even while a bind is still pending.
        LelinkSourceSDK.getInstance().setBrowseResultListener(new BrowseResultListener());
      } else if (call.method.equals("unInit")) {
        LelinkSourceSDK.getInstance().unBindSdk();
        // Clearing the flag makes the next "init" bind again instead of answering true at once.
        sdkInitialized = false;
        result.success(true);
      } else if (call.method.equals("startSearch")) {
        LelinkSourceSDK.getInstance().startBrowse();
        result.success(true);
      } else if (call.method.equals("stopSearch")) {
        LelinkSourceSDK.getInstance().stopBrowse();
        result.success(true);
      } else if (call.method.equals("startPlay")) {
        // "device" is expected to be a map shaped like a browse event entry, with ip, name and
        // port.
        String url = call.argument("url");
        String title = call.argument("title");
        Map<String, Object> map = call.argument("device");
        LelinkServiceInfo lelinkService = new LelinkServiceInfo();
        lelinkService.setIp((String)map.get("ip"));
        lelinkService.setName((String)map.get("name"));
        Object port = map.get("port");
        // Accepts port as an Integer or as anything whose string form parses, e.g. "8080" becomes
        // 8080; a non-numeric string makes parseInt throw.
        if (port instanceof Integer) {
          lelinkService.setPort((Integer)port);
        } else {
          lelinkService.setPort(Integer.parseInt(port.toString()));
        }

        // The listener is installed before connect so the callback finds the url and title for
        // this request.
        LelinkSourceSDK.getInstance().setConnectListener(new ConnectResultListener(url, title));
        LelinkSourceSDK.getInstance().connect(lelinkService);
        result.success(true);
      } else if (call.method.equals("resume")) {
        LelinkSourceSDK.getInstance().resume();
        result.success(true);
      } else if (call.method.equals("pause")) {
        LelinkSourceSDK.getInstance().pause();
        result.success(true);
      } else if (call.method.equals("stopPlay")) {
        LelinkSourceSDK.getInstance().stopPlay();
        result.success(true);
      } else if (call.method.equals("seekTo")) {
        // The "position" argument is passed straight to seekTo as an int.
        int seekTo = call.argument("position");
        LelinkSourceSDK.getInstance().seekTo(seekTo);
        result.success(true);
      } else if (call.method.equals("addVolume")) {
        LelinkSourceSDK.getInstance().addVolume();
        result.success(true);
      } else if (call.method.equals("subVolume")) {
        LelinkSourceSDK.getInstance().subVolume();
        result.success(true);
      } else if (call.method.equals("close")) {
        // Same effect as "unInit": unbind and clear the flag.
        LelinkSourceSDK.getInstance().unBindSdk();
        sdkInitialized = false;
        result.success(true);
      } else {
        result.notImplemented();
      }

    }

    public final void registerJuliangChannel() {
      MethodChannel channel = new MethodChannel(this.getFlutterEngine().getDartExecutor().getBinaryMessenger(), CHANNEL_JULIANG);
      // Only "init" is handled; any other method replies notImplemented.
      channel.setMethodCallHandler((call, result) -> handleJuliangCall(call, result));
    }

    private void handleJuliangCall(MethodCall call, Result result) {
        if (call.method.equals("init")) {
            String oaid = call.argument("oaid");
            InitParams params = new InitParams();
            // A missing or empty "oaid" leaves the OAID provider unset; otherwise the provider
            // returns the given string through passThrough.
            if (!TextUtils.isEmpty(oaid)) params.setOaid(() -> passThrough(oaid));
            // Resolved before the provider is set so the provider never hands out the initial
            // empty string.
            if (TextUtils.isEmpty(this.deviceId)) this.deviceId = obtainDeviceId(this.appContext);
            // The lambda reads the field each time it is called, not a copy taken here.
            params.setDeviceIdProvider(()->this.deviceId);
            SdkManager.instance.start(this.appContext, params, this.activity);
            params.setCallback(new SourceResultCallback(result));
        } else {
            result.notImplemented();
        }
    }

    /**
     * Uses ANDROID_ID unless it is null, blank or the literal "unknown"; otherwise falls back to a
     * random UUID kept under the preference key "uuid". The UUID is made only when no stored value
     * exists, so later calls return the stored one.
     */
    public static String obtainDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.trim().isEmpty() && !androidId.equals("unknown")) {
            return androidId;
        }
        String device_uuid = PrefsUtil.getString(context, "uuid", "");
        // A blank stored value counts as missing and is replaced by a new UUID.
        if (device_uuid == null || device_uuid.trim().isEmpty()) {
            device_uuid = UUID.randomUUID().toString();
            PrefsUtil.putString(context, "uuid", device_uuid);
        }
        return device_uuid;
    }

  public final void registerOrientationLockChannel(Context context) {
      new MethodChannel(this.getFlutterEngine().getDartExecutor().getBinaryMessenger(), CHANNEL_ORIENTATION_LOCK)
              .setMethodCallHandler((call, result) -> handleOrientationLockCall(context, call, result));
  }

    /**
     * Only "isOrientationLocked" is handled; other methods reply notImplemented.
     */
    private void handleOrientationLockCall(Context context, MethodCall call, Result result) {
        if (call.method.equals("isOrientationLocked")) {
            boolean isLocked = isOrientationLocked(context);
            result.success(isLocked);
        } else {
            result.notImplemented();
        }
    }

    /**
     * Reads the system auto-rotate setting; a value of 0 counts as locked.
     */
    public final boolean isOrientationLocked(Context context) {
        try {
            int rotationLockSetting = Settings.System.getInt(
                    context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION
            );
            // 0 表示锁定，1 表示未锁定
            return rotationLockSetting == 0;
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting is logged and falls through to the false return below.
            e.printStackTrace();
        }
        return false; // 默认未锁定
    }
}
