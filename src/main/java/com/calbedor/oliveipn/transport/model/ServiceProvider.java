/*
 * Plain holder pairing an operator number with a priority, both kept as strings; the accessors
 * read and write the fields with no validation.
 */
package com.calbedor.oliveipn.transport.model;

public class ServiceProvider {
    String operatorNum;
    String priority;

    public String getOperatorNum() {
        return this.operatorNum;
    }

    public void setOperatorNum(String operatorNum) {
        this.operatorNum = operatorNum;
    }

    public String getPriority() {
        return this.priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
}
