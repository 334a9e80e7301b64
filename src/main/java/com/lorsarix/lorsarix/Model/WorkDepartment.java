package com.lorsarix.lorsarix.Model;

/**
 * Element of WorkDepartmentResponse.data; none of its fields is read.
 */
public class WorkDepartment {
}
