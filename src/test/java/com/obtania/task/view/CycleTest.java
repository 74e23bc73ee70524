/*
 * Drives the cycle chooser of a new task through Robolectric. detail opens TaskSettings, clicks
 * its cycle row, picks a row in CycleType and builds the detail screen that row starts. confirm
 * then hands results back up that chain, innermost first. pick and reopens check what lands in the
 * SHARE_PRE_CIRCLEDETAILS preference, and nextRun reads the next run time of the saved task. The
 * settings and type fields carry the open screens from detail to confirm and nextRun, so these
 * calls must come in that order within a test.
 */
package com.obtania.task.view;

import static com.obtania.task.view.TaskSettingsTest.back;
import static com.obtania.task.view.TaskSettingsTest.open;
import static com.obtania.task.view.TaskSettingsTest.pref;
import static com.obtania.task.view.TaskSettingsTest.save;
import static com.obtania.task.view.TaskSettingsTest.started;
import static com.obtania.task.view.TaskSettingsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obtania.Main;
import com.obtania.R;
import com.obtania.task.view.circledetails.DayCycle;
import com.obtania.task.view.circledetails.EveryCycle;
import com.obtania.task.view.circledetails.HourCycle;
import com.obtania.task.view.circledetails.MonthCycle;
import com.obtania.task.view.circledetails.WeekCycle;
import com.obtania.task.view.circletype.CycleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CycleTest {
	/**
	 * The TaskSettings screen reused by every detail call; nextRun sets it to null, so the
	 * following detail opens a fresh task.
	 */
	private TaskSettings settings;
	/**
	 * The CycleType screen of the latest detail call; confirm needs it to pass the detail's result
	 * back.
	 */
	private CycleType type;

	/** The cycle row of a new task, then the cycle type at this row: the detail screen it opens. */
	private <T extends Activity> T detail(int row, Class<T> screen) {
		// Opened only when no screen is held, so two detail calls without a save in between edit
		// the same task.
		if (settings == null) {
			settings = open("MUTE");
		}
		settings.findViewById(R.id.circletypetitle).performClick();
		type = started(settings, CycleType.class);
		((ListView) type.findViewById(R.id.selectList)).performItemClick(null, row, 0);
		// Row 0, the once cycle, starts no detail screen, so no screen is built and null is
		// returned.
		return row == 0 ? null : started(type, screen);
	}

	private void confirm(Activity detail) {
		detail.findViewById(R.id.confirm).performClick();
		// The detail's result goes into type first, then type's into settings; each back asserts
		// that the sender is finishing.
		back(type, detail);
		back(settings, type);
	}

	/**
	 * Clicks clearAll so that only the items the test clicks next are checked.
	 */
	private ListView cleared(Activity detail) {
		detail.findViewById(R.id.clearAll).performClick();
		return detail.findViewById(R.id.ListView);
	}

	/** Picks one item on the detail screen of this cycle row and confirms: that screen. */
	private Activity pick(int row, Class<? extends Activity> screen, int item, String saved) {
		Activity detail = detail(row, screen);
		// item is a list position: on the week list position 1 saves "[2]", on the month list
		// position 27 saves "[28]", and on the hour and day lists the position and the saved value
		// match.
		cleared(detail).performItemClick(null, item, 0);
		confirm(detail);
		assertEquals(saved, pref("SHARE_PRE_CIRCLEDETAILS"));
		return detail;
	}

	private Calendar nextRun() {
		Calendar next = Calendar.getInstance();
		// save lists newest first, so get(0) is the task just stored; its next time is epoch
		// millis.
		next.setTimeInMillis(save(settings).get(0).getNextTime());
		// The screen has been saved, so the next detail call opens a new task.
		settings = null;
		return next;
	}

	@Test
	public void weeklyDayPickedRunsOnThatDayAndIsNamedSo() {
		// Position 0 of the week list is Sunday, so position 1 is Monday; it saves "[2]", which
		// equals Calendar.MONDAY.
		ListView days = pick(1, WeekCycle.class, 1, "[2]").findViewById(R.id.ListView);
		assertEquals("星期日", days.getItemAtPosition(0));
		assertEquals("每周： 周一", text(settings, R.id.circletype));
		assertEquals(Calendar.MONDAY, nextRun().get(Calendar.DAY_OF_WEEK));

		Main main = Robolectric.buildActivity(Main.class).setup().get();
		ListView tasks = main.findViewById(R.id.list);
		// populateItems lays out the rows, so getChildAt(0) exists for the checks below.
		shadowOf(tasks).populateItems();
		assertEquals("每周一", ((TextView) tasks.getChildAt(0).findViewById(R.id.RemindInfo)).getText().toString());
		// A long click on the task row starts TaskDetails, which shows the same cycle text as the
		// settings screen.
		tasks.getOnItemLongClickListener().onItemLongClick(tasks, tasks.getChildAt(0), 0, 0);
		assertEquals("每周： 周一", text(started(main, TaskDetails.class), R.id.task_details_circle));
	}

	@Test
	public void everyCycleSavesTheIntervalOrTenWhenEmpty() {
		// Confirming with the Interval field left empty stores EVERYMINUTE and reads as 10
		// minutes; the second pass types 5 into the same task.
		EveryCycle every = detail(4, EveryCycle.class);
		confirm(every);
		assertEquals("EVERYMINUTE", pref("SHARE_PRE_CIRCLETYPE"));
		assertEquals("每隔10分钟", text(settings, R.id.circletype));
		every = detail(4, EveryCycle.class);
		((EditText) every.findViewById(R.id.Interval)).setText("5");
		confirm(every);
		assertEquals("每隔5分钟", text(settings, R.id.circletype));
	}

	@Test
	public void monthHourAndDayPickersSaveWhatTheirRulesRead() {
		// Each pick is followed by nextRun, which clears settings, so the three pickers each work
		// on a separate new task.
		pick(6, MonthCycle.class, 27, "[28]");
		assertEquals(28, nextRun().get(Calendar.DAY_OF_MONTH));
		pick(8, HourCycle.class, 30, "[30]");
		assertEquals(30, nextRun().get(Calendar.MINUTE));
		pick(7, DayCycle.class, 7, "[7]");
		assertEquals(7, nextRun().get(Calendar.HOUR_OF_DAY));
	}

	@Test
	public void monthAndHourPickersOpenAgainWithWhatWasSaved() {
		// A new month cycle has all 31 items checked and an hour cycle all 60.
		reopens(6, MonthCycle.class, 31, 0, 14);
		reopens(8, HourCycle.class, 60, 0, 45);
	}

	/** A new cycle opens all checked; two items confirmed are what is checked when it opens again. */
	private void reopens(int row, Class<? extends Activity> screen, int all, int first, int second) {
		Activity detail = detail(row, screen);
		ListView list = detail.findViewById(R.id.ListView);
		assertEquals(all, list.getCheckedItemCount());
		cleared(detail);
		list.performItemClick(null, first, 0);
		list.performItemClick(null, second, 0);
		confirm(detail);
		// Reopening with the same settings screen shows the two items just confirmed as the only
		// checked ones.
		list = detail(row, screen).findViewById(R.id.ListView);
		assertEquals(2, list.getCheckedItemCount());
		assertTrue(list.isItemChecked(first) && list.isItemChecked(second));
	}

	@Test
	public void confirmWantsACheckAndCancelKeepsTheCycle() {
		DayCycle day = detail(7, DayCycle.class);
		ListView hours = cleared(day);
		// Confirming with nothing checked shows a toast and leaves the screen open.
		day.findViewById(R.id.confirm).performClick();
		assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
		assertFalse(day.isFinishing());
		day.findViewById(R.id.selectAll).performClick();
		// selectAll checks all 24 hours of the day list.
		assertEquals(24, hours.getCheckedItemCount());
		day.findViewById(R.id.cancel).performClick();
		// Cancel finishes the day screen without finishing CycleType, and the stored type read
		// afterwards is WEEK, not the day cycle.
		back(type, day);
		assertFalse(type.isFinishing());
		assertEquals("WEEK", pref("SHARE_PRE_CIRCLETYPE"));
	}

	@Test
	public void onceRunsAtTheStartTime() {
		// Row 0 starts no detail screen; CycleType finishes itself and its result goes straight
		// back to settings.
		detail(0, null);
		back(settings, type);
		assertEquals("ONCE", pref("SHARE_PRE_CIRCLETYPE"));
		// A once cycle stores the start time itself as its details.
		assertEquals(pref("SHARE_PRE_TIME"), pref("SHARE_PRE_CIRCLEDETAILS"));
		// Only the first three characters, the label prefix, are compared.
		assertEquals("单次：", text(settings, R.id.circletype).substring(0, 3));
	}
}
