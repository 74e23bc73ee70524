// Stand-in for the youmi offers SDK's offers wall: an empty Activity.
package net.youmi.android.appoffers;

import android.app.Activity;

public class AppOffersActivity extends Activity {
}
