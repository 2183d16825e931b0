package unzip;

import flux.Action;

/**
 * Interface for an Action that unzips a zip file
 */
public interface UnzipFileAction extends Action {

	/**
	 * Null or "." extracts into the current working directory.
	 */
	public abstract void setDestination(String destination);
	public abstract void setZipFile(String zipFile);
	
}
