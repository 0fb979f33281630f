/*
 * Extends UserInfo with three extra Strings. Its constructors reuse the parent copy constructor,
 * so the same null-to-"null" conversion and isPwd rule apply here.
 */
package com.calvira.sdk.entity;

public class VisitorUserInfo extends UserInfo{

    private static final long serialVersionUID = 3528525511312064185L;

    private String createRegTime; /*  创建注册时间  */
    private String modifierTime;  /*  变化时间  */
    private String heartbeat;     /*  心跳  */

    /**
     * Copies the parent fields and then the three extra fields. String.valueOf turns a null extra
     * field into "null", the same way as the parent copy.
     */
    public VisitorUserInfo(VisitorUserInfo object, boolean isPwd){
        super(object,isPwd);

        modifierTime = String.valueOf(object.getModifierTime());
        createRegTime = String.valueOf(object.getCreateRegTime());
        heartbeat = String.valueOf(object.getHeartbeat());
    }
    /**
     * Leaves the three extra fields null. A VisitorUserInfo passed in with static type UserInfo
     * selects this overload, so its extra values are not copied.
     */
    public VisitorUserInfo(UserInfo object, boolean isPwd){
        super(object,isPwd);
    }
    public VisitorUserInfo(){
        super();
    }


    /**
     * Object.clone copies the subclass fields as well, so the three extra Strings are carried into
     * the clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getCreateRegTime(){
        return createRegTime;
    }

    public String getHeartbeat(){
        return heartbeat;
    }

    public String getModifierTime(){
        return modifierTime;
    }

    public void setCreateRegTime(String createRegTime){
        this.createRegTime = createRegTime;
    }

    public void setHeartbeat(String heartbeat){
        this.heartbeat = heartbeat;
    }

    public void setModifierTime(String modifierTime){
        this.modifierTime = modifierTime;
    }
}
