package com.lorsarix.lorsarix.Model;

/**
 * A notification row of the local notification table.
 */
public class LocalNotificationModel {
    private String notfic_title;
    private String notific_message;
    private String user;
    private String imgurl;
    private String date;
    private String time;
    private String clientid;
    private String checktime;

    public LocalNotificationModel(String notfic_title, String notific_message, String user, String imgurl, String date, String time, String clientid, String checktime) {
        this.notfic_title = notfic_title;
        this.notific_message = notific_message;
        this.user = user;
        this.imgurl = imgurl;
        this.date = date;
        this.time = time;
        this.clientid = clientid;
        this.checktime = checktime;
    }

    public String getNotfic_title() {
        return notfic_title;
    }

    public String getNotific_message() {
        return notific_message;
    }

    public String getUser() {
        return user;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getClientid() {
        return clientid;
    }

    public String getChecktime() {
        return checktime;
    }
}
