package com.lorsarix.lorsarix.Model;

/**
 * Element type of a list in ViewWorkAdapter that is never filled.
 */
public class Event_Model {
}
