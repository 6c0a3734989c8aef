package com.garberia;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Permission names as string constants for use in permission checks.
     */
    public final static class permission {
        public final static String FLASHLIGHT = "android.permission.FLASHLIGHT";
        public final static String JPUSH_MESSAGE = "com.garberia.permission.JPUSH_MESSAGE";
    }
}
