/*
 * Checks TaskScheduler's next-run arithmetic for each cycle type, with start times both ahead and
 * behind, against a store opened before each test and closed after it. Each case inserts an
 * enabled WIFI task and calls computeNextTime on its id. Weekday, day, hour and minute lists are
 * built with field() from the target time itself, so the expectations hold on any date and in any
 * zone.
 */
package com.obtania.task.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtania.task.model.TaskRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {
	private static final long SEC = 1000L, MIN = 60 * SEC, HOUR = 60 * MIN, DAY = 24 * HOUR;
	private final TaskScheduler scheduler = TaskScheduler.getInstance();
	private long now;
	/** A whole minute two hours ahead. */
	private long base;

	@Before
	public void open() {
		scheduler.open(RuntimeEnvironment.getApplication());
		now = System.currentTimeMillis();
		// For example, now 10:03:27 gives base 12:03:00.
		base = now - now % MIN + 2 * HOUR;
	}

	@After
	public void close() {
		scheduler.close();
	}

	private String insert(String cycle, String details, long start, boolean on) {
		scheduler.insertTask(new TaskRecord(null, "WIFI", start, 0L, cycle, details, "[true]", Boolean.toString(on), "t"));
		return scheduler.getLastInsertedId();
	}

	private long next(String cycle, String details, long start) {
		return scheduler.computeNextTime(insert(cycle, details, start, true));
	}

	private static int field(long time, int field) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		return c.get(field);
	}

	@Test
	public void everyCycleTypeGivesItsNextRun() {
		// A ONCE start 30 s past base gives base, so seconds are dropped to the minute. EVERYDAY
		// and EVERYSECOND starting in the future first run at the start itself.
		assertEquals(base, next("ONCE", "[]", base + 30 * SEC));
		assertEquals(base + 5 * DAY, next("WEEK", "[" + field(base + 5 * DAY, Calendar.DAY_OF_WEEK) + "]", base));
		assertEquals(base + 5 * DAY, next("MONTH", "[" + field(base + 5 * DAY, Calendar.DAY_OF_MONTH) + "]", base));
		assertEquals(base + 3 * HOUR, next("DAY", "[" + field(base + 3 * HOUR, Calendar.HOUR_OF_DAY) + "]", base));
		// From base + MIN the listed minutes are +9 and +7, and +7 is chosen: the nearest one
		// after the start, whatever the list order.
		assertEquals(base + 7 * MIN, next("HOUR",
				"[" + field(base + 9 * MIN, Calendar.MINUTE) + ", " + field(base + 7 * MIN, Calendar.MINUTE) + "]", base + MIN));
		assertEquals(base, next("EVERYDAY", "[2]", base));
		assertEquals(base, next("EVERYSECOND", "[30]", base));

		// a weekly run keeps its time of day when summer time starts in two days
		TimeZone zone = TimeZone.getDefault();
		// Builds a zero-offset zone whose summer time starts at midnight two days from now (UTC
		// month and day) and ends three months later. Five days after base crosses that change, so
		// the expected time comes from Calendar.add and not from adding 5 × DAY.
		Calendar change = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		change.setTimeInMillis(now + 2 * DAY);
		TimeZone.setDefault(new SimpleTimeZone(0, "summer", change.get(Calendar.MONTH), change.get(Calendar.DAY_OF_MONTH), 0, 0,
				(change.get(Calendar.MONTH) + 3) % 12, 1, 0, 0));
		try {
			Calendar week = Calendar.getInstance();
			week.setTimeInMillis(base);
			week.add(Calendar.DAY_OF_MONTH, 5);
			assertEquals(week.getTimeInMillis(), next("WEEK", "[" + week.get(Calendar.DAY_OF_WEEK) + "]", base));
		} finally {
			// Restores the default zone, so other tests in the same JVM keep their zone.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void pastStartsMoveOnToTheFirstFutureRun() {
		long minute = base - 2 * HOUR;
		// A ONCE start in the past has no next run and gives 0.
		assertEquals(0L, next("ONCE", "[]", minute - HOUR));
		// Every 2 days from 3 days back gives −3, −1, then +1 days, so minute + DAY.
		assertEquals(minute + DAY, next("EVERYDAY", "[2]", minute - 3 * DAY));
		// Every 3 hours from 3 hours back reaches minute itself, which is not after now, so the
		// next step, +3 h, is taken.
		assertEquals(minute + 3 * HOUR, next("EVERYHOUR", "[3]", minute - 3 * HOUR));
		// Every 10 minutes from −25 gives −15, −5, then +5.
		assertEquals(minute + 5 * MIN, next("EVERYMINUTE", "[10]", minute - 25 * MIN));
		// Every 30 s from now − 95 s gives −65, −35, −5, then +25 s; there is no rounding to the
		// minute here.
		assertEquals(now + 25 * SEC, next("EVERYSECOND", "[30]", now - 95 * SEC));
		// minutes of the hour go on from now, hours of the day from this hour at the start's minute
		assertEquals(minute + 5 * MIN, next("HOUR", "[" + field(minute + 5 * MIN, Calendar.MINUTE) + "]", minute - DAY - 2 * HOUR));
		assertEquals(minute + HOUR, next("DAY", "[" + field(minute + HOUR, Calendar.HOUR_OF_DAY) + ", "
				+ field(minute + 2 * HOUR, Calendar.HOUR_OF_DAY) + "]", minute - DAY + 2 * HOUR));
	}

	@Test
	public void disabledTasksHaveNoNextRunAndTheEarliestIsNext() {
		// The task named off has a past start and is disabled, so refreshing gives it 0. The
		// earliest enabled task, sooner at base, is then the next one.
		String later = insert("ONCE", "[]", base + HOUR, true);
		String off = insert("ONCE", "[]", base - HOUR, false);
		String sooner = insert("ONCE", "[]", base, true);
		scheduler.refreshNextTimes();
		assertEquals(0L, scheduler.getTask(off).getNextTime());
		assertTrue(scheduler.findNextTask());
		assertEquals(sooner, scheduler.getNextTaskId());
		assertEquals(base, scheduler.getNextTaskTime());

		// Disabling sooner and recomputing its time makes later the next task. Once both are off,
		// findNextTask returns false.
		scheduler.setAvailable(sooner, false);
		scheduler.computeNextTime(sooner);
		scheduler.findNextTask();
		assertEquals(later, scheduler.getNextTaskId());

		scheduler.setAvailable(later, false);
		scheduler.computeNextTime(later);
		assertFalse(scheduler.findNextTask());
	}
}
