package com.lorsarix.lorsarix.Model;

/**
 * Reply type of APIServices.getSublocation, which nothing calls.
 */
public class SublocationResponse {
}
