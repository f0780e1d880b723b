/*
 * Holds the fields of one user message as a plain bean, each read and written through a getter and
 * setter pair that stores and returns values unchanged.
 */
package com.pelbedor.jn.domain.usermessage;

public class UserMessageBean {
    /**
     * The add time is kept as a String, so no date parsing or format check happens here; callers
     * must handle whatever format it arrives in.
     */
    private String m_AddTime;
    private String m_MessageContent;
    /**
     * Reads 0 until set, so 0 cannot be told apart from an unset id.
     */
    private int m_MessageId;
    private String m_MessageName;
    private String m_MessageTitle;
    private String m_UserId;

    public String getM_AddTime() {
        return m_AddTime;
    }

    public void setM_AddTime(String m_AddTime) {
        this.m_AddTime = m_AddTime;
    }

    public String getM_MessageContent() {
        return m_MessageContent;
    }

    public void setM_MessageContent(String m_MessageContent) {
        this.m_MessageContent = m_MessageContent;
    }

    public int getM_MessageId() {
        return m_MessageId;
    }

    public void setM_MessageId(int m_MessageId) {
        this.m_MessageId = m_MessageId;
    }

    public String getM_MessageName() {
        return m_MessageName;
    }

    public void setM_MessageName(String m_MessageName) {
        this.m_MessageName = m_MessageName;
    }

    public String getM_MessageTitle() {
        return m_MessageTitle;
    }

    public void setM_MessageTitle(String m_MessageTitle) {
        this.m_MessageTitle = m_MessageTitle;
    }

    public String getM_UserId() {
        return m_UserId;
    }

    public void setM_UserId(String m_UserId) {
        this.m_UserId = m_UserId;
    }
}
