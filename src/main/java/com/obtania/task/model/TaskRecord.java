/*
 * In-memory form of one stored task. The constructor turns the raw column text (two bracketed
 * lists and an availability string) into typed fields, and the getters only read them afterwards.
 * The list text it accepts is the toString form of an ArrayList, so a list written back with
 * getParameters().toString() parses to the same items, as long as no item contains a space or a
 * comma.
 */
package com.obtania.task.model;

import java.util.ArrayList;

/**
 * One task row in memory. circleDetails and parameters arrive as bracketed comma lists and are
 * kept as lists of strings.
 */
public final class TaskRecord {

 
    private String id;
    private String name;
    /**
     * time is the start time given at creation. nextTime is the computed next run: MainTest shows
     * it as 0 for a newly saved record and for a task that has been switched off.
     */
    private long time;
    private long nextTime;
    private String circleType;
    private ArrayList circleDetails;
    /**
     * Split the same way as circleDetails; for example "[true]" becomes the single item "true".
     */
    private ArrayList parameters;
    private boolean available;
    private String displayName;

    /**
     * id may be null for a row that is not yet inserted, as both test helpers pass it.
     * circleDetails, parameter and available must be non-null, because replace and equals are
     * called on them.
     */
    public TaskRecord(String id, String name, long time, long nextTime, String circleType, String circleDetails, String parameter, String available,String displayname) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.nextTime = nextTime;
        
        this.circleType = circleType;
        
        this.circleDetails = new ArrayList();
        // Brackets and all spaces are removed before splitting, so "[1, 3, 5]" becomes
        // "1","3","5". Spaces inside an item are lost too. "[]" gives one empty item, not an empty
        // list.
        String[] retArray = circleDetails.replace("[", "").replace("]", "").replace(" ", "").split(",");
        // Items are copied in order, keeping duplicates and empty strings, so "[1,,3]" yields "1",
        // "", "3".
        for(int i=0;i<retArray.length;i++){
         	this.circleDetails.add(retArray[i]); 
         }

        this.parameters = new ArrayList();
        retArray = parameter.replace("[", "").replace("]", "").replace(" ", "").split(",");
    	for(int i=0;i<retArray.length;i++){
    		this.parameters.add(retArray[i]); 
    	}
    	
        // Only the exact text "true" makes the task available. "True", "1" or any other text gives
        // false.
        if(available.equals("true")){
       	 this.available=true;
        }else {
       	 this.available=false;
        }
        this.displayName = displayname;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final long getTime() {
        return time;
    }

    public final long getNextTime() {
        return nextTime;
    }
    
    public final String getCircleType() {
        return circleType;
    }

    public final ArrayList getCircleDetails() {
        return circleDetails;
    }

    public final ArrayList getParameters() {
        return parameters;
    }

    public final boolean isAvailable() {
        return available;
    }
    
    public final String getDisplayName() {
        return displayName;
    }

    @Override
    public final String toString() {
        return "Task [id=" + id + ", name=" + name + ", time=" + time + ", nextTime=" + nextTime + ", circleType="
				+ circleType + ", circleDetails=" + circleDetails + ", parameters=" + parameters + ", available="
				+ available + ", displayName=" + displayName + "]";
	}
}
