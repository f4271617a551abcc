package com.wrumnxrigp.bpcxohxxme228174;

/**
 * Stand-in for the Airpush SDK's settings, which is not rebuilt here: there is no ad network to
 * configure, so the settings are accepted and not used.
 */
public class AdConfig {
	public enum AdType {
		smartwall
	}

	public static void setAppId(int appId) {

	}

	public static void setApiKey(String apiKey) {

	}

	public static void setAdListener(AdListener listener) {

	}

	public static void setCachingEnabled(boolean enabled) {

	}

	public static void setPlacementId(int placementId) {

	}
}
