// Stand-in for RevenueCat's ProxyAmazonBillingActivity: an empty Activity (no Amazon Appstore here).
package com.revenuecat.purchases.amazon.purchasing;

import android.app.Activity;

public class ProxyAmazonBillingActivity extends Activity {
}
