package com.lorsarix.lorsarix.Model;

/**
 * Element of workorder_status in the add-work reply; none of its fields is read.
 */
public class WorkorderStatus {
}
