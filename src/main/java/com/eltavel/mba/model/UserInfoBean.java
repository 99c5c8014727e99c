package com.eltavel.mba.model;

/** The logged-in user, as returned by login and by getMineData. */
public class UserInfoBean {
    private String userId;
    private String phone;
    /** "2" has a study plan, "4" group buy pending. */
    private String userType;
    private String invitationTitle;
    private String invitationUrl;
    /** "1" while a free listening period runs; it ends on endDate. */
    private String isEnd;
    private String endDate;
    private String inviteUrl;
    /** Profile, kept in the preferences after login. */
    private String nickName;
    private String headPic;
    private String email;
    private String userSex;
    private String intentSchool;
    private String graduateSchool;
    private String workSchoolType;
    /** "1" opens the user's courses after login. */
    private String goMyCourse;

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserType() {
        return userType;
    }

    public String getInvitationTitle() {
        return invitationTitle;
    }

    public String getInvitationUrl() {
        return invitationUrl;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getEmail() {
        return email;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getIntentSchool() {
        return intentSchool;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public String getWorkSchoolType() {
        return workSchoolType;
    }

    public String getGoMyCourse() {
        return goMyCourse;
    }
}
