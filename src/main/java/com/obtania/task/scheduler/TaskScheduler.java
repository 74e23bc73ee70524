/*
 * Keeps one shared scheduler over a task database, and `open` must run first because it sets the
 * context and the database that every other method uses. Task rows are read back by column index
 * in the same order that `updateTask` writes them: id, name, start time, next time, circle type,
 * circle details, parameters, available, display name. `computeNextTime` picks a `TimeRule` from
 * the circle type and stores the result in the row. `findNextTask` then takes the earliest
 * non-zero next time and saves its id and time to the "SHARE_PRE_NEXT_TASK" preferences, which the
 * getters read back.
 */
package com.obtania.task.scheduler;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.obtania.task.db.TaskDatabase;
import com.obtania.task.model.Task;
import com.obtania.task.model.TaskRecord;
import com.obtania.task.scheduler.rule.DayRule;
import com.obtania.task.scheduler.rule.EveryDayRule;
import com.obtania.task.scheduler.rule.EveryHourRule;
import com.obtania.task.scheduler.rule.EveryMinuteRule;
import com.obtania.task.scheduler.rule.EverySecondRule;
import com.obtania.task.scheduler.rule.HourRule;
import com.obtania.task.scheduler.rule.MonthRule;
import com.obtania.task.scheduler.rule.OnceRule;
import com.obtania.task.scheduler.rule.TimeRule;
import com.obtania.task.scheduler.rule.WeekRule;

import java.util.ArrayList;

public final class TaskScheduler {
	/**
	 * Cached next task; `findNextTask` sets both fields, and the getters overwrite them with
	 * stored preference values when present.
	 */
	private String nextTaskId;
	private long nextTaskTime;
	/**
	 * Created eagerly, so every caller shares this one database and context.
	 */
	private static final TaskScheduler instance = new TaskScheduler();
	private TaskDatabase database;
	private Context context;
	private TaskScheduler() {
		
	}
	public static TaskScheduler getInstance() {
		return instance;
	}
	/**
	 * On a second call the open connection is closed and rebound to the new context before it is
	 * reopened.
	 */
	public final synchronized void open(final Context context) {
		this.context = context;
		/*
		 * first set context to database
		 */
		if (null == database) {
			database = new TaskDatabase(context);
		} else {
			database.close();
			database.setContext(context);
		}
		database.openDatabase();
	}
	public final void insertExtraParameters(String id,String extraParameters) {
		
		database.insertExtraParameters(id, extraParameters);
	}
	public final void setAvailable(String id,boolean flag) {
		final String strId = id;
		// Stored as the text "true" or "false", the same form `insertTask` and `updateTask` write.
		final String strFlag = Boolean.toString(flag);
		Log.v("update "+id,"available" + " = '" + strFlag + "'");
		database.updateTaskWhere("available" + " = '" + strFlag + "'",
				"id = " + strId);
	}
	/**
	 * A next time of 0 means no pending run, and `findNextTask` skips such rows.
	 */
	private void saveNextTime(final String id, final long nextTime) {
		database.updateTaskWhere("nextTime = " + nextTime, "id = " + id);
	}
	/**
	 * No next time is passed here, and the result is true whenever the call returns.
	 */
	public final boolean insertTask(TaskRecord task) {
		/*
		 * INPUT TASK
		 */
		database.insertTask(task.getName(),
				           task.getTime(),
				           task.getCircleType(),
				           task.getCircleDetails().toString(),
				           task.getParameters().toString(),
				           Boolean.toString(task.isAvailable()), 
				           task.getDisplayName());
		return true;
	}
	public final boolean deleteTask(final String id) {
		// The task row goes first, then the extra-parameters row with the same id.
		database.deleteTask(id);
		database.deleteExtraParameters(id);
		return true;
	}
	public final TaskRecord getTask(final String id) {
		/* 
		 * 按 taskId，查找该任务所有信息
		 */
		/*
		 * !!!cursor@close()!!!
		 */
		Cursor c = database.queryTaskById(id);
		// `moveToFirst` runs before the count check, and when no row matches, null is returned.
		c.moveToFirst();
		TaskRecord task = null;
		if (c.getCount() != 0) {
			// The id column is read as an int and returned as its decimal string.
			final int i = c.getInt(0);
			task = new TaskRecord(Integer.toString(i),
					c.getString(1),
					c.getLong(2),
					c.getLong(3),
					c.getString(4),
					c.getString(5),
					c.getString(6),
					c.getString(7),
					c.getString(8));
		}
		c.close();
		return task;
	}
	public final ArrayList getAllTasks() {
		ArrayList tasks = new ArrayList();
		/* 
		 * 得到全部任务
		 */
		/*
		 * !!!cursor@close()!!!
		 */
		Cursor c = database.queryTasksOrdered("","id");
		// On an empty result the cursor is already after the last row, so the list comes back
		// empty.
		c.moveToFirst();
		while (!c.isAfterLast()) {
			tasks.add(new TaskRecord(Integer.toString(c.getInt(0)),
					c.getString(1),
					c.getLong(2),
					c.getLong(3),
					c.getString(4),
					c.getString(5),
					c.getString(6),
					c.getString(7),
					c.getString(8)));
			c.moveToNext();
		}
		
		c.close();
		return tasks;
	}
	public final void updateExtraParameters(String id,String extraParameters) {
		boolean empty = false;
		/* Does the record exist? */
		Cursor extras = database.queryExtraParameters("id=\"" + id + "\"");
		// True when a row exists, so that case takes the update branch and otherwise a new row is
		// inserted.
		empty = extras.moveToFirst();
		extras.close();
		if (empty)
		{
			/* Update existing record */
			database.updateExtraParameters(id,extraParameters);
		} else {
			/* Create new record */
			database.insertExtraParameters(id,extraParameters);
		}
	}
	/**
	 * 按任务的 id 写入该任务的全部信息，下次执行时间重置为 0
	 * 
	 * @param task
	 *            要写入的任务
	 * @return 是否写入成功
	 */
	public final boolean updateTask(TaskRecord task)
	{
		final String strId = task.getId();
		final String strName = task.getName();
		final long dateTime = task.getTime();
		// Reset to 0, so the task is left out of `findNextTask` until `computeNextTime` runs for
		// it again.
		final long nextTime = 0L;
		final String strCircleType = task.getCircleType();
		final String strCircleDetails = task.getCircleDetails().toString();
		final String strParameters = task.getParameters().toString();
		final String strAvailable = Boolean.toString(task.isAvailable());
		final String strDisplayName = task.getDisplayName();
		database.updateTask(strId,
				            strName,
				            dateTime,
				            nextTime,
				            strCircleType,
				            strCircleDetails,
				            strParameters,
				            strAvailable,
				            strDisplayName);
		return true;
	}
	public final Task getTaskSummary(String id) {
		/*
		 * cursor.close()
		 */
		Cursor c = database.queryTaskById(id);
		c.moveToFirst();
		/*
		 * 得到Name、NextTime、Parameters、DisplayName
		 */
		Task task = null;
		if (c.getCount() != 0) {
			// Only name, next time, parameters and display name are read (columns 1, 3, 6 and 8).
			task = new Task(c.getString(1),
					        c.getLong(3),
					        c.getString(6),
					        c.getString(8));
		}
		c.close();
		return task;
	}
	public final String getLastInsertedId() {
		return database.lastInsertId();
	}
	public final String getExtraParameters(String id) {
		/*
		 * cursor.close()
		 */
		Cursor c = database.queryExtraParameters("id=\"" + id + "\"");
		c.moveToFirst();
		// Expects an extra-parameters row for this id; column 1 is its text.
		String extraParameters = c.getString(1);
		c.close();
		return extraParameters;
	}
	public final void close() {
		database.close();
	}
	/**
	 * Reads the row again, stores 0 for a disabled task, and otherwise stores whatever its rule
	 * returns. A rule also returns 0 when it finds no future time.
	 */
	public final long computeNextTime(final String taskId) {
		long nextTime = 0;
		TaskRecord task = getTask(taskId);
		if (!task.isAvailable()) {
			saveNextTime(taskId, nextTime);
		} else {
			TimeRule rule = null;
			String circleType = task.getCircleType(); 
			// Circle types are matched exactly and case-sensitively against these nine strings.
			if (circleType.equals("WEEK")) {
				rule = new WeekRule(task);
			} else if (circleType.equals("ONCE")) {
				rule = new OnceRule(task);
			} else if (circleType.equals("MONTH")) {
				rule = new MonthRule(task);
			} else if (circleType.equals("DAY")) {
				rule = new DayRule(task);
			} else if (circleType.equals("HOUR")) {
				rule = new HourRule(task);
			} else if (circleType.equals("EVERYDAY")) {
				rule = new EveryDayRule(task);
			} else if (circleType.equals("EVERYHOUR")) {
				rule = new EveryHourRule(task);
			} else if (circleType.equals("EVERYMINUTE")) {
				rule = new EveryMinuteRule(task);
			} else if (circleType.equals("EVERYSECOND")) {
				rule = new EverySecondRule(task);
			}
			nextTime = rule.computeNextTime();
			saveNextTime(taskId, nextTime);
		}
		return nextTime;
	}
	public final void resetConnection() {
		database.resetConnection();
	}
	public final String getNextTaskId() {
		// The stored value wins over the field, so the id survives a restart; the field is used
		// only when the key is absent.
		SharedPreferences sp = context.getSharedPreferences("SHARE_PRE_NEXT_TASK", Context.MODE_PRIVATE);
		String newNextTaskId = sp.getString("SHARE_PRE_NEXT_TASK_ID", null);
		if (null != newNextTaskId) {
			nextTaskId = newNextTaskId;
		}
		return nextTaskId;
	}
	/**
	 * Writes only the preference and not the field; the next `getNextTaskId` call picks it up.
	 */
	public final void setNextTaskId(final String nextTaskId) {
		SharedPreferences sp = context.getSharedPreferences(
				"SHARE_PRE_NEXT_TASK", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("SHARE_PRE_NEXT_TASK_ID", nextTaskId);
		// `commit` writes synchronously, so a following read sees the new value.
		editor.commit();
	}
	public final long getNextTaskTime() {
		SharedPreferences sp = context.getSharedPreferences(
				"SHARE_PRE_NEXT_TASK", Context.MODE_PRIVATE);
		// The time is kept as a decimal string and parsed back to milliseconds here.
		String newNextTaskTime = sp
				.getString("SHARE_PRE_NEXT_TASK_TIME", null);
		if (null != newNextTaskTime) {
			this.nextTaskTime = Long.parseLong(newNextTaskTime);
		}
		return this.nextTaskTime;
	}
	/*
	 * traverse all tasks and compute next time
	 */
	public final void refreshNextTimes() {
		String[] columnNames;
		columnNames = new String[1];
		columnNames[0] = "ID";
		// Only ids are queried, and each `computeNextTime` call re-reads and rewrites its own row.
		Cursor c = database.queryTaskColumns(columnNames,"id");
		c.moveToFirst();
		while (!c.isAfterLast()) {
			computeNextTime(Integer.toString(c.getInt(0)));
			c.moveToNext();
		}
		c.close();
	}
	public final boolean findNextTask() {
		boolean flag = false;
		/*
		 * !!!cursor@close()!!!
		 */
		Cursor c = database.queryTasksWithOrder("nextTime!=0", "nextTime", "ASC");
		/* 如果有0条记录,则直接返回,不做任何处理。 */
		if (c.getCount() == 0) {
			c.close();
			// With no pending task, false is returned and the stored preferences are left as they
			// were.
			return false;
		} else {
			c.moveToFirst();
			nextTaskId = Integer.toString(c.getInt(0));
			// Column 3 is the next time, in epoch milliseconds.
			this.nextTaskTime = c.getLong(3);
			/*
			 * 把 nextTaskId 存到本地XML
			 */
			SharedPreferences sp = context.getSharedPreferences(
					"SHARE_PRE_NEXT_TASK", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("SHARE_PRE_NEXT_TASK_ID", this.nextTaskId);
			editor.putString("SHARE_PRE_NEXT_TASK_TIME",
					Long.toString(this.nextTaskTime));
			editor.commit();
		}
		c.close();
		return true;
	}
}
