package com.lorsarix.lorsarix.Model;

/**
 * Element of DivisionResponse.data; none of its fields is read.
 */
public class Division {
}
