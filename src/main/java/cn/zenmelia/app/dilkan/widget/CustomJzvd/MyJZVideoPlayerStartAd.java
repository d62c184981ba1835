/*
 * Customises JzvdStd for a start-up ad video, with its own layout, volume tied to screen mode and
 * an optional silent mode. Volume is full in fullscreen and muted otherwise, set in onPrepared and
 * again whenever the screen mode switches. While isSilentMode is true, starting, playing and
 * auto-completing each abandon audio focus and mute. onTouch returns false for every event, and
 * resetRetryLayout restyles the retry and replay labels with the app typeface.
 */
package cn.zenmelia.app.dilkan.widget.CustomJzvd;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jzvd.JzvdStd;
import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.app.MyApplication;

public class MyJZVideoPlayerStartAd extends JzvdStd {

  /**
   * Defaults to true, so the ad plays muted and without audio focus until setSilentMode(false) is
   * called, as showWifiDialog does.
   */
  public boolean isSilentMode = true;//静音播放
  Context context;

  public MyJZVideoPlayerStartAd(Context context) {
    super(context);
  }

  public MyJZVideoPlayerStartAd(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public int getLayoutId() {
    return R.layout.jz_layout_start_ads;
  }

    @Override
    public void onPrepared() {
        super.onPrepared();
        loadingProgressBar.setVisibility(GONE);
        // setVolume(1, 1) is full left and right volume; (0, 0) mutes both.
        if (screen == SCREEN_FULLSCREEN)
        {
            mediaInterface.setVolume(1, 1);
        } else
        {
            mediaInterface.setVolume(0, 0);
        }

    }

    @Override public void gotoFullscreen() {
    super.gotoFullscreen();
  }

  @Override public void setScreenFullscreen() {
    super.setScreenFullscreen();
    // The null check skips the volume change when no media interface exists yet.
    if (mediaInterface != null) {
      mediaInterface.setVolume(1, 1);
    }
  }

  @Override public void setScreenNormal() {
    super.setScreenNormal();
    if (mediaInterface != null) {
      mediaInterface.setVolume(0, 0);
    }
  }

  // 播放开始
  @Override public void startVideo() {
    super.startVideo();
    // Applied after the superclass call, so the focus release and mute come last in the start
    // sequence.
    if (isSilentMode) {
      setAudioFocus(false);
      setVolume(true);
    }
  }

  // 播放状态
  @Override public void onStatePlaying() {
    super.onStatePlaying();
    // Repeated on each of these state changes so silent mode still holds after onPrepared or
    // setScreenFullscreen has set full volume.
    if (isSilentMode) {
      setAudioFocus(false);
      setVolume(true);
    }
  }

  // 播放完毕后
  @Override public void onStateAutoComplete() {
    super.onStateAutoComplete();
    if (isSilentMode) {
      setAudioFocus(false);
      setVolume(true);
    }

    Log.e("onStateAutoComplete", "onStateAutoComplete:" + isSilentMode);
  }

  @Override public void onStateError() {
    super.onStateError();
    posterImageView.setVisibility(VISIBLE);
    Log.e("startAd--", "onErrorPlayer");
  }

  public void setSilentMode(boolean isSilentMode) {
    this.isSilentMode = isSilentMode;
  }

  public boolean getSilentMode() {
    return isSilentMode;
  }

  /**
   * Unlike the screen-mode overrides, this does not check mediaInterface, so it must be non-null
   * when called.
   */
  public void setVolume(boolean mute) {
    if (mute) {
      mediaInterface.setVolume(0, 0);
    } else {
      mediaInterface.setVolume(1, 1);
    }
  }

  /**
   * True requests short-term (transient) focus on the music stream; false abandons focus held
   * through the same listener.
   */
  public void setAudioFocus(boolean isFocus) {
    AudioManager audioManager =
        (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    if (isFocus) {
      audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
          AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    } else {
      audioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }
  }

  /**
   * No dialog is shown: silent mode is turned off, playback starts at once, and the tip flag is
   * set.
   */
  @Override public void showWifiDialog() {
    //没有wifi的时候调用
    setSilentMode(false);
    startVideo();
    WIFI_TIP_DIALOG_SHOWED = true;
  }

  /**
   * Returning false here bypasses the base class's touch handling.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return false;
  }

  /**
   * Pause icon while playing, hidden on error, replay icon plus replay text on completion, play
   * icon otherwise; that last branch leaves the button's visibility as it was.
   */
  @Override public void updateStartImage() {
    if (state == STATE_PLAYING) {
      startButton.setVisibility(VISIBLE);
      startButton.setImageResource(R.drawable.jz_click_pause_selector_new);
      replayTextView.setVisibility(INVISIBLE);
    } else if (state == STATE_ERROR) {
      startButton.setVisibility(INVISIBLE);
      replayTextView.setVisibility(INVISIBLE);
    } else if (state == STATE_AUTO_COMPLETE) {
      startButton.setVisibility(VISIBLE);
      startButton.setImageResource(R.drawable.jz_click_replay_selector);
      replayTextView.setVisibility(VISIBLE);
    } else {
      startButton.setImageResource(R.drawable.jz_click_play_selector_new);
      replayTextView.setVisibility(INVISIBLE);
    }
  }

  /**
   * Returns early when mRetryLayout is null, and any exception thrown while restyling is caught
   * and ignored.
   */
  public void resetRetryLayout(){
    try {
      if (mRetryLayout==null){
        return;
      }
      ViewGroup viewRoot = mRetryLayout;
      int count = viewRoot.getChildCount();
      for (int i = 0; i < count; i++) {
        View child = viewRoot.getChildAt(i);
        if (child instanceof TextView){
          ((TextView)child).setText("فىلم قويۇش مەغلۇپ بولدى");
          ((TextView)child).setTypeface(MyApplication.newInstance().getTypeFace());
          // Only the first TextView child gets the failure message; later text children keep
          // theirs.
          break;
        }
      }
      mRetryBtn.setTypeface(MyApplication.newInstance().getTypeFace());
      mRetryBtn.setText("قايتا سىناش");
      replayTextView.setTypeface(MyApplication.newInstance().getTypeFace());
      replayTextView.setText("قايتا قويۇش");
    }catch (Exception ex){

    }


  }

}
