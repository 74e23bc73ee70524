/*
 * Presents nine festival pictures, each of which opens a message list through one shared click
 * listener. When the screen started from here reports RESULT_OK, this screen also finishes with
 * RESULT_OK so the result reaches its own caller.
 */
package com.obtania.task.view.parameters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.obtania.R;
import com.obtania.task.view.menu.CommonMenu;

public class MessageContentSelect extends CommonMenu {

	/**
	 * One instance, built with this activity, serves all nine images. The clicked view passed to
	 * onClick is what differs between them.
	 */
	private View.OnClickListener clickListener = new MessageContentSelectClickListener(
			this);

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		// Any other result leaves this screen open so another festival can be picked.
		if (resultCode == RESULT_OK) {
			this.setResult(RESULT_OK);
			this.finish();
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.message_select);
		this.setTitle(R.string.parameterName_title_select_message);
		final ImageView imageView1 = (ImageView) this
				.findViewById(R.id.messageWomensDay);
		final ImageView imageView2 = (ImageView) this
				.findViewById(R.id.messageAprilFools);
		final ImageView imageView3 = (ImageView) this
				.findViewById(R.id.messageQingming);
		final ImageView imageView4 = (ImageView) this
				.findViewById(R.id.messageLaborDay);
		final ImageView imageView5 = (ImageView) this
				.findViewById(R.id.messageYouthDay);
		final ImageView imageView6 = (ImageView) this
				.findViewById(R.id.messageMothersDay);
		final ImageView imageView7 = (ImageView) this
				.findViewById(R.id.messageNewyears);
		final ImageView imageView8 = (ImageView) this
				.findViewById(R.id.messageSpringFestival);
		final ImageView imageView9 = (ImageView) this
				.findViewById(R.id.messageLanternFestival);
		// These view ids are the ones MessageContent tests its "ID" extra against.
		imageView1.setOnClickListener(this.clickListener);
		imageView2.setOnClickListener(this.clickListener);
		imageView3.setOnClickListener(this.clickListener);
		imageView4.setOnClickListener(this.clickListener);
		imageView5.setOnClickListener(this.clickListener);
		imageView6.setOnClickListener(this.clickListener);
		imageView7.setOnClickListener(this.clickListener);
		imageView8.setOnClickListener(this.clickListener);
		imageView9.setOnClickListener(this.clickListener);
	}

}
