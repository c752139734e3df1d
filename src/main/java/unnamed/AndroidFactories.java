/*
 * Static helpers that build a MediaCodec.CryptoInfo.Pattern from block counts and an unbounded
 * PriorityQueue ordered by the given comparator.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.Comparator;
import java.util.PriorityQueue;

public final class AndroidFactories {
    public static MediaCodec.CryptoInfo.Pattern createPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static PriorityQueue createPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }
}
