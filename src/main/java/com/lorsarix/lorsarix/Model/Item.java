package com.lorsarix.lorsarix.Model;

/**
 * Element of AssetforWorkorder.items; none of its fields is read.
 */
public class Item {
}
