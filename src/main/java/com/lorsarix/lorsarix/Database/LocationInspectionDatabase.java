/*
 * Declares an empty class with no fields, methods or database logic.
 */
package com.lorsarix.lorsarix.Database;

public class LocationInspectionDatabase {
}
