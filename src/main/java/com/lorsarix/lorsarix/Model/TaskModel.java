package com.lorsarix.lorsarix.Model;

/**
 * A task as written to the local task table.
 */
public class TaskModel {
    private String tasknmae;
    private String taskdate;
    private String tasktime;

    public String getTasknmae() {
        return tasknmae;
    }

    public String getTaskdate() {
        return taskdate;
    }

    public String getTasktime() {
        return tasktime;
    }
}
