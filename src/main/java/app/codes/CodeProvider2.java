/*
 * Keeps one shared instance, null until init() runs; getCode() returns the inherited code()
 * result.
 */
package app.codes;

import unnamed.CodeBase;

public class CodeProvider2 extends CodeBase {
    private static CodeProvider2 sThis;

    public static void init() {
        sThis = new CodeProvider2();
    }

    public static Object getInstance() {
        return sThis;
    }

    public String getCode() {
        return code();
    }
}
