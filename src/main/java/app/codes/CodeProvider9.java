/*
 * Keeps one shared instance, null until init() runs; getCode() returns the inherited code()
 * result.
 */
package app.codes;

import unnamed.CodeBase;

public class CodeProvider9 extends CodeBase {
    private static CodeProvider9 sThis;

    public static void init() {
        sThis = new CodeProvider9();
    }

    public static Object getInstance() {
        return sThis;
    }

    public String getCode() {
        return code();
    }
}
