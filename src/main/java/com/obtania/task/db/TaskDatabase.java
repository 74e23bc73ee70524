/*
 * Stores scheduled tasks in a local SQLite file named "SqlDB": table TaskV13 holds one row per
 * task, and Task_extra_parameters holds one extra text per task ID. openDatabase must run before
 * any other method, because it opens the connection kept in the shared db field, creates both
 * tables when absent and runs the migration itself when the stored version is older. Query methods
 * hand back cursors the caller must close, and most methods log an SQLException and carry on
 * rather than throw.
 */
package com.obtania.task.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obtania.task.util.IdListParser;

import java.util.List;

public final class TaskDatabase extends SQLiteOpenHelper
{

	/**
	 * openDatabase calls onUpgrade when the stored version is lower than this value.
	 */
	private static int DATABASE_VERSION   = 3;
	/**
	 * Connection shared by every method below; null until openDatabase runs, and replaced on each
	 * later call.
	 */
	private SQLiteDatabase db;
	/**
	 * Used only by openDatabase to open the file, so setContext affects the next open.
	 */
	private Context context;

	public TaskDatabase(Context context)
	{
		super(context,"SqlDB", null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * Left empty because openDatabase creates the tables itself.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
	}
	
	/**
	 * Only a stored version of 1 changes data. A new file (SQLite starts at version 0) or version
	 * 2 reaches the current version with no change, since openDatabase sets the version after this
	 * returns. The query uses the db parameter, while the helpers write through the db field, the
	 * same connection when openDatabase is the caller.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion) 
	{
		
		if(oldVersion ==1){			
			createExtraParametersTable();
			// For each SMS row, column 6 (parameters) is parsed. Item 1 moves to
			// Task_extra_parameters under the same ID, and item 0 alone is written back as the
			// parameters and goes into the displayname argument. Each SMS row's parameters must
			// therefore hold at least two items.
			Cursor cursor = db.query("TaskV13",null,"name=\"SMS\"", null, null, null, null);
        	cursor.moveToFirst();
        	while (!cursor.isAfterLast()) {
        		
        		List retArray = IdListParser.parse(cursor.getString(6));
        		insertExtraParameters(cursor.getString(0), (String)retArray.get(1));  
        		Log.v("insertToinsertExtraParameters", cursor.getString(0));
        		
        		// Columns are read by position in TaskV13's creation order (0 ID, 1 name, 2 time,
        		// 3 nextTime, 4 circleType, 5 circleDetails, 7 available) and copied back
        		// unchanged.
        		updateTask(cursor.getString(0),
                		   cursor.getString(1),
                		   cursor.getLong(2),
                		   cursor.getLong(3),
                		   cursor.getString(4),
                		   cursor.getString(5),
                		   "[" + retArray.get(0) + "]",
                		   cursor.getString(7),
                		   retArray.get(0).toString());        		
        		
        		Log.v("insertToinsertExtraParameters", retArray.get(0).toString());	                 	                 	            	               		         		         		
        		cursor.moveToNext();
        	}
        	cursor.close();
		}
	}

	/**
	 * This column order fixes the positional indexes used by onUpgrade and the value order in
	 * insertTask; a creation failure is swallowed.
	 */
	private void createTaskTable(){

		try{
			db.execSQL("CREATE TABLE IF NOT EXISTS TaskV13 " +
					"  (ID INTEGER PRIMARY KEY autoincrement, name TEXT, time LONG,  nextTime LONG," +
					"circleType TEXT,circleDetails TEXT,parameters TEXT,available TEXT,displayname TEXT)");
		}catch( Exception e){}
	}

	private void createExtraParametersTable(){

		try{
			db.execSQL("CREATE TABLE IF NOT EXISTS Task_extra_parameters " +
					"  (ID INTEGER PRIMARY KEY, extraParameters TEXT)");

		}catch( Exception e){}
	}


	/**
	 * Compares ID with the id inside double quotes; returns null when the query throws, so callers
	 * must check for null.
	 */
	public final Cursor queryTaskById(String id)
	{
		Cursor cursor;
		try
		{
			cursor = db.query("TaskV13", null, "id=\"" +id+"\"", null, null, null, null);

		} catch (SQLException e)
		{
			Log.e("Error", "fetch data error");
			cursor = null;
		}
		return cursor;
	}

	/**
	 * Sorts descending, e.g. order "time" gives "time desc"; null conditions select every row.
	 */
	public final Cursor queryTasksOrdered(String conditions,String order)
	{
		Cursor cursor;
		try
		{
			cursor = db.query("TaskV13", null, conditions, null, null, null,order+ " desc");
		}
		catch (SQLException e)
		{
			Log.e("Error", "fetch data error");
			cursor = null;
		}
		return cursor;
	}
	
	/**
	 * ascOrDesc follows one space, so ("time", "asc") sorts by "time asc".
	 */
	public final Cursor queryTasksWithOrder(String conditions,String order,String ascOrDesc )
	{
		Cursor cursor;
		try
		{
			cursor = db.query("TaskV13", null, conditions, null, null, null,order+ " " +ascOrDesc  );
		}
		catch (SQLException e)
		{
			Log.e("Error", "fetch data error");
			cursor = null;
		}
		return cursor;
	}


	/**
	 * Null columns returns all columns; on SQLException the cursor stays null.
	 */
	public final Cursor queryTaskColumns(String[] columns,String order)
	{
		Cursor cursor = null;
		try
		{
			cursor = db.query("TaskV13",columns, null, null, null, null,order+" desc");
		}
		catch (SQLException e)
		{
			Log.e("Error", "fetch data error");

		}
		return cursor;
	}



	/**
	 * An open connection is closed and reopened, so each call returns a fresh handle. Table
	 * creation runs on every call and does nothing once both tables exist, thanks to IF NOT
	 * EXISTS.
	 */
	public final SQLiteDatabase openDatabase(){
		if(db==null || !db.isOpen() ){
			db = context.openOrCreateDatabase("SqlDB", Context.MODE_PRIVATE, null);
			createTaskTable();
			createExtraParametersTable();
		}
		else{
			if(db.isOpen()){
				db.close();
				db = context.openOrCreateDatabase("SqlDB", Context.MODE_PRIVATE, null);
				createTaskTable();
				createExtraParametersTable();
			}
		}
		// Runs after the tables exist so the migration can read TaskV13 and write
		// Task_extra_parameters. Setting the version afterwards stops the migration from running
		// on the next open.
		if (db.getVersion() < DATABASE_VERSION) {
			onUpgrade(db, db.getVersion(), DATABASE_VERSION);
			db.setVersion(DATABASE_VERSION);
		}

		return db;
	}


	public final void setContext(Context context){
		this.context = context;


	}

	/**
	 * id is placed unquoted, e.g. "5" gives "id =5", so it must be numeric.
	 */
	public final void deleteExtraParameters(String id){
		db.delete("Task_extra_parameters", "id =" + id, null);
	}
	
	/**
	 * The null ID lets SQLite assign the next autoincrement value, and nextTime starts at 0. Call
	 * lastInsertId on the same connection to learn the new ID.
	 */
	public final void insertTask(String name, long time, String circletype,
			String circledetails, String parameters, String available, String displayname) {
		
		String dbSql = "insert into TaskV13 values(null,?,?,0,?,?,?,?,?)";
		
		try{
			// String.valueOf keeps null values stored as the text "null"
			db.execSQL(dbSql, new Object[] {String.valueOf(name), time, String.valueOf(circletype),
					String.valueOf(circledetails), String.valueOf(parameters), String.valueOf(available),
					String.valueOf(displayname)});
		}
		catch(SQLException e){
			Log.e("Error", "insert into TaskV13 " + name
					+ ":" + time + ":" + 0);
		
		}
	}
	
	public final void insertExtraParameters(String taskid, String extraparameters)
	{
		ContentValues cv = new ContentValues();
		cv.put("id", taskid);
		cv.put("extraParameters", extraparameters);
		// SQLiteDatabase.insert returns -1 on failure, which is ignored here, so a duplicate ID
		// leaves the existing row as it was.
		db.insert("Task_extra_parameters", null, cv);

	}
	
	/**
	 * Overwrites every column of the row whose ID matches; an unknown ID updates nothing.
	 */
	public final void updateTask(String id, String name, long time, long nexttime,
			String circletype, String circledetails,
			String parameters, String available,String displayname)
	{	
		String dbsql;
		try{
			dbsql = "update TaskV13 set name=?,time=?,nextTime=?,circleType=?,circleDetails=?,parameters=?,"
							+ "available=?,displayName=? where id=?";
			// String.valueOf keeps null values stored as the text "null"
			db.execSQL(dbsql, new Object[] {String.valueOf(name), time, nexttime, String.valueOf(circletype),
					String.valueOf(circledetails), String.valueOf(parameters), String.valueOf(available),
					String.valueOf(displayname), id});
		}
		catch (SQLException e)
		{
			Log.e("Error", "update");
		}
	}
	
	public final Cursor queryExtraParameters(String where){
		try{
			return db.query("Task_extra_parameters",null,where,null,null,null,null);
		}catch(SQLException  e)
		{
		    return null;
		}
	}
	
	/**
	 * last_insert_rowid is per connection, so this must run before openDatabase replaces db. With
	 * no insert yet, SQLite gives 0, so the result is "0".
	 */
	public final String lastInsertId(){
		String lastinsertid = "";
		Cursor c = db.rawQuery("select last_insert_rowid() newid" ,null);
		c.moveToFirst();
		lastinsertid = Integer.toString(c.getInt(0));
		c.close();
		return lastinsertid;
	}
		
	public final void updateExtraParameters(String id, String extraparameters)
	{
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		cv.put("extraParameters", extraparameters);
		// Rewrites id with its own value; if no row matches, nothing is inserted.
		db.update("Task_extra_parameters", cv, "id =" + id, null);
	}
	public final void resetConnection() {
        Log.i("TimerAndroid", "resetting database connection (close and re-open).");

        if (db != null && db.isOpen())
            db.close();
        this.openDatabase();
	}
	/**
	 * The quoted id still matches the integer ID, because SQLite applies numeric affinity when
	 * comparing, e.g. where id='5'.
	 */
	public final void deleteTask(String id){
		try{
			String sql = "delete from TaskV13 where id='" + id +"'";
			db.execSQL(sql);
		}
		catch (SQLException e)
		{
			Log.e("Error", "delete from TaskV13 where id='" + id +"'");
		}

	}
	/**
	 * Both arguments are raw SQL, e.g. "available='false'" and "id=5" build "update TaskV13 set
	 * available='false' where id=5".
	 */
	public final void updateTaskWhere(String fields, String conditions)
	{	
		try{
			String dbsql = "update TaskV13 set "+ fields + " where " + conditions;
			
			db.execSQL(dbsql);
		}
		catch (SQLException e)
		{
			Log.e("Error", "update TaskV13 set "+ fields + " where " + conditions);
		}
	}
}
