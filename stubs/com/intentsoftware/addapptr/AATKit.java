/*
 * Stand-in for the AddApptr ad SDK (AATKit), an ad service that can't be had here. No network:
 * a placement "loads" its one ad at once, and showing it tells the delegate what the real SDK
 * reports. What the SDK is told is written to the Android log under the tag "AATKit".
 */
package com.intentsoftware.addapptr;

import android.app.Activity;
import android.util.Log;

import com.intentsoftware.addapptr.ad.VASTAdData;

import java.util.ArrayList;
import java.util.List;

public class AATKit {
    private static final String TAG = "AATKit";

    public enum Consent { OBTAINED, WITHHELD }

    public interface Delegate {
        void aatkitHaveAd(int placementId);
        void aatkitHaveAdForPlacementWithBannerView(int placementId, BannerPlacementLayout bannerView);
        void aatkitHaveVASTAd(int placementId, VASTAdData data);
        void aatkitNoAd(int placementId);
        void aatkitPauseForAd(int placementId);
        void aatkitResumeAfterAd(int placementId);
        void aatkitShowingEmpty(int placementId);
        void aatkitUserEarnedIncentive(int placementId);
        void aatkitObtainedAdRules(boolean fromTheServer);
        void aatkitUnknownBundleId();
    }

    private static class Placement {
        final String name;
        boolean loaded;
        boolean autoReload;

        Placement(String name) { this.name = name; }
    }

    private static AATKitConfiguration configuration;
    private static final List<Placement> placements = new ArrayList<>();

    public static void init(AATKitConfiguration configuration) {
        AATKit.configuration = configuration;
        Log.i(TAG, "init debugShake=" + configuration.useDebugShake + " testModeAccountId=" + configuration.testModeAccountId);
        logConsent();
    }

    public static void reconfigure(AATKitRuntimeConfiguration runtimeConfiguration) {
        configuration.consentRequired = runtimeConfiguration.consentRequired;
        configuration.consent = runtimeConfiguration.consent;
        logConsent();
    }

    private static void logConsent() {
        Log.i(TAG, "consentRequired=" + configuration.consentRequired + " consent=" + configuration.consent);
    }

    /**
     * The size is ignored in this stub and every placement acts as a fullscreen one, unlike
     * AATKit, where the size decides the kind of placement created.
     */
    public static int createPlacement(String name, PlacementSize size) {
        placements.add(new Placement(name));
        return placements.size() - 1;
    }

    public static void startPlacementAutoReload(int placementId) {
        placements.get(placementId).autoReload = true;
        load(placementId);
    }

    public static void stopPlacementAutoReload(int placementId) {
        placements.get(placementId).autoReload = false;
    }

    private static void load(int placementId) {
        Placement placement = placements.get(placementId);
        if (!placement.loaded) {
            placement.loaded = true;
            configuration.delegate.aatkitHaveAd(placementId);
        }
    }

    public static boolean showPlacement(int placementId) {
        Placement placement = placements.get(placementId);
        if (!placement.loaded) {
            return false;
        }
        configuration.delegate.aatkitPauseForAd(placementId);
        // The stand-in's share of the ad network's set-up: "Rewarded..." placements serve rewarded videos.
        if (placement.name.startsWith("Rewarded")) {
            configuration.delegate.aatkitUserEarnedIncentive(placementId);
        }
        placement.loaded = false;
        configuration.delegate.aatkitResumeAfterAd(placementId);
        if (placement.autoReload) {
            load(placementId);
        }
        return true;
    }

    public static void onActivityResume(Activity activity) {
        Log.i(TAG, "onActivityResume");
    }

    public static void onActivityPause(Activity activity) {
        Log.i(TAG, "onActivityPause");
    }
}
