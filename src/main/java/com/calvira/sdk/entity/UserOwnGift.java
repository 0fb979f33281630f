/*
 * Plain holder for one gift a user owns, with nine String properties that are read and written
 * through plain getters and setters. Each property starts as null, and nothing is parsed,
 * validated or defaulted here.
 */
package com.calvira.sdk.entity;

public class UserOwnGift{
    /**
     * The underscore field names are reused as they stand in the accessor names, for example
     * getGift_id, so bean-style property names keep the underscores.
     */
    private String gift_id;      /*   礼包小类标识   */
    private String gift_name;    /*   礼包名称   */
    private String gift_key;     /*   礼包码   */
    /**
     * The expiry time is stored as text, so any date comparison has to be done by the caller after
     * parsing it.
     */
    private String gift_etime;   /*   礼包过期时间   */
    private String gift_game;    /*   礼包游戏   */
    /**
     * The claim status is a String, not a boolean, so the caller decides which values mean
     * claimed.
     */
    private String gift_get;     /*   领取状态   */
    private String gift_content; /*   礼包内容   */
    /**
     * Held and returned unchanged; no image loading or URL check happens here.
     */
    private String game_log;     /*   游戏logo   */
    /**
     * The claim time is free text with no format check, like gift_etime.
     */
    private String gift_get_time;/*   领取时间   */

    public String getGame_log() {
        return game_log;
    }

    public String getGift_content() {
        return gift_content;
    }

    public String getGift_etime() {
        return gift_etime;
    }

    public String getGift_game() {
        return gift_game;
    }

    public String getGift_get() {
        return gift_get;
    }

    public String getGift_get_time() {
        return gift_get_time;
    }

    public String getGift_id() {
        return gift_id;
    }

    public String getGift_key() {
        return gift_key;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    public void setGift_content(String gift_content) {
        this.gift_content = gift_content;
    }

    public void setGift_etime(String gift_etime) {
        this.gift_etime = gift_etime;
    }

    public void setGift_game(String gift_game) {
        this.gift_game = gift_game;
    }

    public void setGift_get(String gift_get) {
        this.gift_get = gift_get;
    }

    public void setGift_get_time(String gift_get_time) {
        this.gift_get_time = gift_get_time;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_key(String gift_key) {
        this.gift_key = gift_key;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }
}
