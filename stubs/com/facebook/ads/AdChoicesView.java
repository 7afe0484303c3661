// Stand-in for the Facebook Audience Network ad service, which is not rebuilt here (see README).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A plain view in the place of the ad's choices icon. */
public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
