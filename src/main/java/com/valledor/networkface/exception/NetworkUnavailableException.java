package com.valledor.networkface.exception;

import java.io.IOException;

/**
 * Thrown when no network is available
 *
 */

public class NetworkUnavailableException extends IOException {
    @Override
    public String getMessage() {
        return "No network available, please check your network connection.";
    }
}
