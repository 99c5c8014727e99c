/*
 * Models the reply that lists the user's teacher appointments: a return code and a list of
 * appointments, each with its date and the teacher's name, photo, description, industry and
 * school. Unlike most replies here it has no return message field, so returnCode alone carries the
 * outcome.
 */
package com.eltavel.mba.model;

import java.util.List;

/** Reply of myAppointTeacher: the user's appointments with teachers of one state. */
public class MyAppointTeacherBean {
    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Every field is a string as sent, and no date parsing or validation happens in this
         * class.
         */
        private String appointmentId;
        private String appointmentDate;
        private String teacherName;
        private String teacherHeadPic;
        private String teacherDesc;
        private String teacherIndustry;
        private String teacherSchoolName;

        public String getAppointmentId() {
            return appointmentId;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherHeadPic() {
            return teacherHeadPic;
        }

        public String getTeacherDesc() {
            return teacherDesc;
        }

        public String getTeacherIndustry() {
            return teacherIndustry;
        }

        public String getTeacherSchoolName() {
            return teacherSchoolName;
        }
    }
}
