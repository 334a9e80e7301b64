package com.lorsarix.lorsarix.Model;

/**
 * The nested "employee" object of a work order reply; none of its fields is read.
 */
public class Employee {
}
