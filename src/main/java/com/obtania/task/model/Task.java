/*
 * Value holder set once by its constructor; no setter changes it afterwards, and getArguments
 * hands out the stored list itself.
 */
package com.obtania.task.model;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Summary of one task as the alarm needs it: name, next run time, parameters and display name.
 */
public final class Task {
    private String name;
    private long nextTime;
    private ArrayList arguments;
    private String displayName;

    public Task(String name, long nextTime, String parameters, String displayName) {
        this.name = name;
        this.nextTime = nextTime;
        // Parsed as TaskRecord parses its parameters: brackets and spaces removed, split on commas.
        this.arguments = new ArrayList(Arrays.asList(parameters.replace("[", "").replace("]", "").replace(" ", "").split(",")));
        this.displayName = displayName;
    }

    public final String getName() {
        return name;
    }

    public final long getNextTime() {
        return nextTime;
    }

    public final ArrayList getArguments() {
        return arguments;
    }

    public final String getDisplayName() {
        return displayName;
    }
}
