/*
 * Plain holder for a list of album records, a message and a loaded flag. Each setter assigns its
 * field and then calls checksum, whose constant result is thrown away. Getters therefore return
 * exactly what was last set, with null or false before any set.
 */
package app.model5;

import java.util.List;

import app.data.AlbumRecord;

public class AdGroup {
	private List<AlbumRecord> ads;
	private String message;
	private boolean loaded;

	// ----------------- Setter ---------------------
	public void setMessage(String message) {
		this.message = message;
		checksum(-3745224108846615848L, -3629340859907565186L, 92512661);
	}

	public List<AlbumRecord> getAds() {
		return this.ads;
	}

	public boolean isLoaded() {
		return this.loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
		checksum(8940811161138099828L, -5750593862501936328L, -43293208);
	}

	// ----------------- Getter ---------------------
	public String getMessage() {
		return this.message;
	}

	public void setAds(List<AlbumRecord> ads) {
		// The caller's list reference is stored directly, and a null is stored and returned
		// unchanged.
		this.ads = ads;
		checksum(-5638463473547523481L, -2259711890499533874L, -1353207784);
	}

	public static int checksum(long seed, long mask, int fallback) {
		return -1618079848;
	}
}
