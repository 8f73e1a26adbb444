/*
 * Plain mutable record of an A/B marking state: the coordinates of points A and B, a current
 * position, flags for whether A and B are marked, and three bpos values. Every field is public and
 * is also exposed through a matching getter and setter.
 */
package com.valledor.data;

public class WorkHistory {
    /**
     * Defaults to the identity hash of the WorkHistory class object, cast to long. Every instance
     * built with the empty constructor therefore gets the same Id within one process run, and that
     * value can differ from run to run.
     */
    public Long Id = (long) WorkHistory.class.hashCode();
    /**
     * The A and B coordinates start at -1.0, not 0; isMarkA and isMarkB start false and are kept
     * apart from these values.
     */
    public double aPointX = -1.0;
    public double aPointY = -1.0;
    public double bPointX = -1.0;
    public double bPointY = -1.0;
    public double currentX;
    public double currentY;
    public boolean isMarkA, isMarkB;
    public double bpos0, bpos1, bpos2;

    /**
     * Keeps the defaults above; currentX, currentY and the bpos values stay 0.
     */
    public WorkHistory() {

    }

    /**
     * Replaces every default, including Id, and stores a null id as is.
     */
    public WorkHistory(Long id, double aPointX, double aPointY, double bPointX, double bPointY, double currentX, double currentY, boolean isMarkA, boolean isMarkB, double bpos0, double bpos1, double bpos2) {
        Id = id;
        this.aPointX = aPointX;
        this.aPointY = aPointY;
        this.bPointX = bPointX;
        this.bPointY = bPointY;
        this.currentX = currentX;
        this.currentY = currentY;
        this.isMarkA = isMarkA;
        this.isMarkB = isMarkB;
        this.bpos0 = bpos0;
        this.bpos1 = bpos1;
        this.bpos2 = bpos2;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public double getAPointX() {
        return aPointX;
    }

    public void setAPointX(double aPointX) {
        this.aPointX = aPointX;
    }

    public double getAPointY() {
        return aPointY;
    }

    public void setAPointY(double aPointY) {
        this.aPointY = aPointY;
    }

    public double getBPointX() {
        return bPointX;
    }

    public void setBPointX(double bPointX) {
        this.bPointX = bPointX;
    }

    public double getBPointY() {
        return bPointY;
    }

    public void setBPointY(double bPointY) {
        this.bPointY = bPointY;
    }

    public double getCurrentX() {
        return currentX;
    }

    public void setCurrentX(double currentX) {
        this.currentX = currentX;
    }

    public double getCurrentY() {
        return currentY;
    }

    public void setCurrentY(double currentY) {
        this.currentY = currentY;
    }

    public boolean getIsMarkA() {
        return isMarkA;
    }

    public void setIsMarkA(boolean markA) {
        isMarkA = markA;
    }

    public boolean getIsMarkB() {
        return isMarkB;
    }

    public void setIsMarkB(boolean markB) {
        isMarkB = markB;
    }

    public double getBpos0() {
        return bpos0;
    }

    public void setBpos0(double bpos0) {
        this.bpos0 = bpos0;
    }

    public double getBpos1() {
        return bpos1;
    }

    public void setBpos1(double bpos1) {
        this.bpos1 = bpos1;
    }

    public double getBpos2() {
        return bpos2;
    }

    public void setBpos2(double bpos2) {
        this.bpos2 = bpos2;
    }
}
