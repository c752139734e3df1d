/*
 * Traces longer than 1024 frames are cut to 1024; shorter ones are returned as the same array.
 */
package unnamed;

public final class StackTraceTrimmer implements StackTraceFilter {

  public final int maxDepth = 1024;

  @Override
  public StackTraceElement[] filter(StackTraceElement[] sourceTrace) {
    if (sourceTrace.length <= maxDepth) {
      return sourceTrace;
    }

    int preserveHead = maxDepth / 2;
    int preserveTail = maxDepth - preserveHead;
    StackTraceElement[] truncated = new StackTraceElement[maxDepth];

    // Both halves are 512; a 3000-frame trace keeps frames 0–511, then 2488–2999.
    System.arraycopy(sourceTrace, 0, truncated, 0, preserveTail);
    System.arraycopy(sourceTrace, sourceTrace.length - preserveHead, truncated, preserveTail, preserveHead);

    return truncated;
  }
}
