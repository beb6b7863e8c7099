/*
 * Endpoint path constants for user login and alias requests.
 */
package com.here.tracking.client.scanner.sdk;

public class Paths {
    public static final String USER_LOGIN = "users/v2/login";
    public static final String ALIASES = "aliases/v2";
}
