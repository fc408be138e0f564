/*
 * A static text screen whose title and body both come from string resources chosen by a single
 * intent extra.
 */
package com.garlelor.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.garlelor.area.R;

import compat.HostActivity;

/**
 * Shows the user agreement when "my_name" is "agreement", else the privacy policy.
 */
public final class PrivacyActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Calling equals on the literal means a missing extra (null) falls through to the privacy
        // policy.
        boolean agreement = "agreement".equals(getIntent().getStringExtra("my_name"));
        ((TextView) findViewById(R.id.privacy_title)).setText(agreement ? R.string.nav_agreement : R.string.nav_privacy);
        ((TextView) findViewById(R.id.privacy_text)).setText(agreement ? R.string.agreement_text : R.string.privacy_text);
    }
}
