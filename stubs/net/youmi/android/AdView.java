// Stand-in for the youmi ad SDK's banner: an empty View that shows no ad.
package net.youmi.android;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void g() {
	}
}
