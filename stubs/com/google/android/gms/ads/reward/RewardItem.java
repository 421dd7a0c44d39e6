// Stand-in for the Google Mobile Ads SDK: see com.google.android.gms.ads.AdRequest.
package com.google.android.gms.ads.reward;

/**
 * The real interface also has getType and getAmount.
 */
public interface RewardItem {}
