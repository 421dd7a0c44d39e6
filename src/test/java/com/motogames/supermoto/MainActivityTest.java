/*
 * Robolectric tests that start MainActivity and call LoadLibraries' static entry points as the
 * game would, checking banner placement and visibility, interstitial reloads and rewarded-video
 * results. Ad loads answer on the main looper after a delay, so a test idles the looper before it
 * expects a loaded ad. Messages meant for the game are read back from the log under the Unity tag.
 */
package com.motogames.supermoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.game.LoadLibraries;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void resetBridge() {
        // objeto is static, so it is cleared to give each test a fresh bridge; the offline test
        // expects false even before any start.
        LoadLibraries.objeto = null;
        ShadowLog.reset();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets the ad stand-in's round trips answer. */
    private static void idle() {
        // A load answers 300 ms after it is made, so one second covers a first load or a reload
        // after a show.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static List<ShadowLog.LogItem> unityMessages() {
        return ShadowLog.getLogsForTag("Unity");
    }

    private static InterstitialAd interstitial() throws Exception {
        // mInterstitialAd is private, so it is read by reflection from the current objeto.
        Field field = LoadLibraries.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(LoadLibraries.objeto);
    }

    @Test
    public void startPutsALoadedBannerInTheBannerLayout() {
        MainActivity activity = start();
        idle();
        RelativeLayout banner = activity.findViewById(R.id.banner);
        AdView adView = (AdView) banner.getChildAt(0);
        // The banner must take the full smart-banner size in pixels for this screen.
        assertEquals(AdSize.SMART_BANNER.getWidthInPixels(activity), adView.getLayoutParams().width);
        assertEquals(AdSize.SMART_BANNER.getHeightInPixels(activity), adView.getLayoutParams().height);
    }

    @Test
    public void bannerShowsAndHides() {
        View banner = start().findViewById(R.id.banner);
        LoadLibraries.HideBannerUnity();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        LoadLibraries.ShowBannerUnity();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialIsShownThenReloaded() throws Exception {
        start();
        idle();
        LoadLibraries.ShowInterstitialUnity();
        // Showing consumes the ad, and the next idle must bring a fresh load, so LoadLibraries has
        // to load again after each show.
        assertFalse(interstitial().isLoaded());
        idle();
        assertTrue(interstitial().isLoaded());
        // ShowVideoUnity goes through the same interstitial.
        LoadLibraries.ShowVideoUnity();
        assertFalse(interstitial().isLoaded());
        idle();
        assertTrue(interstitial().isLoaded());
    }

    @Test
    public void rewardedVideoRewardsTheGame() {
        start();
        idle();
        assertTrue(LoadLibraries.RewardVideoAvailableUnity());
        LoadLibraries.ShowVideoRewardUnity();
        // Exactly one result reaches the game, and the spent video stays unavailable until a new
        // load answers.
        assertEquals("AdsController VideoRewardResult true", unityMessages().get(0).msg);
        assertEquals(1, unityMessages().size());
        assertFalse(LoadLibraries.RewardVideoAvailableUnity());
    }

    @Test
    public void withoutNetworkNoRewardedVideoIsAvailableAndTheGameGetsFalseAtOnce() {
        assertFalse(LoadLibraries.RewardVideoAvailableUnity());
        goOffline();
        start();
        assertFalse(LoadLibraries.RewardVideoAvailableUnity());
        LoadLibraries.ShowVideoRewardUnity();
        // Offline no load succeeds, so the game is told false at once.
        assertEquals("AdsController VideoRewardResult false", unityMessages().get(0).msg);
    }
}
