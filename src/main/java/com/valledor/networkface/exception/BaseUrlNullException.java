package com.valledor.networkface.exception;

public class BaseUrlNullException extends RuntimeException {
    public BaseUrlNullException(String message) {
        super(message);
    }
}
