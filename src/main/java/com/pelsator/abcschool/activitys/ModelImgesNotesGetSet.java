/*
 * Gson model for an image notice answer: the "SNotice" array of titles and Image strings.
 */
package com.pelsator.abcschool.activitys;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelImgesNotesGetSet {
    @SerializedName("SNotice")
    public List<SNotice> sNotice;

    public static class SNotice {
        public String Title, Image;
    }
}
