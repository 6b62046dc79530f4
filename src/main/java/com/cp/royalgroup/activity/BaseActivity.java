package com.cp.royalgroup.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.emizen.chomp.session.SessionManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The superclass of every screen: the session, the click listener and the progress dialog. */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected SessionManager sessionManager;
    private SweetAlertDialog progressDialog;

    /** Told of a new points balance from the settings. */
    public interface onSettingChange {
        void onChange(String point);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses call super.onCreate first, so sessionManager is set before their own onCreate
        // reads it.
        sessionManager = new SessionManager(this);
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** Shows the progress dialog while a request is loading. */
    public void showAlrtDialg(Context context) {
        // The dialog is built once, with the context of the first call, and later calls reuse it.
        if (progressDialog == null) {
            progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitleText("Loading");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismisAlrtDialog() {
        // Does nothing when no dialog was built yet or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Left empty so that subclasses overriding onClick can call super.
     */
    @Override
    public void onClick(View v) {
    }
}
