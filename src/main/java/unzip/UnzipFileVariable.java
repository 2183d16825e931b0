package unzip;

import java.io.Serializable;

/**
 * A class for holding the properties of an action
 */
public class UnzipFileVariable implements Serializable {
	/**
	 * Both fields start null until set. A null destination means the working directory.
	 */
	public String zipFile;
	public String destination;

	public String getDestination() {
		return destination;
	}
	public void setDestination(String _destination) {
		this.destination = _destination;
	}

	public String getZipFile() {
		return zipFile;
	}
	public void setZipFile(String _zipFile) {
		this.zipFile = _zipFile;
	}
}
