// Stand-in for the Facebook Audience Network ad service, which is not rebuilt here (see README).
package com.facebook.ads;

/** An ad that the app has asked for. */
public interface Ad {
}
