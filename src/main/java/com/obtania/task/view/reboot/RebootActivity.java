/*
 * Shows a non-cancelable power-off progress dialog and starts RebootService, passing on the
 * "commands" extra from the launching intent. First it runs an empty command through su as a root
 * check. If that fails, it schedules a 5000 ms delayed task, finishes and returns without showing
 * the dialog.
 */
package com.obtania.task.view.reboot;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.obtania.R;
import com.obtania.timer.Scheduler;
import com.obtania.service.RebootService;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.util.RootCommandExecutor;

public class RebootActivity extends CommonMenu {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Transparent);
        setContentView(R.layout.reboot_activity);
        if (!RootCommandExecutor.runSuCommand("", this)) {
            Scheduler.scheduleDelayed(5000L);
            finish();
            return;
        }
        try {
            // Schedules using the system screen-off timeout in milliseconds; if that setting is
            // missing, nothing is scheduled, but the dialog and service still start.
            Scheduler.scheduleDelayed(Settings.System.getLong(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
        } catch (Settings.SettingNotFoundException e) {
            // no screen timeout setting: nothing is scheduled
        }
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle(R.string.poweroff);
        dialog.setMessage(this.getResources().getString(R.string.shuttingdown));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
        final Intent service = new Intent(this, RebootService.class);
        service.putExtra("commands", getIntent().getStringExtra("commands"));
        startService(service);
    }
}
