package com.ralvavan.fushi.bean;

/**
 * Posted on EventBus when the followed baby changes.
 */
public class BabyInfoChangedEvent {
}
