package com.lorsarix.lorsarix.Model;

/**
 * A task group row of the local group table.
 */
public class GroupModel {
    private int id;
    private String groupname;

    public GroupModel(int id, String groupname) {
        this.id = id;
        this.groupname = groupname;
    }
}
