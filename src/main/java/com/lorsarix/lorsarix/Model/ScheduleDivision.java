package com.lorsarix.lorsarix.Model;

/**
 * The nested "division" object of a scheduled asset; none of its fields is read.
 */
public class ScheduleDivision {
}
