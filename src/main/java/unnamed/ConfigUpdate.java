/*
 * TagSet value holding the updated keys, compared by set contents against any TagSet.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ConfigUpdate extends TagSet {
	public final Set<String> updatedKeys;

	public ConfigUpdate(HashSet hashSet) {
		// The given set is stored as is, so later changes to it show here.
		this.updatedKeys = hashSet;
	}

	@Override
	public final Set<String> tags() {
		return this.updatedKeys;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof TagSet) {
			return this.updatedKeys.equals(((TagSet) obj).tags());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// For example, an empty set hashes to 0 ^ 1000003 = 1000003.
		return this.updatedKeys.hashCode() ^ 1000003;
	}

	@Override
	public final String toString() {
		return "ConfigUpdate{updatedKeys=" + this.updatedKeys + "}";
	}
}
