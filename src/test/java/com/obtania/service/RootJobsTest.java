/*
 * Follows the reboot, shutdown and kill-process jobs down to the strings they pass on for root
 * execution. The shadows replace RootCommandExecutor, RootShell and ProcessKiller, so each call
 * only appends to handedToSu; instrumentedPackages lets Robolectric shadow these app classes. Each
 * test clears that shared list, drives the activity or service, and compares the whole list in
 * order.
 */
package com.obtania.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obtania.task.view.reboot.RebootActivity;
import com.obtania.util.ProcessKiller;
import com.obtania.util.RootCommandExecutor;
import com.obtania.util.RootShell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The root jobs followed up to what they hand to su: these shadows take the place of su and ps,
 * so no test here runs either on the host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.obtania.util",
		shadows = {RootJobsTest.NoSu.class, RootJobsTest.NoSuShell.class, RootJobsTest.NoPs.class})
public class RootJobsTest {
	// Shared by all three shadows and all the tests, and static because the shadowed methods are
	// static. It outlives each test, so it has to be cleared at the start of one.
	public static final List<String> handedToSu = new ArrayList<String>();

	@Implements(RootCommandExecutor.class)
	public static class NoSu {
		@Implementation
		protected static boolean runSuCommand(String command, Context ctx) {
			// Returning true reports the command as having succeeded, so the caller goes on to its
			// next step.
			handedToSu.add(command);
			return true;
		}
	}

	@Implements(RootShell.class)
	public static class NoSuShell {
		@Implementation
		protected static void runAsRoot(String[] commands) {
			handedToSu.addAll(Arrays.asList(commands));
		}
	}

	@Implements(ProcessKiller.class)
	public static class NoPs {
		@Implementation
		protected static void killProcessByName(String name, Context ctx) {
			handedToSu.add("kill " + name);
		}
	}

	// Starts RebootActivity with the command and takes the RebootService start it makes. That
	// service is then run with the same intent, so its root calls land in handedToSu.
	private static List<String> reboot(String commands) {
		handedToSu.clear();
		Activity activity = Robolectric.buildActivity(RebootActivity.class,
				new Intent().putExtra("commands", commands)).setup().get();
		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(RebootService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(RebootService.class, service).create().startCommand(0, 1);
		return handedToSu;
	}

	@Test
	public void restartAndShutdownCheckRootThenRunTheRebootHelper() {
		String helper = new File(RuntimeEnvironment.getApplication().getFilesDir(), "reboot").getAbsolutePath();
		// Three calls are expected in order: an empty command as the root check, a chmod of the
		// helper written under the files dir, and the helper with its argument. For "reboot" the
		// argument is the literal "null"; for "reboot -p" it is "-p".
		assertEquals(Arrays.asList("", "chmod 755 " + helper + "\n\n", helper + " null\n\n"), reboot("reboot"));
		assertTrue(new File(helper).exists());
		assertEquals(Arrays.asList("", "chmod 755 " + helper + "\n\n", helper + " -p\n\n"), reboot("reboot -p"));
	}

	@Test
	public void killProcessGoesHomeThenKillsTheProcess() {
		handedToSu.clear();
		Robolectric.buildService(KillProcessService.class,
				new Intent().putExtra("process", "com.example.app")).create().startCommand(0, 1);
		// The home screen is started first, and only one command is recorded: "kill " followed by
		// the package.
		Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertEquals(Arrays.asList("kill com.example.app"), handedToSu);
	}
}
