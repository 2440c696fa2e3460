/*
 * Declares an empty public class that holds no state and no behaviour.
 */
package com.ixdemex.cpstest.model;

public class LoginResponse {
}
