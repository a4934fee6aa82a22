/*
 * Holds one custom permission name as a string constant, under nested class permission.
 */
package com.zenvira;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.zenvira.permission.C2D_MESSAGE";
    }
}
