package net.talvezo.config;

/**
 * Minimized info for each WatchFace to construct the extension.
 */

public final class WatchFaceInfo {
	public String name;
	/**
	 * Used by ExtensionMetadata
	 */
	public Class watchFaceClass;
	public String simpleName;
	public int appIconResId;
	public int extensionIconResId;

	/**
	 * The fields are public and mutable. simpleName is passed in separately; ExtensionMetadata
	 * passes the class's getSimpleName().
	 */
	public WatchFaceInfo (String name,
		Class watchFaceClass,
		String simpleName,
		int appIconResId,
		int extensionIconResId) {

		this.name = name;
		this.watchFaceClass = watchFaceClass;
		this.simpleName = simpleName;
		this.appIconResId = appIconResId;
		this.extensionIconResId = extensionIconResId;
	}
}
