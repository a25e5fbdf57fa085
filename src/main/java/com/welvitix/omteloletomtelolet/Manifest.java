/*
 * Exposes one package-scoped permission name as a string constant.
 */
package com.welvitix.omteloletomtelolet;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.welvitix.omteloletomtelolet.permission.C2D_MESSAGE";
    }
}
