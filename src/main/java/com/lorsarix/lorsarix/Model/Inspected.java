package com.lorsarix.lorsarix.Model;

/**
 * Element of "inspected" in an asset inspection row; none of its fields is read.
 */
public class Inspected {
}
