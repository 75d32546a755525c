/*
 * Inflates a two-button layout into itself and reports which button was tapped to a single
 * listener set by the host.
 */
package com.normetix.wizards.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.normetix.R;

public class AccountCreationFirstView extends RelativeLayout implements View.OnClickListener {
	private OnAccountCreationFirstViewListener listener = null;
	
	public AccountCreationFirstView(Context context) {
		// Every constructor ends in the two-argument one, so the layout is inflated and the
		// buttons are wired once whichever is used. defStyle is ignored.
		this(context, null);
	}
	
	public AccountCreationFirstView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.wizard_create_or_edit, this, true);

		setupButtons();
	}
	
	public AccountCreationFirstView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}
	
	private void setupButtons() {
		findViewById(R.id.button0).setOnClickListener(this);
		findViewById(R.id.button1).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks are dropped before a listener is set, or after it is cleared with null.
		if(listener == null) return;
		switch (v.getId()) {
		case R.id.button0:
			listener.onFirstButtonClicked();
			break;
		case R.id.button1:
			listener.onSecondButtonClicked();
			break;
		}
		
	}
	
	/**
	 * Replaces any earlier listener, since only one is kept.
	 */
	public void setOnAccountCreationFirstViewListener(OnAccountCreationFirstViewListener l) {
		listener = l;
	}
	
	public interface OnAccountCreationFirstViewListener {
		public void onFirstButtonClicked();
		public void onSecondButtonClicked();
	}
	
}
