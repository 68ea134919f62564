/*
 * Mutable message object built around an action string plus optional tracking values: average and
 * maximum, distance, current distance, a Location, speed, and a tracking-started flag. Each
 * constructor sets the action and a different subset of these values. Any field a constructor
 * skips keeps Java's default (0, false or null) until a setter changes it.
 */
package com.zentetec.budget.expensemanager.data;

import android.location.Location;

public class Pusher {

    private String action;

    private float avg;

    private float max;

    private double distance;

    private double currentDistance;

    private Location location;

    private boolean isTrakingStart;

    private double Speed;


    public double getSpeed() {
        return Speed;
    }

    public void setSpeed(double speed) {
        Speed = speed;
    }

    public double getCurrentDistance() {
        return currentDistance;
    }

    public void setCurrentDistance(double currentDistance) {
        this.currentDistance = currentDistance;
    }

    public boolean isTrakingStart() {
        return isTrakingStart;
    }

    public void setTrakingStart(boolean trakingStart) {
        isTrakingStart = trakingStart;
    }

    /**
     * Sets only the action; every number is 0, the flag is false and the location is null.
     */
    public Pusher(String action) {
        this.action = action;
    }


    public Pusher(String action, float avg, float max, double distance) {
        this.action = action;
        this.avg = avg;
        this.max = max;
        this.distance = distance;
    }

    public Pusher(String action, double distance) {
        this.action = action;
        this.distance = distance;
    }

    /**
     * The widest constructor: it sets action, avg, max, distance and currentDistance.
     */
    public Pusher(String action, float avg, float max, double distance, double currentDistance) {
        this.action = action;
        this.avg = avg;
        this.max = max;
        this.distance = distance;
        this.currentDistance = currentDistance;
    }

    public Pusher(String action, float avg, float max) {
        this.action = action;
        this.avg = avg;
        this.max = max;
    }

    /**
     * Carries only the action and the tracking flag.
     */
    public Pusher(String action, boolean isTrakingStart) {
        this.action = action;
        this.isTrakingStart = isTrakingStart;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Sets the action, location and Speed; avg, max and both distances stay 0.
     */
    public Pusher(String action, Location location, double Speed) {
        this.action = action;
        this.Speed = Speed;
        this.location = location;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getAvg() {
        return avg;
    }

    public void setAvg(float avg) {
        this.avg = avg;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
