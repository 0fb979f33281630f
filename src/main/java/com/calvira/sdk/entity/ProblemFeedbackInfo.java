/*
 * Serializable, cloneable pair of a problem number and name, with setters, a field-assigning
 * constructor, a copy constructor and a toString showing both values.
 */
package com.calvira.sdk.entity;

import java.io.Serializable;

public class ProblemFeedbackInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = -5998785140475929333L;

    /**
     * 问题编号
     */
    private String ProblemNo;
    /**
     * 问题名称
     */
    private String ProblemName;

    public ProblemFeedbackInfo(String problemNo, String problemName) {
        super();
        ProblemNo = problemNo;
        ProblemName = problemName;
    }

    public String getProblemName() {
        return ProblemName;
    }

    public String getProblemNo() {
        return ProblemNo;
    }

    public void setProblemName(String problemName) {
        ProblemName = problemName;
    }

    public void setProblemNo(String problemNo) {
        ProblemNo = problemNo;
    }

    @Override
    public String toString() {
        // Example: number "3" and name "Login" print as ProblemFeedbackInfo{ProblemNo='3',
        // ProblemName='Login'}; null fields print as null.
        return "ProblemFeedbackInfo{" + "ProblemNo='" + ProblemNo + '\''
                + ", ProblemName='" + ProblemName + '\'' + '}';
    }

    /**
     * 复制构造方法，各字段转为字符串保存
     */
    public ProblemFeedbackInfo(ProblemFeedbackInfo userInfo) {
        // A null source throws NullPointerException, and String.valueOf turns a null field into
        // the text "null".
        this.ProblemNo = String.valueOf(userInfo.getProblemNo());
        this.ProblemName = String.valueOf(userInfo.getProblemName());
    }

    public ProblemFeedbackInfo() {
        super();
    }
}
