/*
 * Declares the app's C2D_MESSAGE permission name as a constant.
 */
package com.pelsator.abcschool;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.pelsator.abcschool.permission.C2D_MESSAGE";
    }
}
