/*
 * Shows AdMob banner, interstitial and rewarded video ads on behalf of a Unity game, and reports
 * rewarded results back to Unity. The constructor builds and loads all three ad types and stores
 * the first instance in a static field. The static *Unity methods forward to that instance, and
 * they do nothing until some instance has been constructed. Every show, hide and result step is
 * posted to the activity's UI thread, so the reward flags are read and written on one thread.
 * Rewarded outcomes reach Unity as the string "true" or "false" through VideoRewardResult.
 */
package com.game;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.motogames.supermoto.R;
import com.unity3d.player.UnityPlayer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class LoadLibraries {
		
	/**
	 * Host activity, used as the ad context, to find the banner container and to post work to the
	 * UI thread.
	 */
	public Activity mainActivity;	
	private InterstitialAd mInterstitialAd;
	private RewardedVideoAd mRewardedVideoAd;
	/**
	 * Holds only the first instance constructed, because later constructions leave it unchanged;
	 * every static entry point acts on this instance.
	 */
	public static LoadLibraries objeto;
	public AdView bannerAdView;
	public RelativeLayout bannerLayout;
	/**
	 * Set at the end of InicializarPublicidades even when one of its try blocks failed, so it
	 * gates the show calls on setup having run, not on success.
	 */
	private boolean inicioPublicidades = false;
	/**
	 * Result sent to Unity when no rewarded ad is ready or the user closes one early; it is never
	 * reassigned, so that result is always false.
	 */
	private boolean rewardTrueonFail = false;
	/**
	 * True from the moment a rewarded ad is shown until onRewarded or the close callback clears
	 * it, which lets the close callback tell an early close from a rewarded one.
	 */
	private boolean rewardCanceled = false;
	
	private static final boolean DEBUG_BUILD = false;
	

	
	private String appnameLog = "Moto Racing";
	
	

	private String admobAppId = "YOUR_ADMOB_APP_ID";
	private String admobBannerId = "YOUR_ADMOB_INTERSTITIAL_ID";
	private String admobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
	private String admobRewarderId = "YOUR_ADMOB_INTERSTITIAL_ID";	
	
    /**
     * Each construction sets up ads again, but only the first instance becomes reachable from the
     * static methods.
     */
    public LoadLibraries(Activity _mainActivity)
    {
        mainActivity = _mainActivity;
        if(objeto == null) objeto = this;
        InicializarPublicidades();
    }
    private void InicializarPublicidades()
	{
		MobileAds.initialize(mainActivity.getApplicationContext(), admobAppId);
		try
		{
            // If the layout has no R.id.banner view, findViewById returns null and addView throws;
            // the catch below swallows that, so the interstitial and rewarded setup still run.
            bannerLayout = mainActivity.findViewById(R.id.banner);           
            AdRequest adRequest = new AdRequest.Builder().build();            
            bannerAdView = new AdView(mainActivity);
            bannerAdView.setAdUnitId("YOUR_ADMOB_BANNER_ID");

            bannerAdView.setAdSize(AdSize.SMART_BANNER);
            bannerLayout.addView(bannerAdView);
            bannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                	bannerAdView.bringToFront();
                    // After a load, the view is resized to the banner's exact pixel size, so the
                    // container wraps the ad rather than filling the layout.
                    int xWidth = bannerAdView.getAdSize().getWidthInPixels(mainActivity.getApplicationContext());
                    int xHeight = bannerAdView.getAdSize().getHeightInPixels(mainActivity.getApplicationContext());
                    bannerAdView.setLayoutParams(
                            new RelativeLayout.LayoutParams(xWidth, xHeight));
                }
            });
            		
            bannerAdView.loadAd(adRequest);
			
		}
		catch(Exception e)
		{
			Log.e(appnameLog,e.getMessage());
		}
		// Each ad type has its own try block, so a failure in one leaves the others working.
		try
		{
			mInterstitialAd = new InterstitialAd(mainActivity);
		    mInterstitialAd.setAdUnitId(admobInterstitialId);	  
		    mInterstitialAd.loadAd(new AdRequest.Builder().build());	    
		    mInterstitialAd.setAdListener(new AdListener() {		    	
	            @Override
	            public void onAdFailedToLoad(int errorCode) {
	            	// Reloading at once after a failure or a close keeps an ad ready for the next
	            	// ShowInterstitial; failed loads retry with no delay.
	            	mInterstitialAd.loadAd(new AdRequest.Builder().build());
	            }
	            @Override
	            public void onAdClosed() {
	            	mInterstitialAd.loadAd(new AdRequest.Builder().build());
	            }
	        });
		}
		catch(Exception e)
		{
			Log.e(appnameLog,e.getMessage());
		}
		try
		{
			mRewardedVideoAd = MobileAds
			.getRewardedVideoAdInstance(mainActivity);
			mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener(){
				@Override
				public void onRewardedVideoAdLeftApplication(){}
				@Override
				public void onRewardedVideoAdClosed(){
					// Worked order: ShowVideoReward sets rewardCanceled to true. If onRewarded
					// runs first, Unity gets "true" and the flag clears, so this close sends
					// nothing more. If the user closes early, this sends the fallback "false"
					// once.
					mainActivity.runOnUiThread(new Runnable() {
			            public void run() {
			        		if(rewardCanceled) VideoRewardResult(rewardTrueonFail);
			        		rewardCanceled = false;
			        		// Preloads the next rewarded ad so a later ShowVideoReward can find
			        		// one ready.
			        		LoadRewardedVideoAd();
			            }
					});	
				}
				@Override
				public void onRewardedVideoAdFailedToLoad(int errorCode){
					mainActivity.runOnUiThread(new Runnable() {
			            public void run() {
			        		// Only a showing that has not closed gets the fallback result here, not a
			        		// load made at startup or after a close.
			        		if(rewardCanceled) VideoRewardResult(rewardTrueonFail);
			                LoadRewardedVideoAd();
			            }
					});	
				}
				@Override
				public void onRewardedVideoAdLoaded(){}
				@Override
				public void onRewardedVideoAdOpened(){}
				@Override
				public void onRewarded(RewardItem reward){
					mainActivity.runOnUiThread(new Runnable() {
			            public void run() {
			                rewardCanceled = false;
			                VideoRewardResult(true);
			            }
					});	
				}
				@Override
				public void onRewardedVideoStarted(){}
			});
			// First rewarded load; the failure callback then keeps retrying until one loads.
			LoadRewardedVideoAd();
		}
		catch(Exception e)
		{
			Log.e(appnameLog,e.getMessage());
		}
		inicioPublicidades = true;		
	}
	/**
	 * Skips loading when an ad is already loaded, so repeated calls from the callbacks never
	 * replace a ready ad.
	 */
	private void LoadRewardedVideoAd(){
		if(mRewardedVideoAd.isLoaded() == false){
			mRewardedVideoAd.loadAd("YOUR_ADMOB_REWARDED_ID",new AdRequest.Builder().build());
		}
	}
	/**
	 * When no interstitial is loaded this does nothing, and nothing is reported to Unity.
	 */
	public void ShowInterstitial() {
		if(inicioPublicidades)
		{
			mainActivity.runOnUiThread(new Runnable() {
				public void run() {
					try
					{				
						if (mInterstitialAd != null && mInterstitialAd.isLoaded()){
							mInterstitialAd.show();
						}			
					}
					catch(Exception e)
					{
						Log.e(appnameLog,e.getMessage());
					}				
				}
			});
		}
	}
	/**
	 * Plays an interstitial, not a rewarded video.
	 */
	public void ShowVideo()
	{
		ShowInterstitial();
	}
	public void ShowBanner()
	{
		bannerVisibility(true);
	}
	public void HideBanner()
	{
		bannerVisibility(false);
	}
	/**
	 * INVISIBLE keeps the banner's space in the layout; a null container makes this a no-op.
	 */
	private void bannerVisibility(final boolean valor)
	{
		mainActivity.runOnUiThread(new Runnable() {
			public void run() {
				if(bannerLayout != null){
                	bannerLayout.setVisibility((valor)? AdView.VISIBLE : AdView.INVISIBLE);
                	if(valor) bannerLayout.bringToFront();
	    		}
			}
		});		
	}	
	/**
	 * When no rewarded ad is ready, Unity gets the fallback result immediately instead of waiting
	 * for a load.
	 */
	private void ShowVideoReward(){
		if(inicioPublicidades)
		{
			mainActivity.runOnUiThread(new Runnable() {
				public void run() {
					if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
						// This is set before showing and cleared by onRewarded or the close, so
						// closing early yields the fallback result.
						rewardCanceled = true;
						mRewardedVideoAd.show();
					}else{
						VideoRewardResult(rewardTrueonFail);
					}	
				}
			});
		}
	}
	private void VideoRewardResult(boolean reward)
	{
		// Calls the VideoRewardResult method on the Unity GameObject named AdsController, passing
		// the string "true" or "false".
		UnityPlayer.UnitySendMessage("AdsController", "VideoRewardResult",(reward) ? "true" : "false");
	}	
	/**
	 * Entry points for Unity; each is a no-op while no instance exists.
	 */
	public static void ShowInterstitialUnity() {
		if(objeto != null) objeto.ShowInterstitial();		
	}
	public static void ShowVideoUnity() {
		if(objeto != null) objeto.ShowVideo();		
	}
	public static void ShowVideoRewardUnity() {
		if(objeto != null) objeto.ShowVideoReward();		
	}
	public static void ShowBannerUnity() {
		if(objeto != null) objeto.ShowBanner();			
	}
	public static void HideBannerUnity() {
		if(objeto != null) objeto.HideBanner();			
	}
	/**
	 * Blocks the calling thread until the UI thread answers. Called on the UI thread itself,
	 * runOnUiThread runs the task at once, so it does not wait forever. Returns false when there
	 * is no instance, when interrupted, or when the check throws, such as on a null rewarded ad.
	 */
	public static boolean RewardVideoAvailableUnity()
	{
		boolean valor = false;
		if(objeto != null)
		{
			// The ad state must be read on the UI thread; block until it answers.
			FutureTask<Boolean> future = new FutureTask<Boolean>(new Callable<Boolean>() 
			{
	            public Boolean call() throws Exception
				{
	                return objeto.mRewardedVideoAd.isLoaded();
	            }
	        });
			objeto.mainActivity.runOnUiThread(future);
			try
			{
				valor = future.get();
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		}
		return valor;
	}	
	
}
