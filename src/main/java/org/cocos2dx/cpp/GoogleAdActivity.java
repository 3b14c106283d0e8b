/*
 * Runs banner, interstitial, rewarded and native ads for AppActivity and reports their state to
 * native code through the activity's callCPP methods. The constructor runs SDK setup; initBannerAd
 * must be called before the other banner methods, because it creates the view they use.
 * Interstitial and rewarded ads are load-then-show: a request with nothing cached starts a load
 * that only stores the ad, the next request shows it, and its display callbacks clear the field. A
 * native ad is loaded on demand and becomes the body of the ExitGamePopup exit dialog.
 */
package org.cocos2dx.cpp;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gamecrush.babyphone.R;
import com.google.android.gms.ads.b.d;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e.c;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.i.b;
import com.google.android.gms.ads.i_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.o;
import com.google.android.gms.ads.r;
import com.google.android.gms.ads.v;
import com.google.android.gms.ads.w;

import java.util.Timer;
import java.util.TimerTask;

public class GoogleAdActivity
{
    private i_2 bannerAdView;
    /**
     * Set only by the banner listener, true after a load and false after a failure;
     * requestBannerAdGA makes no request while it is true.
     */
    private boolean isBannerAdLoaded = false;
    /**
     * When false, a loaded banner is never made visible by the listener or by showBannerAdGA.
     */
    public boolean isBannerAdShow = true;
    AppActivity _appActivity;
    /**
     * Holds a loaded interstitial until it is shown; null means the next request must load one.
     */
    private com.google.android.gms.ads.f.a_2  _interstitialAd = null;
    private b _rewardedAd = null;
    /**
     * The ad shown in the latest native exit dialog; i() is called on it before a newer ad
     * replaces it.
     */
    private com.google.android.gms.ads.nativead.b _nativeAd = null;

    public GoogleAdActivity(AppActivity appActivity)
    {
        _appActivity = appActivity;
        initialize();
    }

    private g_2 getAdSize()
    {
        // Determine the screen width to use for the ad width.
        Display display = _appActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units, truncating: 1080 px at density 3.0 gives
        // 360, and at 2.75 gives 392 (from 392.7).
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return g_2.a(_appActivity, adWidth);
    }
    
    
    
    /**
     * Binds nine asset slots to views by id, fills them from the ad, then registers the ad with
     * setNativeAd last. The ad_unified layout must hold every id with the widget type cast to
     * below (TextView, Button, ImageView, RatingBar).
     */
    private void populateNativeAdView(com.google.android.gms.ads.nativead.b nativeAd, NativeAdView adView) {
    	
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        
        ((TextView) adView.getHeadlineView()).setText(nativeAd.a());

        adView.getMediaView().setMediaContent(nativeAd.j());

        // Optional assets are hidden when the ad doesn't provide them.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // The icon uses GONE instead of INVISIBLE, so a missing icon gives up its layout space
        // while the other missing assets keep theirs.
        if (nativeAd.c() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(nativeAd.c().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.h() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.h());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.e());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

        if (nativeAd.j().d()) 
        {
            // Register video lifecycle callbacks on the ad's video controller.
            nativeAd.j().a();
            nativeAd.j().b();
            nativeAd.j().c().a(new v.a_2() {
                @Override
                public void a() {
                    super.a();
                }

                @Override
                public void a(boolean isMuted) {
                    super.a(isMuted);
                }

                @Override
                public void b() {
                    super.b();
                }

                @Override
                public void c() {
                    super.c();
                }

                @Override
                public void d() {
                    super.d();
                }
            });
        } 
    }    
    
    /**
     * Retries every 5 seconds with no limit until a connection check succeeds. Each failure
     * creates a new Timer, which ends its thread once it has run.
     */
    void checkInternetConnectionBanner()
    {
		new CheckInternet(_appActivity, new CheckInternet.OnConnectionCallback() 
		{
			
			@Override
			public void onConnectionSuccess() 
			{
				// Only the banner is requested; requestBannerAdGA itself skips the request when a
				// banner is already loaded.
				requestBannerAdGA();
			}
			
			@Override
			public void onConnectionFail(String msg) 
			{
                final Timer timer = new Timer();
                timer.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                    	timer.cancel();
                    	// Runs on the Timer's own thread, not the main thread.
                    	checkInternetConnectionBanner();
                    }
                }, 5000);
			}
		}).execute();
    }

    public void hideBannerAdGA()
    {
        bannerAdView.setVisibility(View.GONE);
        bannerAdView.setVisibility(View.INVISIBLE);
        // Resets the native view scale to 1.0, the value that showBannerAdGA lowers while a banner
        // is shown.
        _appActivity.callCPPScaleMyView(1.0f);
    }

    /**
     * Sets size, the BannerAdIDs unit id and the listener before the first request, so the load
     * result cannot arrive unhandled, then returns the view for the caller to place in a layout. A
     * second call replaces bannerAdView but keeps isBannerAdLoaded, so after a successful load it
     * makes no request.
     */
    public i_2 initBannerAd()
    {
        bannerAdView = new i_2(_appActivity);
        bannerAdView.setAdSize(getAdSize());
        bannerAdView.setAdUnitId(_appActivity.getString(R.string.BannerAdIDs));

        bannerAdView.setAdListener(new c_2() 
        {
            @Override
            public void a ()
            {
                super.a();
                isBannerAdLoaded = true;
                if (isBannerAdShow)
                {
                	showBannerAdGA();
                	// Right after becoming visible the banner may not be laid out, so getHeight()
                	// can read 0 and showBannerAdGA falls back to 0.9; a second show request goes
                	// through AppActivity.showBannerAd one second later, on the timer's thread.
                	final Timer timer = new Timer();
                	timer.schedule(new TimerTask() {
                        @Override
                        public void run() 
                        {
                        	timer.cancel();
                        	AppActivity.showBannerAd();
                        }
                    }, 1000);
                    
                }
            }

            @Override
            public void a (m adError)
            {
                super.a(adError);
                // Clearing the flag lets a later requestBannerAdGA load again.
                isBannerAdLoaded = false;
                hideBannerAdGA();
            }
        });
        requestBannerAdGA();
        return bannerAdView;
    }

    /**
     * The completion callback is empty, so nothing waits for setup to finish before ads are
     * requested.
     */
    public void initialize()
    {
        o.a(_appActivity, new c() {
        	@Override
        	public void a(com.google.android.gms.ads.e.b initializationStatus) {
			}
        });
        o.a(o.a().e().a(1).a());
    }

    public void requestBannerAdGA()
    {
        if(isBannerAdLoaded)
        {
            return;
        }
        f_2 adRequest = new f_2.a_2().a();
        bannerAdView.a(adRequest);
    }

    /**
     * Shows a cached interstitial; otherwise, when online, only starts a load, so the first call
     * loads and a later call shows. Each path ends with a true report through
     * callCPPCheckFullScreenAdStatus, immediately or from the load callback.
     */
    public void requestInterstitialAd()
    {
        if(_interstitialAd != null)
        {
            showInterstitialAd();
            _appActivity.callCPPCheckFullScreenAdStatus(true);
        }
        else
        {
            if(!new InternetConnection().isConnectedToInternet(_appActivity))
            {
                _appActivity.callCPPCheckFullScreenAdStatus(true);
                return;
            }
            else
                requestInterstitialAdCall();
        }
    }

    public void requestInterstitialAdCall()
    {
        f_2 adRequest = new f_2.a_2().a();
        com.google.android.gms.ads.f.a_2.a(_appActivity,_appActivity.getString(R.string.InterstitialAdIDs), adRequest, new com.google.android.gms.ads.f.b() {
            @Override
            public void a(com.google.android.gms.ads.f.a_2 interstitialAd) {
                _interstitialAd = interstitialAd;
                _appActivity.callCPPCheckFullScreenAdStatus(true);
            }
            @Override
            public void a(m loadAdError) {
                _interstitialAd = null;
                _appActivity.callCPPCheckFullScreenAdStatus(true);
            }
        });
    }

    /**
     * Same order as requestInterstitialAd; offline, the video is also reported closed, with no
     * completion report.
     */
    public void requestRewardedVideoAd()
    {
        if(_rewardedAd != null)
        {
            showRewardedVideoAd();
            _appActivity.callCPPCheckRewardedVideoAdStatus(true);
        }
        else
        {
            if(!new InternetConnection().isConnectedToInternet(_appActivity))
            {
                _appActivity.callCPPCheckRewardedVideoAdStatus(true);
                _appActivity.callCPPSetRewardedVideoClosed(true);
                return;
            }
            else
            	requestRewardedVideoAdCall();
        }
    }

    /**
     * Failure reports status and closed, like the offline path; success only reports status and
     * leaves showing to the next requestRewardedVideoAd.
     */
    public void requestRewardedVideoAdCall()
    {
        f_2 adRequest = new f_2.a_2().a();
        b.a(_appActivity,_appActivity.getString(R.string.RewardedVideoIDs), adRequest, new com.google.android.gms.ads.i.c() 
        {
            @Override
            public void a(b rewardedAd) 
            {
                _rewardedAd = rewardedAd;
                _appActivity.callCPPCheckRewardedVideoAdStatus(true);
            }

            @Override
            public void a(m loadAdError) 
            {
                _rewardedAd = null;
                _appActivity.callCPPCheckRewardedVideoAdStatus(true);
                _appActivity.callCPPSetRewardedVideoClosed(true);
            }
        });
    }

    /**
     * Acts only when a banner is loaded and showing is allowed, then shrinks the native view by
     * the banner's share of winSizeHeight. With winSizeHeight 1000: height 150 gives 0.85, 100
     * gives 0.9, 40 gives 0.96, which is above 0.95 and becomes 0.9, and 0 before layout is raised
     * to 1, gives 0.999 and also becomes 0.9.
     */
    public void showBannerAdGA()
    {
        if (isBannerAdLoaded && isBannerAdShow)
        {
            bannerAdView.setVisibility(View.GONE);
            bannerAdView.setVisibility(View.VISIBLE);
            int adViewHeight = bannerAdView.getHeight();
            if(adViewHeight < 1) adViewHeight = 1;
            float scaleFactorMyView = 1.0f - ((float) adViewHeight/AppActivity.winSizeHeight);
            if(scaleFactorMyView > 0.95f) scaleFactorMyView = 0.9f;
            _appActivity.callCPPScaleMyView(scaleFactorMyView);
        }
    }

    /**
     * Three of the four display callbacks (all but c()) clear _interstitialAd, so after one
     * showing the next request loads anew; only the no-argument one also hides the banner.
     */
    public void showInterstitialAd()
    {
        if (_interstitialAd != null)
        {
            _interstitialAd.a(new l(){
                @Override
                public void a() {
                    AppActivity.hideBannerAd();
                    _interstitialAd = null;
                }

                @Override
                public void a(com.google.android.gms.ads.a_2 adError) {
                    _interstitialAd = null;
                }

                @Override
                public void b() {
                    _interstitialAd = null;
                }

                @Override
                public void c() {

                }
            });
            _interstitialAd.a(_appActivity);
        }
    }

    /**
     * Offline, skips the ad and shows the plain quit dialog; online, the exit dialog appears only
     * after the native load ends, with or without an ad.
     */
    public void showNativeAd ()
    {
        if(!new InternetConnection().isConnectedToInternet(_appActivity))
        {
            (new ExitGamePopup(_appActivity)).exitGameDirect();
        }
        else
        {
            showNativeAdCall(_appActivity);
        }
    }

    /**
     * On success the exit dialog gets the ad's view; on failure the plain exitGame() dialog is
     * shown instead.
     */
    public void showNativeAdCall (AppActivity context)
    {

        w videoOptions = new w.a_2().a(false).a();
        d adOptions = new d.a_2().a(videoOptions).a();

        e_2.a_2 builder = new e_2. a_2(_appActivity, _appActivity.getString(R.string.NativeAdvancedIDs));

        builder.a(new com.google.android.gms.ads.nativead.b.c() {
            @Override
            public void a(com.google.android.gms.ads.nativead.b ad) {
                // exitGame would return early on a finishing activity anyway, so i() is called on
                // the ad and no view is built.
                if(_appActivity.isFinishing())
                {
                    ad.i();
                    return;
                }
                if (_nativeAd != null)
                {
                    _nativeAd.i();
                }
                _nativeAd = ad;
                // Inflated without a parent so ExitGamePopup can add it to the dialog with
                // setView.
                NativeAdView adView = (NativeAdView) _appActivity.
                        getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateNativeAdView(ad, adView);
                (new ExitGamePopup(_appActivity)).exitGame(adView);
            }
        });

        e_2 adLoader = builder.a(new c_2() {
            @Override
            public void a(m loadAdError) {
                (new ExitGamePopup(_appActivity)).exitGame();
            }
			@Override
			public void b() 
			{
			}
			@Override
			public void a() 
			{
			}
			@Override
			public void c() 
			{
			}
			@Override
			public void d() 
			{
			}
			@Override
			public void e() 
			{
			}
        }).a(adOptions).a();
        adLoader.a(new f_2.a_2().a());
    }

    /**
     * With an ad cached, shows it: the reward callback reports completed, while the error-taking
     * and b() callbacks clear the field, report closed and call requestRewardedVideoAd, which,
     * finding null, loads when online. With nothing cached it reports closed and makes that
     * request. requestRewardedVideoAd calls back here only when an ad is cached, so the two never
     * loop.
     */
    public void showRewardedVideoAd()
    {
        if (_rewardedAd != null)
        {
            _rewardedAd.a(new l(){
                @Override
                public void a() {
                    // Sends no closed report and starts no reload; it only hides the banner and
                    // clears the field.
                    AppActivity.hideBannerAd();
                    _rewardedAd = null;
                }

                @Override
                public void a(com.google.android.gms.ads.a_2 adError) {
                    _rewardedAd = null;
                    _appActivity.callCPPSetRewardedVideoClosed(true);
                    requestRewardedVideoAd();
                }

                @Override
                public void b() {
                    _rewardedAd = null;
                    _appActivity.callCPPSetRewardedVideoClosed(true);
                    requestRewardedVideoAd();
                }

                @Override
                public void c() {

                }
            });
            _rewardedAd.a(_appActivity, new r() {
                @Override
                public void a(com.google.android.gms.ads.i.a_2 rewardItem) {
                    _appActivity.callCPPSetRewardedVideoCompleted(true);
                }
            });
        }
        else
        {
            _appActivity.callCPPSetRewardedVideoClosed(true);
            requestRewardedVideoAd();
        }
    }
}
