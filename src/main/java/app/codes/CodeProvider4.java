/*
 * Keeps one shared instance, null until init() runs; getCode() returns the inherited code()
 * result.
 */
package app.codes;

import unnamed.CodeBase;

public class CodeProvider4 extends CodeBase {
    private static CodeProvider4 sThis;

    public static void init() {
        sThis = new CodeProvider4();
    }

    public static Object getInstance() {
        return sThis;
    }

    public String getCode() {
        return code();
    }
}
