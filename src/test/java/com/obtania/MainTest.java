package com.obtania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.obtania.task.model.Task2;
import com.obtania.task.scheduler.TaskScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	static void saveTask(String name, long time, String circleType, String details, String parameters, String title) {
		TaskScheduler scheduler = TaskScheduler.getInstance();
		scheduler.open(RuntimeEnvironment.getApplication());
		scheduler.insertTask(new Task2(null, name, time, 0L, circleType, details, parameters, "true", title));
		scheduler.close();
	}

	static ListView layOut(Main main) {
		ListView list = (ListView) main.findViewById(R.id.list);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		ShadowLooper.idleMainLooper();
		return list;
	}

	@Test
	public void listsTheSavedTaskWithTimeNameCycleAndToggle() {
		Calendar start = Calendar.getInstance();
		start.add(Calendar.DAY_OF_MONTH, 1);
		start.set(Calendar.HOUR_OF_DAY, 7);
		start.set(Calendar.MINUTE, 30);
		saveTask("WIFI", start.getTimeInMillis(), "EVERYDAY", "[2]", "[true]", "Wi-Fi on");

		Main main = Robolectric.buildActivity(Main.class).setup().get();
		ListView list = layOut(main);

		assertEquals(1, list.getCount());
		View row = list.getChildAt(0);
		assertEquals("07:30", ((TextView) row.findViewById(R.id.RemindTime)).getText().toString());
		assertEquals("Wi-Fi on", ((TextView) row.findViewById(R.id.RemindContent)).getText().toString());
		assertEquals(main.getString(R.string.dialog_task_scheduler_type_emphasize1) + "2"
				+ main.getString(R.string.dialog_task_scheduler_type_everyday_taillingua),
				((TextView) row.findViewById(R.id.RemindInfo)).getText().toString());
		assertTrue(((ToggleButton) row.findViewById(R.id.RemindStateButton)).isChecked());
		assertEquals(View.GONE, main.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void showsTheEmptyViewWithoutTasks() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertEquals(0, ((ListView) main.findViewById(R.id.list)).getCount());
		assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
	}
}
