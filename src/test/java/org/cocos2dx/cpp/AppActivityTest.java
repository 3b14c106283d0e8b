/*
 * Robolectric tests of AppActivity's ad flow against the ad stubs, whose loads succeed only while
 * the shadowed ConnectivityManager has a connected active network. Each test starts the activity
 * through Launch and drives the main looper with Launch.runUntil. It then checks the banner's
 * visibility and the values in NativeGame.told, read by C++ call name. setOnline swaps the active
 * network out and back, so offline cases keep the same activity.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gamecrush.babyphone.R;
import com.google.android.gms.ads.o;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
	/**
	 * Read again before each test. network keeps the starting active network so that
	 * setOnline(true) can put it back after it was set to null.
	 */
	private ConnectivityManager connectivity;
	private NetworkInfo network;

	@Before
	public void keepNetwork()
	{
		connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		network = connectivity.getActiveNetworkInfo();
	}

	private void setOnline(boolean online)
	{
		// Offline means no active network at all. InternetConnection and the ad stub both read
		// that as not connected.
		shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
	}

	/** The banner: the view that AppActivity added over the game. */
	private static View banner(AppActivity activity)
	{
		// Takes child 1 of the first view under the content frame. Every banner check relies on
		// that child being the banner, so a view added earlier in that layout would shift the
		// index.
		return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
	}

	private static Object told(String call)
	{
		// Null means that call name was not told since the map was last cleared.
		return NativeGame.told.get(call);
	}

	private static void pressBack(AppActivity activity)
	{
		// Only ACTION_DOWN is sent, and onKeyDown handles that. runUntil(() -> true) then idles
		// the looper once for 20 ms, so posted work such as the native ad load runs.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Launch.runUntil(() -> true);
	}

	@Test
	public void startShowsTheBannerAndTellsTheGameItsScale()
	{
		AppActivity activity = Launch.startAppActivity();
		View banner = banner(activity);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// The request configuration held by o must carry 1 for tagForChildDirectedTreatment once
		// the activity has started.
		assertEquals(1, o.a().tagForChildDirectedTreatment);
		// The expected scale is the share of the screen above the banner. For example, a 150 px
		// banner on a 1920 px screen gives 1 - 150/1920 = 0.921875.
		assertEquals(1f - (float) banner.getHeight() / AppActivity.winSizeHeight, (float) told("scaleMyView"), 1e-6f);
	}

	@Test
	@Config(qualifiers = "h2000dp")
	public void aScaleAboveNinetyFivePercentBecomesNineTenths()
	{
		Launch.startAppActivity();
		assertEquals(0.9f, (float) told("scaleMyView"), 1e-6f);
	}

	@Test
	public void theGameHidesAndShowsTheBannerFromAnyThread() throws Exception
	{
		AppActivity activity = Launch.startAppActivity();
		// hideBannerAd is called from a plain thread. Joining before idling makes sure its post to
		// the UI thread exists when the looper runs.
		Thread game = new Thread(AppActivity::hideBannerAd);
		game.start();
		game.join();
		Launch.runUntil(() -> banner(activity).getVisibility() == View.INVISIBLE);
		// With the banner hidden, the scale is exactly 1.
		assertEquals(1f, (float) told("scaleMyView"), 0f);

		game = new Thread(AppActivity::showBannerAd);
		game.start();
		game.join();
		Launch.runUntil(() -> banner(activity).getVisibility() == View.VISIBLE);
		assertTrue((float) told("scaleMyView") < 1f);
	}

	@Test
	public void anInterstitialIsLoadedThenShownWithTheBannerHidden()
	{
		AppActivity activity = Launch.startAppActivity();
		// The first request only loads the interstitial, and the game is told true.
		AppActivity.requestInterstitialAd();
		Launch.runUntil(() -> told("checkFullScreenAdStatus") != null);
		assertEquals(true, told("checkFullScreenAdStatus"));
		assertEquals(View.VISIBLE, banner(activity).getVisibility());

		// Clearing the map makes the next true come from the show, not from the earlier load.
		NativeGame.told.clear();
		AppActivity.requestInterstitialAd();
		Launch.runUntil(() -> true);
		// The stub's show calls shown, impression and dismissed in one go, so one looper pass is
		// enough. The banner is expected to stay hidden after that pass.
		assertEquals(View.INVISIBLE, banner(activity).getVisibility());
		assertEquals(true, told("checkFullScreenAdStatus"));
	}

	@Test
	public void aRewardedVideoIsLoadedShownRewardedClosedAndLoadedAgain()
	{
		Launch.startAppActivity();
		AppActivity.requestRewardedVideoAd();
		Launch.runUntil(() -> told("checkRewardedVideoAdStatus") != null);
		// Loading alone grants no reward.
		assertNull(told("setRewardedVideoCompleted"));

		// The stub fires the reward and then the dismissal within the show call, so both flags are
		// set in the same pass.
		AppActivity.requestRewardedVideoAd();
		Launch.runUntil(() -> true);
		assertEquals(true, told("setRewardedVideoCompleted"));
		assertEquals(true, told("setRewardedVideoClosed"));

		// Closing loaded the next one: the next request shows it at once.
		NativeGame.told.clear();
		AppActivity.requestRewardedVideoAd();
		Launch.runUntil(() -> true);
		assertEquals(true, told("setRewardedVideoCompleted"));
	}

	@Test
	public void theBackKeyGivesTheDialogWithTheNativeAdAndYesTellsTheGame()
	{
		AppActivity activity = Launch.startAppActivity();
		pressBack(activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Stand-in native ad", ((TextView) shadowOf(dialog).getView().findViewById(R.id.ad_headline)).getText().toString());
		assertEquals(View.INVISIBLE, banner(activity).getVisibility());

		// No closes the popup and brings the banner back, and it must not tell the game to go
		// back.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Launch.runUntil(() -> true);
		assertEquals(View.VISIBLE, banner(activity).getVisibility());
		assertNull(told("callBackOnKeyBack"));

		// A second popup can open only if closing the first let isExitPopupShown return to false.
		pressBack(activity);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Yes tells the game callBackOnKeyBack with true, and the banner is still expected to be
		// visible afterwards.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Launch.runUntil(() -> true);
		assertEquals(true, told("callBackOnKeyBack"));
		assertEquals(View.VISIBLE, banner(activity).getVisibility());
	}

	@Test
	public void aSecondBackKeyWhileThePopupIsOpenOpensNoOther()
	{
		AppActivity activity = Launch.startAppActivity();
		pressBack(activity);
		// The second press finds isExitPopupShown still true and is swallowed, so only one dialog
		// is shown.
		pressBack(activity);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void aNativeAdThatFailsToLoadGivesThePlainDialog()
	{
		AppActivity activity = Launch.startAppActivity();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The network is dropped after the key but before the looper runs. The native ad load
		// posted by the key therefore fails when it runs, and the fallback dialog has a title but
		// no custom view.
		setOnline(false);
		Launch.runUntil(() -> true);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNull(shadowOf(dialog).getView());
		assertEquals("Are you sure want to exit? You will lose your progress!", shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void offlineTheBackKeyGivesTheDirectDialogWhoseNoLeavesTheBanner()
	{
		AppActivity activity = Launch.startAppActivity();
		// Offline before the press, a dialog titled Exit Game opens and the banner is never
		// hidden.
		setOnline(false);
		pressBack(activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit Game", shadowOf(dialog).getTitle().toString());
		assertEquals(View.VISIBLE, banner(activity).getVisibility());

		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Launch.runUntil(() -> true);
		assertFalse(dialog.isShowing());
		pressBack(activity);
		// Two shown dialogs mean that No let the back key open the popup again.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void offlineFullScreenAdsTellTheGameAndLoadNothing()
	{
		AppActivity activity = Launch.startAppActivity();
		setOnline(false);
		AppActivity.requestInterstitialAd();
		AppActivity.requestRewardedVideoAd();
		Launch.runUntil(() -> true);
		// Even though each load fails offline, the game is still told true for both statuses and
		// that the rewarded video closed.
		assertEquals(true, told("checkFullScreenAdStatus"));
		assertEquals(true, told("checkRewardedVideoAdStatus"));
		assertEquals(true, told("setRewardedVideoClosed"));

		// Nothing was loaded, so nothing is shown once online.
		setOnline(true);
		AppActivity.requestInterstitialAd();
		AppActivity.requestRewardedVideoAd();
		Launch.runUntil(() -> true);
		assertEquals(View.VISIBLE, banner(activity).getVisibility());
		assertNull(told("setRewardedVideoCompleted"));
	}

	@Test
	public void startedOfflineTheBannerIsHiddenThenAskedForAgainOnceOnline()
	{
		setOnline(false);
		// The map is cleared by hand because this test builds the activity itself instead of using
		// startAppActivity, which waits for two scale reports.
		NativeGame.told.clear();
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().start().resume().visible().get();
		Launch.runUntil(() -> told("scaleMyView") != null);
		assertEquals(View.INVISIBLE, banner(activity).getVisibility());
		assertEquals(1f, (float) told("scaleMyView"), 0f);

		setOnline(true);
		// scaleCalls counts NativeGame log lines rather than map entries, so it can tell a new
		// report from the 1 already told offline.
		Launch.runUntil(() -> Launch.scaleCalls() >= 3);
		assertEquals(View.VISIBLE, banner(activity).getVisibility());
		assertTrue((float) told("scaleMyView") < 1f);
	}
}
