package unzip;

import flux.EngineException;
import flux.FlowContext;

import fluximpl.ActionImpl;
import fluximpl.FlowChartImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Action that unzips a zip file.
 * 
 * Reads its parameters from the variable manager under the key: "UNZIP_FILE"
 * 
 * @see ActionImpl
 */
public class UnzipFileActionImpl extends ActionImpl implements UnzipFileAction {


    /**
     * The name of the variable to read action properties from 
     * @see getVariable
     * @see putVariable
     */
    public static String VARIABLE_NAME = "UNZIP_FILE";
    

    public UnzipFileActionImpl() {		
		super();
	}

	/**
     * Creates a new instance of ActionImpl. Adds it to the flowChart and sets its
     * name.
     *
     * @param	flowChart	the FlowChart to which to add this Action
     * @param	name		the name of this Action
     */
    public UnzipFileActionImpl(FlowChartImpl flowChart, String name) {
        super(flowChart, name);
    }

    /**
     * Unzips a zip file
     * 
     * @param	flowContext		the FlowContext in which to execute this Action
     * @return	Object			a value to set on the FlowContext
     * @throws	Exception		if there is a problem executing this Action
     */
    public Object execute(FlowContext flowContext) throws Exception {
		//Get the variable information from the variableManager
		UnzipFileVariable unzipFileVar = this.getVariable();
		
		//Determine unzip destination path
		String destination = unzipFileVar.getDestination();
		// A null or "." destination becomes "", so entry names resolve against the current working
		// directory.
		if(destination == null || destination.equalsIgnoreCase(".")) destination = "";
		// Entry names are appended directly, so a trailing "/" is added: "out" plus "a/b.txt"
		// gives "out/a/b.txt".
		if(!destination.equalsIgnoreCase("") && !destination.endsWith("/")) destination += "/";

		//Canonical destination directory, used to keep entries from escaping it
		File destinationDir = new File(destination.equals("") ? "." : destination).getCanonicalFile();
		String destinationDirPath = destinationDir.getPath();
		// The trailing separator stops a sibling passing the prefix test. For example,
		// "/tmp/out2/x" does not start with "/tmp/out/".
		if(!destinationDirPath.endsWith(File.separator)) destinationDirPath += File.separator;

		//Get file and files list from zip file
		ZipFile zipFile = new ZipFile(new File(unzipFileVar.getZipFile()), ZipFile.OPEN_READ);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();

        //Temp buffer for unzipping
        byte[] buffer = new byte[2 * 25 * 1024];

        //Extract each zip entry into the Destination directory 
        try {
            while(entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                File destinationFile = new File(destination + entry.getName());
                File canonicalFile = destinationFile.getCanonicalFile();
                // An entry must resolve to the destination itself or to a path inside it. Otherwise
                // the archive is closed and extraction stops, and entries already written stay on
                // disk.
                if(!canonicalFile.equals(destinationDir) && !canonicalFile.getPath().startsWith(destinationDirPath)) {
                    throw new IOException("Zip entry is outside of the destination directory: " + entry.getName());
                }
                if(entry.isDirectory()) {
                	//Create directory if the zip entry is a directory
                    destinationFile.mkdirs();
                } else {
                	//If it's a file, unzip it to the destination directory
                    InputStream in = zipFile.getInputStream(entry);
                    // createNewFile returns false when the file already exists. That file is deleted
                    // and recreated so its old contents are replaced.
                    if(!destinationFile.createNewFile()) {
                        destinationFile.delete();
                        destinationFile.createNewFile();
                    }
                    FileOutputStream out = new FileOutputStream(destinationFile);
                    int bytesRead = 0;
                    // The 51200-byte buffer (2 * 25 * 1024) is reused for every entry. Each read fills
                    // it from index 0.
                    try {
                        while((bytesRead = in.read(buffer)) != -1) {
                            out.write(buffer, 0, bytesRead);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                }
            }
        } finally {
            zipFile.close();
        }
        
		// no value to return
		return null;
	}

    /**
     * Verifies the parameters of this action.  It will throw an EngineException
     * if it fails verification.
     *
     * @throws	EngineException 	if there is a problem with the parameters
     */
    public void verify() throws EngineException {
		
		//Get the variable information from the variableManager
		UnzipFileVariable unzipFileVar = this.getVariable();
		
		//Make sure zip file is set
		String file = unzipFileVar.getZipFile();
		// Only the zip file path is required. An empty or null destination is accepted.
		if(file != null && !file.equalsIgnoreCase("")) return;
		else throw new EngineException("Expected zip file path to be non-null or not empty, but it was");
    }
    
	// property accessors
	public String getDestination() {return getVariable().getDestination();}
	public void setDestination(String destination) {
		UnzipFileVariable unzipFileVar = this.getVariable();
		// The variable is put back after the change, so the value stored under VARIABLE_NAME is
		// the updated one.
		unzipFileVar.setDestination(destination);
		this.putVariable(unzipFileVar);
	}

	public String getZipFile() {return getVariable().getZipFile();}
	public void setZipFile(String zipFile) {
		UnzipFileVariable unzipFileVar = this.getVariable();
		unzipFileVar.setZipFile(zipFile);
		this.putVariable(unzipFileVar);
	}

	/**
     * Returns a representation of this action's properties in the form of a UnzipFileVariable
     */
    private UnzipFileVariable getVariable() {
    	// On first access an empty variable is stored, so callers never get null here, only null
    	// fields.
    	if(!this.getVariableManager().contains(VARIABLE_NAME))
    		this.getVariableManager().put(VARIABLE_NAME, new UnzipFileVariable());
    	
    	return (UnzipFileVariable)this.getVariableManager().get(VARIABLE_NAME);
    }

    /**
     * Sets the action's variable property using a UnzipFileVariable as input
     * @param var - The UnzipFileVariable representation of this action's properties
     */
    private void putVariable(UnzipFileVariable var) {
    	this.getVariableManager().put(VARIABLE_NAME, var);
    }
    
}
