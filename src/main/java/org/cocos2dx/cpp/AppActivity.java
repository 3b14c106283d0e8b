package org.cocos2dx.cpp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It starts the ads, puts the banner at the bottom over the game, opens the
 * exit popup on the back key, and is the entry of the game's calls into Java and back.
 */
public class AppActivity extends Cocos2dxActivity
{
	/**
	 * Picks the link a share carries: PLAY gives the Play store page, OTHER gives myURL.
	 */
	public enum apkTYPE
	{
		PLAY,
		OTHER
	}

	/** Download address of the build that is not sold on the Play store. */
	public static String myURL = "https://example.com/babyphone.apk";
	/**
	 * Display height in pixels; the game's scale is 1 minus the banner's height over it.
	 */
	public static int winSizeHeight;
	private static AppActivity _appActivity;

	public apkTYPE apkType = apkTYPE.PLAY;
	private GoogleAdActivity _googleAdActivity;
	/**
	 * While true, back keys are swallowed without a new popup; only reSetExitPopupFlag clears it.
	 */
	private boolean isExitPopupShown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set first, since every static entry below reads it and throws NullPointerException while
		// it is unset.
		_appActivity = this;
		winSizeHeight = getResources().getDisplayMetrics().heightPixels;

		_googleAdActivity = new GoogleAdActivity(this);
		mFrameLayout.addView(_googleAdActivity.initBannerAd(), new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		// Offline at start, the banner stays hidden and is asked for again once online.
		_googleAdActivity.checkInternetConnectionBanner();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (!isExitPopupShown)
			{
				isExitPopupShown = true;
				_googleAdActivity.showNativeAd();
			}
			// Back is always consumed, so it never finishes the activity by itself.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void reSetExitPopupFlag()
	{
		isExitPopupShown = false;
	}

	// The game's calls into Java, from any thread; each runs on the UI thread.
	public static void showBannerAd()
	{
		_appActivity.runOnUiThread(() -> _appActivity._googleAdActivity.showBannerAdGA());
	}

	public static void hideBannerAd()
	{
		_appActivity.runOnUiThread(() -> _appActivity._googleAdActivity.hideBannerAdGA());
	}

	public static void requestInterstitialAd()
	{
		_appActivity.runOnUiThread(() -> _appActivity._googleAdActivity.requestInterstitialAd());
	}

	public static void requestRewardedVideoAd()
	{
		_appActivity.runOnUiThread(() -> _appActivity._googleAdActivity.requestRewardedVideoAd());
	}

	public static void OnClickShare(ShareActivity.WHAT_TO_SHARE whatToShare)
	{
		_appActivity.runOnUiThread(() -> new ShareActivity(_appActivity).OnClickShare(whatToShare));
	}

	// Java's calls to the game's C++ side.
	public void callCPPScaleMyView(float scale)
	{
		NativeGame.tell("scaleMyView", scale);
	}

	public void callCPPCallBackOnKeyBack()
	{
		NativeGame.tell("callBackOnKeyBack", true);
	}

	public void callCPPCheckFullScreenAdStatus(boolean status)
	{
		NativeGame.tell("checkFullScreenAdStatus", status);
	}

	public void callCPPCheckRewardedVideoAdStatus(boolean status)
	{
		NativeGame.tell("checkRewardedVideoAdStatus", status);
	}

	public void callCPPSetRewardedVideoClosed(boolean closed)
	{
		NativeGame.tell("setRewardedVideoClosed", closed);
	}

	public void callCPPSetRewardedVideoCompleted(boolean completed)
	{
		NativeGame.tell("setRewardedVideoCompleted", completed);
	}
}
