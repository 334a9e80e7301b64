package com.lorsarix.lorsarix.Model;

/**
 * The nested "sublocation" object of an inspection or work order reply; none of its fields is read.
 */
public class Sublocation {
}
