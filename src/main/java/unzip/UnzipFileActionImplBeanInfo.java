/*
 * Supplies JavaBeans metadata for UnzipFileActionImpl: a descriptor with display name and
 * description, two color icons, and its property list. The property list is the superclass's
 * descriptors followed by "zipFile" and "destination". Icons are loaded on first request and
 * cached in fields.
 */
package unzip;

import fluximpl.ActionImplBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.Vector;

public class UnzipFileActionImplBeanInfo extends ActionImplBeanInfo {

    private Image smallImage;
    private Image bigImage;

    /**
     * The no-argument constructor names this descriptor, while the other constructor replaces it
     * with the caller's descriptor unchanged.
     */
    protected BeanDescriptor bd = new BeanDescriptor(UnzipFileActionImpl.class);

    public UnzipFileActionImplBeanInfo(BeanDescriptor bd) {
        this.bd = bd;
    }

    public UnzipFileActionImplBeanInfo() {
        bd.setDisplayName("Unzip File Action");
        bd.setShortDescription("Unzips a specified zip archive file.");
    }

    public BeanDescriptor getBeanDescriptor() {
        return bd;
    }


    public Image getIcon(int iconKind) {
        // Only 16x16 and 32x32 color icons are offered; every other kind, including monochrome,
        // gets null.
        if (iconKind == BeanInfo.ICON_COLOR_16x16) return getSmallImage();

        if (iconKind == BeanInfo.ICON_COLOR_32x32) return getBigImage();

        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {

        Vector<Object> v = new Vector<Object>(Arrays.asList(super.getPropertyDescriptors()));

        PropertyDescriptor pd1 = null;
        PropertyDescriptor pd2 = null;

        try {
            // Introspection needs getZipFile and setZipFile on UnzipFileActionImpl, so renaming
            // those accessors makes this throw.
            pd1 = new PropertyDescriptor("zipFile", UnzipFileActionImpl.class);
            pd1.setDisplayName("Zip File");
            pd1.setShortDescription("Zip file path");
            v.add(pd1);
            
            pd2 = new PropertyDescriptor("destination", UnzipFileActionImpl.class);
            pd2.setDisplayName("Destination");
            pd2.setShortDescription("Destination directory path");
            v.add(pd2);
            
        
        } catch (IntrospectionException e) {

            e.printStackTrace();
            // Any failure becomes an unchecked exception, so a partial list is never returned.
            throw new IllegalStateException("could not create property descriptor");
        }
 
                    

        return v.toArray(new PropertyDescriptor[v.size()]);

    }

    private Image getSmallImage() {

        // load the image if necessary
        if (smallImage == null) {
      		// If loading yields null, the next call tries again.
      		smallImage = loadImage("/fluximpl/resources/images/action_icons/default_small.png");
        }
        return smallImage;
    }

    private Image getBigImage() {

        // load the image if necessary
        if (bigImage == null) {
	    	bigImage = loadImage("/fluximpl/resources/images/action_icons/default_big.png");
        }
        return bigImage;
    }
}
