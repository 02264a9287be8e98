// Stand-in for AdAndOcpcInitUtil of the maker's ad SDK (com.lz.lzadutis), which no registry
// serves. There is no ad network here: it only keeps the ad app id, after which AdPlayUtil names
// its ad slots.
package com.lz.lzadutis.utils;

import android.app.Application;

public class AdAndOcpcInitUtil {
    private static String sAdAppId;

    public static void initIds(Application application, String adAppId, String adSecret, long adTimeout, String adChannel, String appName) {
        sAdAppId = adAppId;
    }

    /**
     * The ad app id given to initIds, or null before it.
     */
    public static String getAdAppId() {
        return sAdAppId;
    }
}
