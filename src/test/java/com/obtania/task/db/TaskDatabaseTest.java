/*
 * Builds a version 1 "SqlDB" by hand, holding an SMS task whose parameter list is the recipient
 * followed by the text, then opens it through TaskScheduler so the upgrade runs. Afterwards task 5
 * keeps only the recipient in its parameters, its text is read from the extra parameters, and the
 * stored version is 3.
 */
package com.obtania.task.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.obtania.task.scheduler.TaskScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskDatabaseTest {
	@Test
	public void openingAVersionOneDatabaseMovesEachSmsMessageApart() {
		Application app = RuntimeEnvironment.getApplication();
		SQLiteDatabase old = app.openOrCreateDatabase("SqlDB", 0, null);
		old.execSQL("CREATE TABLE TaskV13 (ID INTEGER PRIMARY KEY autoincrement, name TEXT, time LONG, nextTime LONG,"
				+ "circleType TEXT, circleDetails TEXT, parameters TEXT, available TEXT, displayname TEXT)");
		old.execSQL("insert into TaskV13 values(5, 'SMS', 0, 0, 'ONCE', '[]', '[张三, 晚安]', 'true', '短信')");
		old.setVersion(1);
		old.close();

		TaskScheduler scheduler = TaskScheduler.getInstance();
		scheduler.open(app);
		assertEquals("晚安", scheduler.getExtraParameters("5"));
		assertEquals("[张三]", scheduler.getTask("5").getParameters().toString());
		scheduler.close();
		// Opened again directly, without the scheduler, to read the schema version the upgrade
		// left behind.
		SQLiteDatabase db = app.openOrCreateDatabase("SqlDB", 0, null);
		assertEquals(3, db.getVersion());
		db.close();
	}
}
