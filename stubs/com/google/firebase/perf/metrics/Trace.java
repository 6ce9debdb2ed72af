// Stands in for Firebase Performance Monitoring's Trace (com.google.firebase:firebase-perf): a
// named span whose start and stop times are kept in the process; there is no service to send to.
package com.google.firebase.perf.metrics;

public class Trace {
    private final String name;
    private long startTime;
    private long stopTime;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void stop() {
        stopTime = System.currentTimeMillis();
    }
}
