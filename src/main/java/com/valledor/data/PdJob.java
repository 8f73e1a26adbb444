/*
 * Holds one job's settings and measured results as a mutable bean: names, a tool name, id and
 * width, a level altitude and adjustment, the measured area and highest, lowest and mean
 * altitudes, plus an attached InclineAbPoint and FootballSlopeRecord. Values come in through the
 * full constructor, or through the setters after the empty constructor, and each getter returns
 * the stored field or reference as is. equals and hashCode define value equality over every field
 * except farmToolId.
 */
package com.valledor.data;

import com.valledor.data.dataBean.FootballSlopeRecord;
import com.valledor.data.dataBean.InclineAbPoint;

import java.util.Date;
import java.util.Objects;

public class PdJob {

    private Long jobId;

    private String jobName;

    private String accurary;

    private String farmTool;

    private float toolWidth;

    private float levelAltitude;

    private Date createDate;

    private int jobType;

    private float levelAdjustment;

    private float measuredArea;

    private float measuredHighestAlt;

    private float measuredLowestAlt;

    private float measuredMeanAlt;

    private int farmToolId;

    /**
     * Stored and returned by reference; whether two jobs are equal depends partly on this type's
     * own equals.
     */
    private InclineAbPoint inclineAbPoint;

    /**
     * Stored and returned by reference; it takes part in equals and hashCode like the other
     * references.
     */
    private FootballSlopeRecord footballSlopeRecord;

    /**
     * Takes every field in declaration order, and several neighbouring parameters share the type
     * float or int, so callers must follow this exact order. References are stored as passed,
     * without copying.
     */
    public PdJob(Long jobId, String jobName, String accurary, String farmTool, float toolWidth, float levelAltitude, Date createDate, int jobType, float levelAdjustment, float measuredArea, float measuredHighestAlt, float measuredLowestAlt, float measuredMeanAlt, int farmToolId, InclineAbPoint inclineAbPoint, FootballSlopeRecord footballSlopeRecord) {
        this.jobId = jobId;
        this.jobName = jobName;
        this.accurary = accurary;
        this.farmTool = farmTool;
        this.toolWidth = toolWidth;
        this.levelAltitude = levelAltitude;
        this.createDate = createDate;
        this.jobType = jobType;
        this.levelAdjustment = levelAdjustment;
        this.measuredArea = measuredArea;
        this.measuredHighestAlt = measuredHighestAlt;
        this.measuredLowestAlt = measuredLowestAlt;
        this.measuredMeanAlt = measuredMeanAlt;
        this.farmToolId = farmToolId;
        this.inclineAbPoint = inclineAbPoint;
        this.footballSlopeRecord = footballSlopeRecord;
    }

    /**
     * Leaves numbers at 0 and references at null, to be filled through the setters.
     */
    public PdJob() {
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getAccurary() {
        return accurary;
    }

    public void setAccurary(String accurary) {
        this.accurary = accurary;
    }

    public String getFarmTool() {
        return farmTool;
    }

    public void setFarmTool(String farmTool) {
        this.farmTool = farmTool;
    }

    public float getToolWidth() {
        return toolWidth;
    }

    public void setToolWidth(float toolWidth) {
        this.toolWidth = toolWidth;
    }

    public float getLevelAltitude() {
        return levelAltitude;
    }

    public void setLevelAltitude(float levelAltitude) {
        this.levelAltitude = levelAltitude;
    }

    /**
     * Returns the stored Date itself, so changing that Date changes this job's equality and hash
     * code.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public float getLevelAdjustment() {
        return levelAdjustment;
    }

    public void setLevelAdjustment(float levelAdjustment) {
        this.levelAdjustment = levelAdjustment;
    }

    public float getMeasuredArea() {
        return measuredArea;
    }

    public void setMeasuredArea(float measuredArea) {
        this.measuredArea = measuredArea;
    }

    public float getMeasuredHighestAlt() {
        return measuredHighestAlt;
    }

    public void setMeasuredHighestAlt(float measuredHighestAlt) {
        this.measuredHighestAlt = measuredHighestAlt;
    }

    public float getMeasuredLowestAlt() {
        return measuredLowestAlt;
    }

    public void setMeasuredLowestAlt(float measuredLowestAlt) {
        this.measuredLowestAlt = measuredLowestAlt;
    }

    public float getMeasuredMeanAlt() {
        return measuredMeanAlt;
    }

    public void setMeasuredMeanAlt(float measuredMeanAlt) {
        this.measuredMeanAlt = measuredMeanAlt;
    }

    public InclineAbPoint getInclineAbPoint() {
        return inclineAbPoint;
    }

    public void setInclineAbPoint(InclineAbPoint inclineAbPoint) {
        this.inclineAbPoint = inclineAbPoint;
    }

    public FootballSlopeRecord getFootballSlopeRecord() {
        return footballSlopeRecord;
    }

    public void setFootballSlopeRecord(FootballSlopeRecord footballSlopeRecord) {
        this.footballSlopeRecord = footballSlopeRecord;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain PdJob.
        if (o == null || getClass() != o.getClass()) return false;
        PdJob job = (PdJob) o;
        // Floats go through Float.compare, so NaN matches NaN and 0.0f differs from -0.0f, which
        // agrees with the boxed Float equality that Objects.hash uses. farmToolId is not compared,
        // so two jobs that differ only in it are equal.
        return Float.compare(job.toolWidth, toolWidth) == 0 && Float.compare(job.levelAltitude, levelAltitude) == 0 && jobType == job.jobType && Float.compare(job.levelAdjustment, levelAdjustment) == 0 && Float.compare(job.measuredArea, measuredArea) == 0 && Float.compare(job.measuredHighestAlt, measuredHighestAlt) == 0 && Float.compare(job.measuredLowestAlt, measuredLowestAlt) == 0 && Float.compare(job.measuredMeanAlt, measuredMeanAlt) == 0 && Objects.equals(jobId, job.jobId) && Objects.equals(jobName, job.jobName) && Objects.equals(accurary, job.accurary) && Objects.equals(farmTool, job.farmTool) && Objects.equals(createDate, job.createDate) && Objects.equals(inclineAbPoint, job.inclineAbPoint) && Objects.equals(footballSlopeRecord, job.footballSlopeRecord);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, also leaving out farmToolId, so equal jobs
        // always get equal hashes. Changing a hashed field while the job is held in a HashSet or
        // HashMap leaves it under its old hash.
        return Objects.hash(jobId, jobName, accurary, farmTool, toolWidth, levelAltitude, createDate, jobType, levelAdjustment, measuredArea, measuredHighestAlt, measuredLowestAlt, measuredMeanAlt, inclineAbPoint, footballSlopeRecord);
    }

    /**
     * Not part of equals or hashCode, so changing it leaves equality unchanged.
     */
    public int getFarmToolId() {
        return farmToolId;
    }

    public void setFarmToolId(int farmToolId) {
        this.farmToolId = farmToolId;
    }
}
