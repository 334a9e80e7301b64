package com.lorsarix.lorsarix.Model;

/**
 * Element of workorder_status in a work order reply; none of its fields is read.
 */
public class WorkStatusDetails {
}
