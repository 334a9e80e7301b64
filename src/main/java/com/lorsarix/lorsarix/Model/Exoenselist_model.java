/*
 * Declares an empty model class with no fields or methods.
 */
package com.lorsarix.lorsarix.Model;

public class Exoenselist_model {
}
