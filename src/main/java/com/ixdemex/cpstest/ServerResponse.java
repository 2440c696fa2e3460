package com.ixdemex.cpstest;

/**
 * The server's answer to login, updateProfile and setScore.
 */
public class ServerResponse {
    String status;
    String message;
}
