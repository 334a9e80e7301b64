package com.lorsarix.lorsarix.Model;

/**
 * The nested "company" object of a scheduled asset; none of its fields is read.
 */
public class ScheduleCompany {
}
