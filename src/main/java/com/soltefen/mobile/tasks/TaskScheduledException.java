/*
 * Carries either a task type, with a message naming it, or a task group, without any message.
 */
package com.soltefen.mobile.tasks;

import shared.StringBuilders;
import shared.Task;

/**
 * Indicate that a task is already scheduled
 */
public class TaskScheduledException extends Exception {
    public Task.Type taskType;
    public Task.Group taskGroup;

    public TaskScheduledException(Task.Type type) {
        super(StringBuilders.startingWith("Task of type ").append(type.name())
                .append(" is already scheduled.").toString());
        taskType = type;
    }

    /**
     * Leaves both the message and taskType null.
     */
    public TaskScheduledException(Task.Group taskGroup) {
        this.taskGroup = taskGroup;
    }

    /**
     * Returns the type when set, otherwise the group.
     */
    public Enum getTask() {
        return (taskType == null) ? taskGroup : taskType;
    }
}
