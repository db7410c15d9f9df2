/*
 * Gson model for a PDF notice answer: the "SNotice" array of title, date and PDF name.
 */
package com.pelsator.abcschool.activitys;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelSetGetStudentpdf {
    @SerializedName("SNotice")
    public List<SNotice> sNotice;

    public static class SNotice {
        public String Title, NoticeDate, PDF;
    }
}
