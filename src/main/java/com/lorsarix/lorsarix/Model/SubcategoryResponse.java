package com.lorsarix.lorsarix.Model;

/**
 * Reply type of APIServices.getsubcategory, which nothing calls.
 */
public class SubcategoryResponse {
}
