/*
 * Carries the officer's task counts as primitive ints, each written through a setter and most read
 * through a getter. Because the fields are int, a count that was never set reads as 0, so an
 * absent count cannot be told from a real zero.
 */
package com.selvovik.co.bean;

/**
 * The officer's task counts from officer.get.task.summary.
 */
public class Task {
    /**
     * The old and new write-off counts are separate fields with separate accessors; nothing here
     * adds them together.
     */
    private int taskOldWritOffCount;
    private int taskWriteOffCount;
    /**
     * taskLoanApply, vehicleTrackingLogNum and vehiclePlanNum have setters but no getters here, so
     * they can be stored but not read back through this class.
     */
    private int taskLoanApply;
    private int taskLoanConsult;
    private int taskOverContract;
    private int taskPmsProtfolio;
    private int taskFallingDue;
    private int vehicleTrackingLogNum;
    private int vehiclePlanNum;
    /**
     * supportTask is held apart from the loan and vehicle counts and has its own getter and
     * setter.
     */
    private int supportTask;

    public int getTaskOldWritOffCount() {
        return taskOldWritOffCount;
    }

    public void setTaskOldWritOffCount(int taskOldWritOffCount) {
        this.taskOldWritOffCount = taskOldWritOffCount;
    }

    public int getTaskWriteOffCount() {
        return taskWriteOffCount;
    }

    public void setTaskWriteOffCount(int taskWriteOffCount) {
        this.taskWriteOffCount = taskWriteOffCount;
    }

    public void setTaskLoanApply(int taskLoanApply) {
        this.taskLoanApply = taskLoanApply;
    }

    public int getTaskLoanConsult() {
        return taskLoanConsult;
    }

    public void setTaskLoanConsult(int taskLoanConsult) {
        this.taskLoanConsult = taskLoanConsult;
    }

    public int getTaskOverContract() {
        return taskOverContract;
    }

    public void setTaskOverContract(int taskOverContract) {
        this.taskOverContract = taskOverContract;
    }

    public int getTaskPmsProtfolio() {
        return taskPmsProtfolio;
    }

    public void setTaskPmsProtfolio(int taskPmsProtfolio) {
        this.taskPmsProtfolio = taskPmsProtfolio;
    }

    public int getTaskFallingDue() {
        return taskFallingDue;
    }

    public void setTaskFallingDue(int taskFallingDue) {
        this.taskFallingDue = taskFallingDue;
    }

    public void setVehicleTrackingLogNum(int vehicleTrackingLogNum) {
        this.vehicleTrackingLogNum = vehicleTrackingLogNum;
    }

    public void setVehiclePlanNum(int vehiclePlanNum) {
        this.vehiclePlanNum = vehiclePlanNum;
    }

    public int getSupportTask() {
        return supportTask;
    }

    public void setSupportTask(int supportTask) {
        this.supportTask = supportTask;
    }
}
