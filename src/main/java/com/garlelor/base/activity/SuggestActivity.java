package com.garlelor.base.activity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialog;

import com.garlelor.area.R;

import app.suggest.SuggestSubmitTask;
import compat.HostActivity;
import kotlin.jvm.internal.Ref;

/**
 * Feedback: the user types it and submits; SuggestSubmitTask sends it as the "content" query
 * parameter while a loading dialog shows, and reports the server's answer.
 */
public final class SuggestActivity extends HostActivity {
    /** The feedback server (a placeholder address); the "suggest.url" system property replaces it. */
    static final String SUGGEST_URL = "https://feedback.example/app/area/suggest";

    public Dialog loadingDialog;
    /** The last URL the server confirmed. */
    public final Ref.ObjectRef<String> lastUrl = new Ref.ObjectRef<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        EditText edit = findViewById(R.id.suggest_edit);
        findViewById(R.id.suggest_submit).setOnClickListener(v -> submit(edit.getText().toString().trim()));
    }

    private void submit(String text) {
        String url = System.getProperty("suggest.url", SUGGEST_URL) + "?content=" + Uri.encode(text);
        loadingDialog = new AppCompatDialog(this);
        loadingDialog.setContentView(new ProgressBar(this));
        loadingDialog.show();
        new Thread(new SuggestSubmitTask(url, this, lastUrl)::invoke).start();
    }
}
