/*
 * Immutable pair of an int code and a payload, both fixed in the constructor. The base screens
 * receive it through receiveEvent.
 */
package com.cynonor.commlib.eventbean;

/**
 * The one event class posted on the EventBus: a code and its payload.
 */
public class EventMessage<T> {
    private final int code;
    private final T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
